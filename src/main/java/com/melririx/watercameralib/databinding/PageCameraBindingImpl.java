/*
 * Concrete binding for page_camera. mapBindings walks the root's tree once and places each view
 * whose id is in the static table into its slot of an 18-slot array. The private constructor then
 * casts those slots into the parent constructor's alphabetical parameter order. With no variables
 * or observed fields, the dirty-flag cycle only sets and clears a flag and never writes to a view.
 */
package com.melririx.watercameralib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.R;

public class PageCameraBindingImpl extends PageCameraBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow this table, not the field order. For example, R.id.gl_camera is slot 1,
    // so bindings[1] is cast to CameraRecordGLSurfaceView and becomes glCamera; slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl_camera, 1);
    sViewsWithIds.put(R.id.camera_rooter, 2);
    sViewsWithIds.put(R.id.sy_container, 3);
    sViewsWithIds.put(R.id.view_head, 4);
    sViewsWithIds.put(R.id.sp_window, 5);
    sViewsWithIds.put(R.id.view_foot, 6);
    sViewsWithIds.put(R.id.toolbar_top, 7);
    sViewsWithIds.put(R.id.common_status_bar, 8);
    sViewsWithIds.put(R.id.close, 9);
    sViewsWithIds.put(R.id.btn_led, 10);
    sViewsWithIds.put(R.id.btn_change, 11);
    sViewsWithIds.put(R.id.wm_editor, 12);
    sViewsWithIds.put(R.id.bottom_rooter, 13);
    sViewsWithIds.put(R.id.iv_album, 14);
    sViewsWithIds.put(R.id.iv_kaca, 15);
    sViewsWithIds.put(R.id.iv_watermark, 16);
    sViewsWithIds.put(R.id.editor_container, 17);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public PageCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root slot plus the seventeen ids. Each id must be present in the inflated layout
    // for its @NonNull field to hold a view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PageCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots pair with parameters by index: bindings[13] is bottomRooter, the first parameter, and
    // bindings[12] is wmEditor, the last. Changing the table means changing these indices too.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (com.lanrevan.tino_statusbar.view.StatusBarHeightView) bindings[8]
        , (android.widget.FrameLayout) bindings[17]
        , (org.wysaid.view.CameraRecordGLSurfaceView) bindings[1]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.view.View) bindings[5]
        , (com.melririx.watercameralib.widget.WaterMarkContianer) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag after mapping, then setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Forces the first rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, and any nonzero value counts as pending.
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
    // No observed fields exist, so changes never trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag, because there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
