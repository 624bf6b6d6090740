/*
 * Exposes the bound views of the dialog_chehui layout as typed final fields and offers static
 * factories for the binding. Every overload ends in bind(component, view, layoutId) for an
 * existing view tree or inflateInternal for a new one, always with R.layout.dialog_chehui. The
 * short overloads pass DataBindingUtil.getDefaultComponent(), and the deprecated ones only add an
 * explicit component.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the views in R.layout.dialog_chehui that are bound; tvCancel and tvSure are looked up inside tvButton.
 */
public abstract class DialogChehuiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tvButton;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that the subclass has already located and cast. The parameters follow field-name
   * order, which differs from the slot order the subclass uses to find them.
   */
  public DialogChehuiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tvButton, TextView tvDelete, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvButton = tvButton;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  public static DialogChehuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChehuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChehuiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChehuiBinding)bind(component, view, R.layout.dialog_chehui);
  }

  @Deprecated
  @NonNull
  public static DialogChehuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogChehuiBinding)inflateInternal(inflater, R.layout.dialog_chehui, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChehuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChehuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, LayoutInflater does not apply the root's layout_
    // attributes, and the caller must add the returned root view itself.
    return (DialogChehuiBinding)inflateInternal(inflater, R.layout.dialog_chehui, null, false, component);
  }
}
