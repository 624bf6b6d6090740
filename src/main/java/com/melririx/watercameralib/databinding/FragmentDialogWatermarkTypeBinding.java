/*
 * Base binding for fragment_dialog_watermark_type that exposes its single RecyclerView. Every
 * inflate and bind overload ends in inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. When no component is given, DataBindingUtil's default component is used. The module
 * mapper then builds FragmentDialogWatermarkTypeBindingImpl once the root tag matches. The
 * overloads without a component argument fill in the default and forward to the deprecated ones.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.watercameralib.R;

/**
 * Views of the fragment_dialog_watermark_type layout: one category's grid in the picker sheet.
 */
public abstract class FragmentDialogWatermarkTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWatermark;

  /**
   * The RecyclerView comes from the Impl, which takes it from slot 1 of its mapped views array.
   */
  public FragmentDialogWatermarkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWatermark = rvWatermark;
  }

  @NonNull
  public static FragmentDialogWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogWatermarkTypeBinding>inflateInternal(inflater, R.layout.fragment_dialog_watermark_type, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogWatermarkTypeBinding>inflateInternal(inflater, R.layout.fragment_dialog_watermark_type, null, false, component);
  }

  public static FragmentDialogWatermarkTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogWatermarkTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns FragmentDialogWatermarkTypeBindingImpl for this
    // layout id. A root without the matching "_0" tag makes the mapper throw.
    return (FragmentDialogWatermarkTypeBinding)bind(component, view, R.layout.fragment_dialog_watermark_type);
  }
}
