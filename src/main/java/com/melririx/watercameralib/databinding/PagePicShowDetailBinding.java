/*
 * Gives typed access to the one view with an id in page_pic_show_detail, an ImageView, and offers
 * the static ways to get a binding for that layout. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins ask ViewDataBinding
 * to inflate R.layout.page_pic_show_detail or to bind an already inflated view, and cast the
 * result to this type. The concrete subclass locates the ImageView and supplies it to the
 * constructor.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melririx.watercameralib.R;

/**
 * Holds every view in R.layout.page_pic_show_detail that has an id, each assigned once in the constructor.
 */
public abstract class PagePicShowDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePreview;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields;
   * imagePreview is set once and never reassigned.
   */
  public PagePicShowDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
  }

  public static PagePicShowDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagePicShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagePicShowDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already stored on the view if present, else binds the tree, which must
    // come from page_pic_show_detail.
    return (PagePicShowDetailBinding)bind(component, view, R.layout.page_pic_show_detail);
  }

  @Deprecated
  @NonNull
  public static PagePicShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PagePicShowDetailBinding)inflateInternal(inflater, R.layout.page_pic_show_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PagePicShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagePicShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root comes back detached, without layout
    // parameters from a parent.
    return (PagePicShowDetailBinding)inflateInternal(inflater, R.layout.page_pic_show_detail, null, false, component);
  }
}
