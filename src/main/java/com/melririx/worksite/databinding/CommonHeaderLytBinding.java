/*
 * Exposes the five header views of common_header_lyt as typed fields and supplies the inflate and
 * bind entry points. These resolve to inflateInternal or ViewDataBinding.bind with that layout id
 * and, in the short forms, DataBindingUtil's default component.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

/**
 * Typed holder for common_header_lyt: left icon and text, the title, right icon and text.
 */
public abstract class CommonHeaderLytBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commonIvLeft;

  @NonNull
  public final ImageView commonIvRight;

  @NonNull
  public final TextView commonTvHeader;

  @NonNull
  public final TextView commonTvLeft;

  @NonNull
  public final TextView commonTvRight;

  public CommonHeaderLytBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commonIvLeft, ImageView commonIvRight, TextView commonTvHeader, TextView commonTvLeft, TextView commonTvRight) {
    // Parameters come icons first, then texts, in name order, so subclasses must pass the views in
    // exactly this order. Each field is final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonIvLeft = commonIvLeft;
    this.commonIvRight = commonIvRight;
    this.commonTvHeader = commonTvHeader;
    this.commonTvLeft = commonTvLeft;
    this.commonTvRight = commonTvRight;
  }

  @NonNull
  public static CommonHeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonHeaderLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHeaderLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has effect only with a non-null root, which also supplies the inflated view's
    // layout params.
    return ViewDataBinding.<CommonHeaderLytBinding>inflateInternal(inflater, R.layout.common_header_lyt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonHeaderLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach means the view comes back detached.
    return ViewDataBinding.<CommonHeaderLytBinding>inflateInternal(inflater, R.layout.common_header_lyt, null, false, component);
  }

  public static CommonHeaderLytBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonHeaderLytBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a common_header_lyt layout.
    return (CommonHeaderLytBinding)bind(component, view, R.layout.common_header_lyt);
  }
}
