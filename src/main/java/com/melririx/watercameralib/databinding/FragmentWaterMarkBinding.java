/*
 * Base binding for fragment_water_mark, a layout with no id'd child views, so the binding holds
 * only its root. The inflate overloads without a component argument fill in DataBindingUtil's
 * default component and forward to inflateInternal with this layout id. bind wraps an existing
 * root, provided its tag is "layout/fragment_water_mark_0".
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.melririx.watercameralib.R;

/**
 * Views of the fragment_water_mark layout: only its root.
 */
public abstract class FragmentWaterMarkBinding extends ViewDataBinding {

  /**
   * Has no view fields; the Impl passes only the component, the root and 0 local fields.
   */
  public FragmentWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterMarkBinding>inflateInternal(inflater, R.layout.fragment_water_mark, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterMarkBinding>inflateInternal(inflater, R.layout.fragment_water_mark, null, false, component);
  }

  public static FragmentWaterMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaterMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning FragmentWaterMarkBindingImpl for this layout id. A
    // root without the expected tag throws there.
    return (FragmentWaterMarkBinding)bind(component, view, R.layout.fragment_water_mark);
  }
}
