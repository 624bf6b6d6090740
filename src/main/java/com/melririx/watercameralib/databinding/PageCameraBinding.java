/*
 * Holds typed, non-null references to the seventeen views of the page_camera layout. These include
 * the CameraRecordGLSurfaceView glCamera, the WaterMarkContianer syContainer, a
 * StatusBarHeightView and three views typed only as View. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.page_camera, and both bind overloads end in
 * ViewDataBinding.bind with that id. A concrete subclass such as PageCameraBindingImpl resolves
 * the views and passes them to the constructor, which only stores them. The fields are final and
 * set once per binding.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrevan.tino_statusbar.view.StatusBarHeightView;

import com.melririx.watercameralib.R;
import com.melririx.watercameralib.widget.WaterMarkContianer;

import org.wysaid.view.CameraRecordGLSurfaceView;

public abstract class PageCameraBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRooter;

  @NonNull
  public final ImageView btnChange;

  @NonNull
  public final ImageView btnLed;

  @NonNull
  public final RelativeLayout cameraRooter;

  @NonNull
  public final ImageView close;

  @NonNull
  public final StatusBarHeightView commonStatusBar;

  @NonNull
  public final FrameLayout editorContainer;

  @NonNull
  public final CameraRecordGLSurfaceView glCamera;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivKaca;

  @NonNull
  public final ImageView ivWatermark;

  /**
   * spWindow, viewFoot and viewHead are typed only as View, so only the base View API is available
   * on them without a cast.
   */
  @NonNull
  public final View spWindow;

  @NonNull
  public final WaterMarkContianer syContainer;

  @NonNull
  public final LinearLayout toolbarTop;

  @NonNull
  public final View viewFoot;

  @NonNull
  public final View viewHead;

  @NonNull
  public final LinearLayout wmEditor;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass views in exactly this
   * order. Two RelativeLayouts, two LinearLayouts, several ImageViews and three Views share types,
   * so a swapped argument would still compile.
   */
  public PageCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomRooter, ImageView btnChange, ImageView btnLed,
      RelativeLayout cameraRooter, ImageView close, StatusBarHeightView commonStatusBar,
      FrameLayout editorContainer, CameraRecordGLSurfaceView glCamera, ImageView ivAlbum,
      ImageView ivKaca, ImageView ivWatermark, View spWindow, WaterMarkContianer syContainer,
      LinearLayout toolbarTop, View viewFoot, View viewHead, LinearLayout wmEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRooter = bottomRooter;
    this.btnChange = btnChange;
    this.btnLed = btnLed;
    this.cameraRooter = cameraRooter;
    this.close = close;
    this.commonStatusBar = commonStatusBar;
    this.editorContainer = editorContainer;
    this.glCamera = glCamera;
    this.ivAlbum = ivAlbum;
    this.ivKaca = ivKaca;
    this.ivWatermark = ivWatermark;
    this.spWindow = spWindow;
    this.syContainer = syContainer;
    this.toolbarTop = toolbarTop;
    this.viewFoot = viewFoot;
    this.viewHead = viewHead;
    this.wmEditor = wmEditor;
  }

  @NonNull
  public static PageCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not resolved until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is false, parent only supplies layout params; if true, the root is added
    // to parent before returning.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component becomes the binding's DataBindingComponent and may be null.
    return ViewDataBinding.<PageCameraBinding>inflateInternal(inflater, R.layout.page_camera, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<PageCameraBinding>inflateInternal(inflater, R.layout.page_camera, null, false, component);
  }

  public static PageCameraBinding bind(@NonNull View view) {
    // Wraps a view already inflated from page_camera instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the page_camera binding type for this layout id.
    return (PageCameraBinding)bind(component, view, R.layout.page_camera);
  }
}
