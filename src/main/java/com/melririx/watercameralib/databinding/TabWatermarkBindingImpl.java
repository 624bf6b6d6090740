/*
 * Binds tab_watermark. mapBindings fills four slots: the root LinearLayout, then the ImageView,
 * TextView and RecyclerView, which go to the parent constructor before the binding is stored on
 * the root. Because there are no variables, mDirtyFlags is the only state. invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.melririx.watercameralib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.R;

/**
 * No variables: a rebind pass only clears the dirty flag.
 */
public class TabWatermarkBindingImpl extends TabWatermarkBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.more, 2);
    // Slots 1 to 3 follow the constructor's cast order; slot 0 is the root.
    sViewsWithIds.put(R.id.rcvData, 3);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public TabWatermarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TabWatermarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag; setRootTag then stores this binding so binding the same view
    // again returns it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer set every flag bit; it leaves only bit 0 set and schedules
    // the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll brings it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
