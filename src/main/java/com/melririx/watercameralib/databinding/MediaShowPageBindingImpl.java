/*
 * Concrete binding for media_show_page. The static table maps each view id to a slot, and
 * mapBindings walks the root's view tree once to fill a 12-slot array. The private constructor
 * then casts each slot to the type the parent constructor expects. The layout binds no variables
 * or observables, so the dirty-flag cycle only records whether a rebind is pending. In that cycle,
 * invalidateAll sets a flag and schedules a rebind, and executeBindings clears it, but no view is
 * ever written.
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

public class MediaShowPageBindingImpl extends MediaShowPageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root layout, so ids start at 1. For example, R.id.bottom_bar is
    // stored at 8, and bindings[8] becomes bottomBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.it_toolbar, 1);
    sViewsWithIds.put(R.id.image_preview, 2);
    sViewsWithIds.put(R.id.preview_video, 3);
    sViewsWithIds.put(R.id.video_view, 4);
    sViewsWithIds.put(R.id.video_preview, 5);
    sViewsWithIds.put(R.id.video_play, 6);
    sViewsWithIds.put(R.id.show_save, 7);
    sViewsWithIds.put(R.id.bottom_bar, 8);
    sViewsWithIds.put(R.id.redo, 9);
    sViewsWithIds.put(R.id.save, 10);
    sViewsWithIds.put(R.id.share, 11);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public MediaShowPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root plus the eleven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MediaShowPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not the slot order, so each index must
    // match the table. For example, bindings[1] is itToolbar and bindings[4] is the VideoView.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (com.melririx.watercameralib.util.CommonHeader) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.VideoView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's plain tag after mapping; setRootTag then attaches this binding to
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used, and any nonzero value means a rebind is pending.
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
    // No observed fields exist, so no change ever requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variableId as set without storing anything, and nothing in this binding reads
    // a variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag, because no view property here depends on bound data.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
