/*
 * Concrete binding for page_camera_pic_show. mapBindings fills a 6-slot array from the root's tree
 * using the id table, with slot 0 holding the root LinearLayout. The private constructor then
 * casts those slots into the parent's parameter order. No variables or observed fields exist, so
 * the dirty-flag methods only track whether a rebind was requested.
 */
package com.melririx.watercameralib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.R;

public class PageCameraPicShowBindingImpl extends PageCameraPicShowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.it_toolbar, 1);
    sViewsWithIds.put(R.id.image_preview, 2);
    // For example, R.id.bottom_bar is slot 3, so bindings[3] becomes bottomBar, the parent
    // constructor's first view parameter.
    sViewsWithIds.put(R.id.bottom_bar, 3);
    sViewsWithIds.put(R.id.save, 4);
    sViewsWithIds.put(R.id.redo, 5);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public PageCameraPicShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PageCameraPicShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // save and redo occupy slots 4 and 5 but are passed as redo then save, matching the parent's
    // parameter order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.melririx.watercameralib.util.CommonHeader) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used, and any nonzero value means pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variableId as set, but nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flag without writing to any view.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
