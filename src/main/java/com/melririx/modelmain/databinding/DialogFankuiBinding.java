/*
 * Exposes one ImageView and one TextView of the dialog_fankui layout and provides static factories
 * for the binding. bind reuses a view tree that was already inflated, while inflate creates a new
 * one through inflateInternal, and both always pass R.layout.dialog_fankui. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), which the deprecated overloads
 * otherwise take explicitly.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the two views in R.layout.dialog_fankui that have ids.
 */
public abstract class DialogFankuiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvOpen;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0 because the layout
   * observes no fields.
   */
  public DialogFankuiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvOpen = tvOpen;
  }

  public static DialogFankuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters for the inflated root view, and attachToRoot true also
    // adds the view to root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFankuiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFankuiBinding)bind(component, view, R.layout.dialog_fankui);
  }

  @Deprecated
  @NonNull
  public static DialogFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFankuiBinding)inflateInternal(inflater, R.layout.dialog_fankui, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFankuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFankuiBinding)inflateInternal(inflater, R.layout.dialog_fankui, null, false, component);
  }
}
