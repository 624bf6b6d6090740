/*
 * Exposes the RecyclerView of unit_tab_per_unit as a typed field. The inflate overloads resolve to
 * inflateInternal and the bind overloads to ViewDataBinding.bind, both with that layout id and, in
 * the short forms, DataBindingUtil's default component.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.worksite.R;

/**
 * Typed holder for unit_tab_per_unit: the grid of the units of one category.
 */
public abstract class UnitTabPerUnitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  public UnitTabPerUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once; this class sets no adapter or layout manager on it.
    this.rcvData = rcvData;
  }

  @NonNull
  public static UnitTabPerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitTabPerUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitTabPerUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot applies only with a non-null root, and that root also provides the layout
    // params of the inflated view.
    return ViewDataBinding.<UnitTabPerUnitBinding>inflateInternal(inflater, R.layout.unit_tab_per_unit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnitTabPerUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so this returns a detached view.
    return ViewDataBinding.<UnitTabPerUnitBinding>inflateInternal(inflater, R.layout.unit_tab_per_unit, null, false, component);
  }

  public static UnitTabPerUnitBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitTabPerUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a unit_tab_per_unit layout.
    return (UnitTabPerUnitBinding)bind(component, view, R.layout.unit_tab_per_unit);
  }
}
