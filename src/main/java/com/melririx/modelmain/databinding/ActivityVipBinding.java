/*
 * Gives typed access to the eighteen views of the activity_vip layout: three ConstraintLayouts,
 * three ImageViews, two plain Views, a RecyclerView, a Toolbar and eight TextViews. Each sits in a
 * final field named after its id. A caller gets an instance by inflating the layout with a static
 * inflate overload or by wrapping an inflated view with bind. Overloads without a component pass
 * DataBindingUtil's default component to a deprecated overload, which calls ViewDataBinding with
 * R.layout.activity_vip and casts the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.modelmain.R;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout conUserInfo;

  @NonNull
  public final ConstraintLayout conpay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTouXiang;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed only as View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Also a plain View, like line.
   */
  @NonNull
  public final View line1;

  /**
   * Only the view is exposed; any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayValue;

  @NonNull
  public final TextView tvTimeVip;

  @NonNull
  public final TextView tvVipXieYi;

  @NonNull
  public final TextView tvWeChatPay;

  /**
   * Stores each of the eighteen views the concrete subclass looked up. The parameter order here
   * decides the argument order the subclass must use. _localFieldCount goes to ViewDataBinding as
   * the count of observed fields.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con1, ConstraintLayout conUserInfo, ConstraintLayout conpay, ImageView ivIcon,
      ImageView ivTouXiang, ImageView ivVip, View line, View line1, RecyclerView recyclerView,
      Toolbar toolbar, TextView tvAlipay, TextView tvDetail, TextView tvName, TextView tvPayMoney,
      TextView tvPayValue, TextView tvTimeVip, TextView tvVipXieYi, TextView tvWeChatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.conUserInfo = conUserInfo;
    this.conpay = conpay;
    this.ivIcon = ivIcon;
    this.ivTouXiang = ivTouXiang;
    this.ivVip = ivVip;
    this.line = line;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAlipay = tvAlipay;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPayMoney = tvPayMoney;
    this.tvPayValue = tvPayValue;
    this.tvTimeVip = tvTimeVip;
    this.tvVipXieYi = tvVipXieYi;
    this.tvWeChatPay = tvWeChatPay;
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    // Uses the default component so callers without one can still bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.activity_vip tells the library which binding to build over the view tree. The cast
    // narrows the result to this type.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for LayoutParams.
    return (ActivityVipBinding)inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds getRoot() itself, and the top element gets
    // no parent LayoutParams.
    return (ActivityVipBinding)inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }
}
