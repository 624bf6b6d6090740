/*
 * Binds page_watermark_type. mapBindings fills three slots: the root LinearLayout, the TabLayout
 * and the ViewPager2. The latter two go to the parent constructor, and the binding is then stored
 * on the root. Holding no variables, the class tracks only mDirtyFlags, which invalidateAll sets
 * before requesting a rebind and executeBindings resets.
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
public class PageWatermarkTypeBindingImpl extends PageWatermarkTypeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tablayout, 1);
    // The slot numbers start at 1 because mapBindings reserves slot 0 for the root.
    sViewsWithIds.put(R.id.viewpager2, 2);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public PageWatermarkTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two views with ids, in sViewsWithIds order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PageWatermarkTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag before setRootTag stores this binding there, so later binds of
    // the view find this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // By now the field initializer has set every flag bit; this call reduces the flags to 1 and
    // schedules the first pass.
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
