/*
 * Gives typed access to the cancel, detail and sure TextViews of R.layout.dialog_updata, and the
 * static ways to get a binding for that layout. Each bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with the dialog_updata layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one. The result is cast to this abstract type.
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
 * Holds the three views in R.layout.dialog_updata that have ids.
 */
public abstract class DialogUpdataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSure;

  /**
   * Takes views the subclass has already found. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields, and DialogUpdataBindingImpl passes 0.
   */
  public DialogUpdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvDetail, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvSure = tvSure;
  }

  public static DialogUpdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding framework which layout the view must come from when it
    // maps the view to this binding.
    return (DialogUpdataBinding)bind(component, view, R.layout.dialog_updata);
  }

  @Deprecated
  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies the layout params,
    // and the new view is added to it only when attachToRoot is true.
    return (DialogUpdataBinding)inflateInternal(inflater, R.layout.dialog_updata, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and its layout params are not resolved
    // against a container.
    return (DialogUpdataBinding)inflateInternal(inflater, R.layout.dialog_updata, null, false, component);
  }
}
