/*
 * Exposes seven views of the fragment_center layout as typed final fields: four ImageViews, a
 * RecyclerView and two TextViews. It also provides static factories for the binding. Each factory
 * calls bind for an already inflated tree or inflateInternal for a new one, always with
 * R.layout.fragment_center, then casts the result to this abstract type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the seven views in R.layout.fragment_center that have ids.
 */
public abstract class FragmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTouVipBg;

  @NonNull
  public final ImageView ivTouXiang;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field-name order; the subclass reads them from mapBindings slots 1 to 7 in a
   * different order.
   */
  public FragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTouVipBg, ImageView ivTouXiang, ImageView ivVipIcon, ImageView ivVipLogo, RecyclerView recyclerView, TextView tvDetail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTouVipBg = ivTouVipBg;
    this.ivTouXiang = ivTouXiang;
    this.ivVipIcon = ivVipIcon;
    this.ivVipLogo = ivVipLogo;
    this.recyclerView = recyclerView;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  /**
   * Binds a tree already inflated from fragment_center without creating new views.
   */
  public static FragmentCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout parameters, and with attachToRoot true
    // LayoutInflater also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCenterBinding)bind(component, view, R.layout.fragment_center);
  }

  @Deprecated
  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCenterBinding)inflateInternal(inflater, R.layout.fragment_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the XML root's layout_ attributes, and the
    // view is returned unattached.
    return (FragmentCenterBinding)inflateInternal(inflater, R.layout.fragment_center, null, false, component);
  }
}
