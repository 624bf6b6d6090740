/*
 * Base type for the R.layout.activity_ke_fu binding, exposing the toolbar and tvButton as final
 * fields. Every static bind and inflate overload ends in the library's bind or inflateInternal
 * with this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the two views in R.layout.activity_ke_fu that have ids.
 */
public abstract class ActivityKeFuBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvButton;

  public ActivityKeFuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvButton = tvButton;
  }

  public static ActivityKeFuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeFuBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper must recognise both the layout id and the root's tag "layout/activity_ke_fu_0"; a
    // wrong tag throws IllegalArgumentException.
    return (ActivityKeFuBinding)bind(component, view, R.layout.activity_ke_fu);
  }

  @Deprecated
  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root still supplies layout params for the
    // inflated view without the view being added to it.
    return (ActivityKeFuBinding)inflateInternal(inflater, R.layout.activity_ke_fu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, the same as passing a null root and false.
    return (ActivityKeFuBinding)inflateInternal(inflater, R.layout.activity_ke_fu, null, false, component);
  }
}
