/*
 * Base type for the feedback screen's binding. Final fields expose the two EditTexts, the toolbar
 * and the tvFanKui text view, and the static bind and inflate overloads all finish in the
 * library's bind or inflateInternal with R.layout.activity_fan_kui. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the four views in R.layout.activity_fan_kui that have ids.
 */
public abstract class ActivityFanKuiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etLianxi;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFanKui;

  /**
   * Each field is assigned once here, so a binding's view references never change after
   * construction.
   */
  public ActivityFanKuiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etLianxi, Toolbar toolbar, TextView tvFanKui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etLianxi = etLianxi;
    this.toolbar = toolbar;
    this.tvFanKui = tvFanKui;
  }

  public static ActivityFanKuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFanKuiBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the module mapper, so the view must be the root of activity_fan_kui and carry
    // its layout tag. Otherwise the mapper throws IllegalArgumentException, or RuntimeException if
    // the tag is missing.
    return (ActivityFanKuiBinding)bind(component, view, R.layout.activity_fan_kui);
  }

  @Deprecated
  @NonNull
  public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return (ActivityFanKuiBinding)inflateInternal(inflater, R.layout.activity_fan_kui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFanKuiBinding)inflateInternal(inflater, R.layout.activity_fan_kui, null, false, component);
  }
}
