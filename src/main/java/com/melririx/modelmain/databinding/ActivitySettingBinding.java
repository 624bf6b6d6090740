/*
 * Gives typed access to the views of the activity_setting layout: a Toolbar and eight TextViews,
 * each in a final field named after its view id. A caller gets an instance by inflating the layout
 * with a static inflate overload or by wrapping an existing view with bind. Each overload without
 * a component passes DataBindingUtil's default component to a deprecated overload. That overload
 * hands R.layout.activity_setting to ViewDataBinding and casts the result to this type. The fields
 * are assigned once, in the constructor.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCheHui;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuiLogin;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Stores each view the concrete subclass looked up in its matching field. _localFieldCount tells
   * ViewDataBinding how many observed fields the subclass tracks.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvCheHui, TextView tvLogOut, TextView tvPrivacy, TextView tvThree,
      TextView tvTitle, TextView tvTuiLogin, TextView tvUserAgreement, TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCheHui = tvCheHui;
    this.tvLogOut = tvLogOut;
    this.tvPrivacy = tvPrivacy;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTuiLogin = tvTuiLogin;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserInfo = tvUserInfo;
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Uses the default component so callers without one can still bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds over the view tree. The cast narrows
    // the general result to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only provides
    // LayoutParams.
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() itself, and the top element gets no parent
    // LayoutParams.
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
