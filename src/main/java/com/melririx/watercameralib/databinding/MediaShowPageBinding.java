/*
 * Holds typed, non-null references to the eleven views of the media_show_page layout, along with
 * the static factories that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.media_show_page, and both bind overloads end in
 * ViewDataBinding.bind with the same id. A concrete subclass such as MediaShowPageBindingImpl then
 * resolves each view and passes it to the constructor in parameter order. Callers keep the
 * returned binding, read views from its fields and use getRoot() for the view to display.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.R;
import com.melririx.watercameralib.util.CommonHeader;

public abstract class MediaShowPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final FrameLayout previewVideo;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView share;

  @NonNull
  public final FrameLayout showSave;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView videoPreview;

  @NonNull
  public final VideoView videoView;

  /**
   * Only stores the views it receives. _localFieldCount sizes the base class's list of observed
   * local fields, and MediaShowPageBindingImpl passes 0 for it.
   */
  public MediaShowPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBar, ImageView imagePreview, CommonHeader itToolbar,
      FrameLayout previewVideo, ImageView redo, ImageView save, ImageView share,
      FrameLayout showSave, ImageView videoPlay, ImageView videoPreview, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.imagePreview = imagePreview;
    this.itToolbar = itToolbar;
    this.previewVideo = previewVideo;
    this.redo = redo;
    this.save = save;
    this.share = share;
    this.showSave = showSave;
    this.videoPlay = videoPlay;
    this.videoPreview = videoPreview;
    this.videoView = videoView;
  }

  @NonNull
  public static MediaShowPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not resolved until
    // the root is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the root is added to parent before this returns; if false, parent
    // only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component becomes the binding's DataBindingComponent and may be null; the non-deprecated
    // overloads pass DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<MediaShowPageBinding>inflateInternal(inflater, R.layout.media_show_page, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MediaShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaShowPageBinding>inflateInternal(inflater, R.layout.media_show_page, null, false, component);
  }

  public static MediaShowPageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from media_show_page instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaShowPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this layout's binding type for
    // R.layout.media_show_page.
    return (MediaShowPageBinding)bind(component, view, R.layout.media_show_page);
  }
}
