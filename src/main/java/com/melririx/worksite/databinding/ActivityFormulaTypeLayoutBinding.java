/*
 * Exposes the header and formula grid of activity_formula_type_layout as typed fields and offers
 * the inflate and bind entry points. The inflate overloads funnel into inflateInternal with that
 * layout id, and the bind overloads into ViewDataBinding.bind. The short forms use
 * DataBindingUtil's default component, which may be null.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;
import com.melririx.worksite.project.CommonHeader;
import com.melririx.worksite.project.zby.mmp.FormulaGridLayout;

/**
 * Typed holder for activity_formula_type_layout: the title bar and the grid of formulas.
 */
public abstract class ActivityFormulaTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FormulaGridLayout gridview;

  @NonNull
  public final CommonHeader itToolbar;

  public ActivityFormulaTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormulaGridLayout gridview, CommonHeader itToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and assigned once, and subclasses must pass the views in this order:
    // gridview, then itToolbar.
    this.gridview = gridview;
    this.itToolbar = itToolbar;
  }

  @NonNull
  public static ActivityFormulaTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormulaTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and otherwise forwards the caller's parent and attach flag
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormulaTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has effect only with a non-null root, and that root also supplies the layout
    // params the inflated view receives.
    return ViewDataBinding.<ActivityFormulaTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_formula_type_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFormulaTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned view is detached.
    return ViewDataBinding.<ActivityFormulaTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_formula_type_layout, null, false, component);
  }

  public static ActivityFormulaTypeLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormulaTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_formula_type_layout layout.
    return (ActivityFormulaTypeLayoutBinding)bind(component, view, R.layout.activity_formula_type_layout);
  }
}
