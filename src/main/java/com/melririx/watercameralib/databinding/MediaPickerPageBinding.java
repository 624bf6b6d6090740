/*
 * Base binding for media_picker_page. It exposes the CommonHeader toolbar, the next button, the
 * picked-items counter text and two RecyclerViews. Every inflate and bind path ends in
 * inflateInternal or ViewDataBinding.bind with this layout id. When no component is given,
 * DataBindingUtil's default component is used. The mapper then constructs
 * MediaPickerPageBindingImpl from a root tagged "layout/media_picker_page_0".
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.util.CommonHeader;

/**
 * Holds every view in R.layout.media_picker_page that has an id, each assigned once in the constructor.
 */
public abstract class MediaPickerPageBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView rcvPicked;

  @NonNull
  public final RecyclerView rvMedias;

  @NonNull
  public final TextView tvPicked;

  /**
   * Fields are final and set once here. The argument order must match the slots that the Impl
   * assigns in sViewsWithIds, from 1 to 5, or the casts there fail.
   */
  public MediaPickerPageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeader itToolbar, TextView next, RecyclerView rcvPicked, RecyclerView rvMedias, TextView tvPicked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itToolbar = itToolbar;
    this.next = next;
    this.rcvPicked = rcvPicked;
    this.rvMedias = rvMedias;
    this.tvPicked = tvPicked;
  }

  public static MediaPickerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaPickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPickerPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaPickerPageBinding)bind(component, view, R.layout.media_picker_page);
  }

  @Deprecated
  @NonNull
  public static MediaPickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the sibling bindings, this casts the result of inflateInternal instead of using a
    // type argument. The effect is the same when the mapper returns this layout's Impl.
    return (MediaPickerPageBinding)inflateInternal(inflater, R.layout.media_picker_page, root, attachToRoot, component);
  }

  @NonNull
  public static MediaPickerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaPickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MediaPickerPageBinding)inflateInternal(inflater, R.layout.media_picker_page, null, false, component);
  }
}
