/*
 * Exposes the single bound view of the dialog_zhuxiao layout, a LinearLayout, and provides static
 * factories for the binding. Every overload reaches bind or inflateInternal with
 * R.layout.dialog_zhuxiao. The versions without a component argument pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave like the deprecated ones.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the button row of R.layout.dialog_zhuxiao; tvCancel and tvSure are looked up inside it.
 */
public abstract class DialogZhuxiaoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tvButton;

  /**
   * Stores the one view the subclass has found; its cast to LinearLayout already happened in the
   * subclass.
   */
  public DialogZhuxiaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvButton = tvButton;
  }

  public static DialogZhuxiaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogZhuxiaoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from dialog_zhuxiao; the layout id tells DataBindingUtil which
    // binding to create.
    return (DialogZhuxiaoBinding)bind(component, view, R.layout.dialog_zhuxiao);
  }

  @Deprecated
  @NonNull
  public static DialogZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogZhuxiaoBinding)inflateInternal(inflater, R.layout.dialog_zhuxiao, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZhuxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached and
    // LayoutInflater does not apply its layout_ attributes.
    return (DialogZhuxiaoBinding)inflateInternal(inflater, R.layout.dialog_zhuxiao, null, false, component);
  }
}
