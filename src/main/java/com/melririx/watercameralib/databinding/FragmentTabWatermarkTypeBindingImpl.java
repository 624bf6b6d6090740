/*
 * Built by the mapper for a root tagged as fragment_tab_watermark_type. Its constructor fills the
 * base class's RecyclerView from the mapped views and schedules a first rebind. With no variables
 * or observed fields in the layout, a rebind only clears mDirtyFlags.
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
public class FragmentTabWatermarkTypeBindingImpl extends FragmentTabWatermarkTypeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id maps to array index 1, leaving index 0 for the FrameLayout root; hence 2 slots in
    // mapBindings.
    sViewsWithIds.put(R.id.rv_watermark, 1);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public FragmentTabWatermarkTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentTabWatermarkTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange returns false without inspecting
    // its arguments.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
   * Begins with every bit set, and the constructor's invalidateAll narrows it to 1; any nonzero
   * value counts as pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
