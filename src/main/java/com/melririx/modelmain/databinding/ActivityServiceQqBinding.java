/*
 * Gives typed access to the views of the activity_service_qq layout: an ImageView, a ProgressBar
 * and a WebView, each in a final field named after its id. A caller gets an instance by inflating
 * the layout with a static inflate overload or by wrapping an inflated view with bind. Overloads
 * without a component fill in DataBindingUtil's default component and delegate to a deprecated
 * overload. That overload calls ViewDataBinding with R.layout.activity_service_qq and casts the
 * result to this type.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

public abstract class ActivityServiceQqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBreak;

  @NonNull
  public final ProgressBar pbNumber;

  @NonNull
  public final WebView wvAgreement;

  /**
   * Stores the three views found by the concrete subclass. _localFieldCount goes to
   * ViewDataBinding as the count of observed fields.
   */
  public ActivityServiceQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBreak, ProgressBar pbNumber, WebView wvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBreak = ivBreak;
    this.pbNumber = pbNumber;
    this.wvAgreement = wvAgreement;
  }

  public static ActivityServiceQqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceQqBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build this layout's binding over the given view tree.
    return (ActivityServiceQqBinding)bind(component, view, R.layout.activity_service_qq);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; otherwise root only shapes its
    // LayoutParams.
    return (ActivityServiceQqBinding)inflateInternal(inflater, R.layout.activity_service_qq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the root detached and without parent LayoutParams, so
    // the caller adds getRoot() itself.
    return (ActivityServiceQqBinding)inflateInternal(inflater, R.layout.activity_service_qq, null, false, component);
  }
}
