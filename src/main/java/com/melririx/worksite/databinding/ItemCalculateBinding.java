/*
 * Exposes the four views of the item_calculate layout, two ImageViews and two TextViews, as public
 * final fields, with static factories to inflate the layout or wrap an existing inflated view. All
 * inflation goes through ViewDataBinding.inflateInternal and all wrapping through bind, keyed by
 * R.layout.item_calculate. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. ItemCalculateBindingImpl provides
 * the views through the constructor.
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

public abstract class ItemCalculateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * The views are set once here. _localFieldCount is the number of observed fields for the base
   * class, and ItemCalculateBindingImpl passes 0.
   */
  public ItemCalculateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGo, ImageView ivIcon, TextView tvDes, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGo = ivGo;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root still provides layout parameters for the inflated root, which
   * matters when the view is later added to that parent.
   */
  @NonNull
  public static ItemCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalculateBinding>inflateInternal(inflater, R.layout.item_calculate, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned view.
   */
  @NonNull
  public static ItemCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalculateBinding>inflateInternal(inflater, R.layout.item_calculate, null, false, component);
  }

  /**
   * view must come from an item_calculate layout, because the lookup result is cast to this type.
   */
  public static ItemCalculateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalculateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalculateBinding)bind(component, view, R.layout.item_calculate);
  }
}
