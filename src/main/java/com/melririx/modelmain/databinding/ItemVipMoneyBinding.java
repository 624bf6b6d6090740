/*
 * Holds and builds the binding for item_vip_money, exposing the price container and three
 * TextViews as final fields that the constructor sets once. The bind and inflate overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and pass on to the deprecated forms.
 * Those forms run the ViewDataBinding helpers with R.layout.item_vip_money and cast what they
 * return to this type.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the four views in R.layout.item_vip_money that have ids.
 */
public abstract class ItemVipMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conPrice;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipOriPrice;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Parameters come in name order: conPrice, tvVipName, tvVipOriPrice, tvVipPrice. A subclass must
   * pass its views in exactly that order, because the three TextViews share one type and a swap
   * would still compile.
   */
  public ItemVipMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conPrice, TextView tvVipName, TextView tvVipOriPrice, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conPrice = conPrice;
    this.tvVipName = tvVipName;
    this.tvVipOriPrice = tvVipOriPrice;
    this.tvVipPrice = tvVipPrice;
  }

  public static ItemVipMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipMoneyBinding)bind(component, view, R.layout.item_vip_money);
  }

  @Deprecated
  @NonNull
  public static ItemVipMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return (ItemVipMoneyBinding)inflateInternal(inflater, R.layout.item_vip_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVipMoneyBinding)inflateInternal(inflater, R.layout.item_vip_money, null, false, component);
  }
}
