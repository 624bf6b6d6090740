/*
 * Holds typed references to fifteen views of the activity_fby layout: twelve text views forming
 * six plain and Right pairs, one image view, an appcompat Toolbar and tvCurDecibe. Static inflate
 * overloads route to ViewDataBinding.inflateInternal with R.layout.activity_fby, and bind
 * overloads route to ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent. The class is abstract, so instances come only from
 * subclasses, and its constructor just stores the views.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

public abstract class ActivityFbyBinding extends ViewDataBinding {
  @NonNull
  public final TextView decFour;

  @NonNull
  public final TextView decFourRight;

  @NonNull
  public final TextView decNight;

  @NonNull
  public final TextView decNightRight;

  @NonNull
  public final TextView decSix;

  @NonNull
  public final TextView decSixRight;

  @NonNull
  public final TextView decTen;

  @NonNull
  public final TextView decTenRight;

  @NonNull
  public final TextView decTwo;

  @NonNull
  public final TextView decTwoRight;

  @NonNull
  public final TextView decZero;

  @NonNull
  public final TextView decZeroRight;

  @NonNull
  public final ImageView ivZhizhen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurDecibe;

  /**
   * Every view argument is kept in a final NonNull field. Arguments run in sorted-name order, so
   * decFour and decFourRight precede decNight, and ivZhizhen sits between the last text view pair
   * and toolbar.
   */
  public ActivityFbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView decFour, TextView decFourRight, TextView decNight, TextView decNightRight,
      TextView decSix, TextView decSixRight, TextView decTen, TextView decTenRight, TextView decTwo,
      TextView decTwoRight, TextView decZero, TextView decZeroRight, ImageView ivZhizhen,
      Toolbar toolbar, TextView tvCurDecibe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decFour = decFour;
    this.decFourRight = decFourRight;
    this.decNight = decNight;
    this.decNightRight = decNightRight;
    this.decSix = decSix;
    this.decSixRight = decSixRight;
    this.decTen = decTen;
    this.decTenRight = decTenRight;
    this.decTwo = decTwo;
    this.decTwoRight = decTwoRight;
    this.decZero = decZero;
    this.decZeroRight = decZeroRight;
    this.ivZhizhen = ivZhizhen;
    this.toolbar = toolbar;
    this.tvCurDecibe = tvCurDecibe;
  }

  @NonNull
  public static ActivityFbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root of the returned binding is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFbyBinding>inflateInternal(inflater, R.layout.activity_fby, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFbyBinding>inflateInternal(inflater, R.layout.activity_fby, null, false, component);
  }

  public static ActivityFbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFbyBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of an inflated activity_fby layout, because ViewDataBinding.bind is
    // asked for that layout id and the result is cast to this type.
    return (ActivityFbyBinding)bind(component, view, R.layout.activity_fby);
  }
}
