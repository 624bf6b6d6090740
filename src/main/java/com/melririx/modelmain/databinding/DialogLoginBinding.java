/*
 * Exposes three TextViews of the dialog_login layout as typed fields and provides static factories
 * that build the binding. Every factory hands R.layout.dialog_login to a ViewDataBinding helper,
 * either bind for an existing view tree or inflateInternal for a new one, and casts the result to
 * this abstract type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the three views in R.layout.dialog_login that have ids.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView isAgreement;

  @NonNull
  public final TextView tvQQLogin;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Only assigns fields; the subclass maps layout ids to these parameters before this runs.
   */
  public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView isAgreement, TextView tvQQLogin, TextView tvWxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isAgreement = isAgreement;
    this.tvQQLogin = tvQQLogin;
    this.tvWxLogin = tvWxLogin;
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from dialog_login instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLoginBinding)inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller adds
    // the returned root view where it is needed.
    return (DialogLoginBinding)inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }
}
