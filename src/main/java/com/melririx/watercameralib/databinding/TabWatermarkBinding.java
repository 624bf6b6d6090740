/*
 * Gives typed access to the ImageView, TextView and RecyclerView of tab_watermark and the static
 * ways to get a binding for that layout. Overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated variants. Those variants inflate
 * R.layout.tab_watermark through ViewDataBinding.inflateInternal with an explicit type argument,
 * or bind an existing view and cast the result. The concrete subclass locates the three views and
 * calls the constructor with them.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.watercameralib.R;

/**
 * Views of the tab_watermark layout: the banner, "more" and the template grid.
 */
public abstract class TabWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * The subclass passes 0 for _localFieldCount because no fields are observed; the three views are
   * fixed once as final fields.
   */
  public TabWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, TextView more, RecyclerView rcvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.more = more;
    this.rcvData = rcvData;
  }

  @NonNull
  public static TabWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root joins parent at once; with false, parent only shapes
    // its layout parameters.
    return ViewDataBinding.<TabWatermarkBinding>inflateInternal(inflater, R.layout.tab_watermark, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TabWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is returned detached, and its layout_ attributes get no
    // parent-derived layout parameters.
    return ViewDataBinding.<TabWatermarkBinding>inflateInternal(inflater, R.layout.tab_watermark, null, false, component);
  }

  public static TabWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already stored on the view when present, otherwise binds a tree that must
    // come from tab_watermark.
    return (TabWatermarkBinding)bind(component, view, R.layout.tab_watermark);
  }
}
