/*
 * Holds typed references to the ten views of the ac_func_unit_type layout: a header, a from-side
 * group and a to-side group, and a ViewPager2. Each group has one RelativeLayout and three text
 * views. Static factories build the holder either by inflating R.layout.ac_func_unit_type through
 * ViewDataBinding.inflateInternal or by binding an existing root view through
 * ViewDataBinding.bind. Overloads that lack a component argument fill it from
 * DataBindingUtil.getDefaultComponent.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melririx.worksite.R;
import com.melririx.worksite.project.CommonHeader;

public abstract class AcFuncUnitTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView fromUnit;

  @NonNull
  public final RelativeLayout fromUnitLayout;

  @NonNull
  public final TextView fromUnitResult;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final TextView toUnit;

  @NonNull
  public final RelativeLayout toUnitLayout;

  @NonNull
  public final TextView toUnitResult;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views supplied by a subclass in final NonNull fields. The order is alphabetical by
   * field name, so the from-side views come before itToolbar and the to-side views after it.
   */
  public AcFuncUnitTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fromTv, TextView fromUnit, RelativeLayout fromUnitLayout, TextView fromUnitResult,
      CommonHeader itToolbar, TextView toTv, TextView toUnit, RelativeLayout toUnitLayout,
      TextView toUnitResult, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromTv = fromTv;
    this.fromUnit = fromUnit;
    this.fromUnitLayout = fromUnitLayout;
    this.fromUnitResult = fromUnitResult;
    this.itToolbar = itToolbar;
    this.toTv = toTv;
    this.toUnit = toUnit;
    this.toUnitLayout = toUnitLayout;
    this.toUnitResult = toUnitResult;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AcFuncUnitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFuncUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFuncUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the inflated view no parent layout parameters, and attachToRoot only has
    // an effect when root is non-null.
    return ViewDataBinding.<AcFuncUnitTypeBinding>inflateInternal(inflater, R.layout.ac_func_unit_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcFuncUnitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<AcFuncUnitTypeBinding>inflateInternal(inflater, R.layout.ac_func_unit_type, null, false, component);
  }

  public static AcFuncUnitTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFuncUnitTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcFuncUnitTypeBinding)bind(component, view, R.layout.ac_func_unit_type);
  }
}
