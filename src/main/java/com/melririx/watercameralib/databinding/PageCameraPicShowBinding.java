/*
 * Holds typed, non-null references to five views of the page_camera_pic_show layout: a
 * CommonHeader toolbar, an ImageView preview, a FrameLayout bar, and redo and save ImageViews.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.page_camera_pic_show, and each bind overload ends in ViewDataBinding.bind with that id.
 * A concrete subclass such as PageCameraPicShowBindingImpl resolves the views and passes them to
 * the constructor, which only stores them.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.R;
import com.melririx.watercameralib.util.CommonHeader;

public abstract class PageCameraPicShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final ImageView save;

  /**
   * Order matters because imagePreview, redo and save are all ImageViews, so a swapped argument
   * would compile and bind the wrong view.
   */
  public PageCameraPicShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBar, ImageView imagePreview, CommonHeader itToolbar, ImageView redo,
      ImageView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.imagePreview = imagePreview;
    this.itToolbar = itToolbar;
    this.redo = redo;
    this.save = save;
  }

  @NonNull
  public static PageCameraPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageCameraPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; if attachToParent is true, the root is added to parent
    // at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageCameraPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component becomes the binding's DataBindingComponent and may be null.
    return ViewDataBinding.<PageCameraPicShowBinding>inflateInternal(inflater, R.layout.page_camera_pic_show, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PageCameraPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageCameraPicShowBinding>inflateInternal(inflater, R.layout.page_camera_pic_show, null, false, component);
  }

  public static PageCameraPicShowBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from page_camera_pic_show.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageCameraPicShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to this type.
    return (PageCameraPicShowBinding)bind(component, view, R.layout.page_camera_pic_show);
  }
}
