/*
 * Gives typed access to the toolbar of activity_flash_money_help and the ways to obtain it. Every
 * inflate overload ends in inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The short forms fill in DataBindingUtil's default component.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

/**
 * Typed holder for activity_flash_money_help: the toolbar above the static help text.
 */
public abstract class ActivityFlashMoneyHelpBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  public ActivityFlashMoneyHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, so it always refers to the view passed at construction.
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFlashMoneyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFlashMoneyHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlashMoneyHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only when root is non-null. A non-null root also supplies the
    // layout params of the inflated view.
    return ViewDataBinding.<ActivityFlashMoneyHelpBinding>inflateInternal(inflater, R.layout.activity_flash_money_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFlashMoneyHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach off means the view comes back detached, without layout params from
    // a parent.
    return ViewDataBinding.<ActivityFlashMoneyHelpBinding>inflateInternal(inflater, R.layout.activity_flash_money_help, null, false, component);
  }

  public static ActivityFlashMoneyHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlashMoneyHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_flash_money_help layout.
    return (ActivityFlashMoneyHelpBinding)bind(component, view, R.layout.activity_flash_money_help);
  }
}
