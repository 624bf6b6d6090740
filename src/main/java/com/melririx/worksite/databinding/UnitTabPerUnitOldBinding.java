/*
 * Gives typed access to the sixteen key TextViews of the unit_tab_per_unit_old layout. Every
 * inflate overload ends in inflateInternal with that layout id, and bind wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * A subclass looks the views up and hands them to the constructor, so the fields are set once and
 * never change.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;

/**
 * Typed holder for unit_tab_per_unit_old: sixteen unit keys, 1 to 16.
 */
public abstract class UnitTabPerUnitOldBinding extends ViewDataBinding {
  /**
   * Each keyboardKeyN holds the key numbered N. The fields are sorted as text, so 10 to 16 come
   * between 1 and 2.
   */
  @NonNull
  public final TextView keyboardKey1;

  @NonNull
  public final TextView keyboardKey10;

  @NonNull
  public final TextView keyboardKey11;

  @NonNull
  public final TextView keyboardKey12;

  @NonNull
  public final TextView keyboardKey13;

  @NonNull
  public final TextView keyboardKey14;

  @NonNull
  public final TextView keyboardKey15;

  @NonNull
  public final TextView keyboardKey16;

  @NonNull
  public final TextView keyboardKey2;

  @NonNull
  public final TextView keyboardKey3;

  @NonNull
  public final TextView keyboardKey4;

  @NonNull
  public final TextView keyboardKey5;

  @NonNull
  public final TextView keyboardKey6;

  @NonNull
  public final TextView keyboardKey7;

  @NonNull
  public final TextView keyboardKey8;

  @NonNull
  public final TextView keyboardKey9;

  /**
   * The key parameters follow that same text order (1, then 10 to 16, then 2 to 9). A subclass
   * passing views by number must keep to it, or keys land in the wrong fields.
   */
  public UnitTabPerUnitOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keyboardKey1, TextView keyboardKey10, TextView keyboardKey11, TextView keyboardKey12, TextView keyboardKey13, TextView keyboardKey14, TextView keyboardKey15, TextView keyboardKey16, TextView keyboardKey2, TextView keyboardKey3, TextView keyboardKey4, TextView keyboardKey5, TextView keyboardKey6, TextView keyboardKey7, TextView keyboardKey8, TextView keyboardKey9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardKey1 = keyboardKey1;
    this.keyboardKey10 = keyboardKey10;
    this.keyboardKey11 = keyboardKey11;
    this.keyboardKey12 = keyboardKey12;
    this.keyboardKey13 = keyboardKey13;
    this.keyboardKey14 = keyboardKey14;
    this.keyboardKey15 = keyboardKey15;
    this.keyboardKey16 = keyboardKey16;
    this.keyboardKey2 = keyboardKey2;
    this.keyboardKey3 = keyboardKey3;
    this.keyboardKey4 = keyboardKey4;
    this.keyboardKey5 = keyboardKey5;
    this.keyboardKey6 = keyboardKey6;
    this.keyboardKey7 = keyboardKey7;
    this.keyboardKey8 = keyboardKey8;
    this.keyboardKey9 = keyboardKey9;
  }

  @NonNull
  public static UnitTabPerUnitOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload below, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitTabPerUnitOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitTabPerUnitOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a root but attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<UnitTabPerUnitOldBinding>inflateInternal(inflater, R.layout.unit_tab_per_unit_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnitTabPerUnitOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<UnitTabPerUnitOldBinding>inflateInternal(inflater, R.layout.unit_tab_per_unit_old, null, false, component);
  }

  public static UnitTabPerUnitOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitTabPerUnitOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the layout id above and casts it to this type.
    return (UnitTabPerUnitOldBinding)bind(component, view, R.layout.unit_tab_per_unit_old);
  }
}
