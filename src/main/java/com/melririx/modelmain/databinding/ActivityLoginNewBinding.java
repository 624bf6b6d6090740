/*
 * Gives typed access to the views of the activity_login_new layout: a ConstraintLayout, an
 * ImageView and four TextViews, each held in a final field named after its view id. A caller gets
 * an instance in one of two ways: inflate the layout with a static inflate overload, or wrap an
 * already inflated view with bind. Each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding with R.layout.activity_login_new and casts the result to this type. The fields
 * are set once in the constructor and never reassigned.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final TextView isAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvQQLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Receives the views already looked up by the concrete subclass and stores each in its field.
   * _localFieldCount goes up to ViewDataBinding as the number of observed fields the subclass
   * tracks.
   */
  public ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conContent, TextView isAgreement, ImageView ivBack, TextView tvQQLogin,
      TextView tvTitle, TextView tvWxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conContent = conContent;
    this.isAgreement = isAgreement;
    this.ivBack = ivBack;
    this.tvQQLogin = tvQQLogin;
    this.tvTitle = tvTitle;
    this.tvWxLogin = tvWxLogin;
  }

  public static ActivityLoginNewBinding bind(@NonNull View view) {
    // The component is resolved here, so callers that have no component of their own can still
    // bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.activity_login_new tells the library which layout's binding to build over
    // the given view tree. The cast then narrows the general ViewDataBinding to this type.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // LayoutParams for the layout's top element.
    return (ActivityLoginNewBinding)inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the top element gets no parent LayoutParams and stays
    // detached, so the caller must add getRoot() itself.
    return (ActivityLoginNewBinding)inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }
}
