/*
 * Holds and builds the dialog_splash binding, with four TextViews kept in final fields that the
 * constructor sets once. The bind and inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms call the
 * ViewDataBinding helpers with R.layout.dialog_splash and cast the result. The mapper builds the
 * binding only for a root tagged "layout/dialog_splash_0".
 */
package com.melririx.mymain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melririx.mymain.R;

/**
 * Holds every view in R.layout.dialog_splash that has an id, each assigned once in the constructor.
 */
public abstract class DialogSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextViews arrive in name order: tvAgree, tvContent, tvDisagree, tvTitle. Because they
   * share one type, passing them in another order still compiles but puts views under the wrong
   * fields.
   */
  public DialogSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgree, TextView tvContent, TextView tvDisagree, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  public static DialogSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSplashBinding)bind(component, view, R.layout.dialog_splash);
  }

  @Deprecated
  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSplashBinding)inflateInternal(inflater, R.layout.dialog_splash, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to place the returned root.
    return (DialogSplashBinding)inflateInternal(inflater, R.layout.dialog_splash, null, false, component);
  }
}
