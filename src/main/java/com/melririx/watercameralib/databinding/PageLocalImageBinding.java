/*
 * Holds typed, non-null references to eight views of the page_local_image layout. Among them are
 * the ImageGLSurfaceView svImage, the WaterMarkContianer syContainer, a CommonHeader and an editor
 * FrameLayout. Every inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.page_local_image, and every bind overload resolves to ViewDataBinding.bind with that
 * id. The concrete subclass chosen by the library supplies the views to the constructor, which
 * only stores them. Several field names and types match PageCameraBinding, but the two classes
 * share no supertype below ViewDataBinding.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.R;
import com.melririx.watercameralib.util.CommonHeader;
import com.melririx.watercameralib.widget.WaterMarkContianer;

import org.wysaid.view.ImageGLSurfaceView;

public abstract class PageLocalImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRooter;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout editorContainer;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final ImageView ivRepalce;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final ImageGLSurfaceView svImage;

  @NonNull
  public final WaterMarkContianer syContainer;

  /**
   * bottomRooter and container are both RelativeLayouts, and ivRepalce and ivWatermark are both
   * ImageViews, so argument order must match the subclass exactly.
   */
  public PageLocalImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomRooter, RelativeLayout container, FrameLayout editorContainer,
      CommonHeader itToolbar, ImageView ivRepalce, ImageView ivWatermark,
      ImageGLSurfaceView svImage, WaterMarkContianer syContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRooter = bottomRooter;
    this.container = container;
    this.editorContainer = editorContainer;
    this.itToolbar = itToolbar;
    this.ivRepalce = ivRepalce;
    this.ivWatermark = ivWatermark;
    this.svImage = svImage;
    this.syContainer = syContainer;
  }

  @NonNull
  public static PageLocalImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; pass attachToParent false when the caller adds the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component becomes the binding's DataBindingComponent and may be null.
    return ViewDataBinding.<PageLocalImageBinding>inflateInternal(inflater, R.layout.page_local_image, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PageLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageLocalImageBinding>inflateInternal(inflater, R.layout.page_local_image, null, false, component);
  }

  public static PageLocalImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from page_local_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageLocalImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to this type.
    return (PageLocalImageBinding)bind(component, view, R.layout.page_local_image);
  }
}
