/*
 * Exposes eight views of the fragment_my layout, including a Toolbar and a RecyclerView, as typed
 * final fields, and provides static factories for the binding. Each factory passes
 * R.layout.fragment_my to bind for an existing tree or to inflateInternal for a new one, then
 * casts the result to this abstract type. Callers can then use the binding without knowing the
 * concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which the deprecated overloads otherwise take from the
 * caller.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the eight views in R.layout.fragment_my that have ids.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * This is the androidx Toolbar, not the platform android.widget.Toolbar, so code using it must
   * expect the androidx type.
   */
  @NonNull
  public final Toolbar itToolbar;

  @NonNull
  public final ImageView ivTouXiang;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheHui;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTuiLogin;

  /**
   * Only assigns fields; the views are located and cast before this runs, and they arrive in
   * field-name parameter order.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar itToolbar, ImageView ivTouXiang, ImageView ivVipIcon, RecyclerView recyclerView, TextView tvCheHui, TextView tvDetail, TextView tvName, TextView tvTuiLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itToolbar = itToolbar;
    this.ivTouXiang = ivTouXiang;
    this.ivVipIcon = ivVipIcon;
    this.recyclerView = recyclerView;
    this.tvCheHui = tvCheHui;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTuiLogin = tvTuiLogin;
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyBinding)inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and LayoutInflater
    // skips its layout_ attributes.
    return (FragmentMyBinding)inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }
}
