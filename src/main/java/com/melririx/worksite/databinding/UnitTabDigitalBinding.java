/*
 * Exposes the fifteen TextViews of the unit_tab_digital layout as public final fields:
 * keyboardKey0 through keyboardKey9 plus keyboardKeyBack, keyboardKeyClear, keyboardKeyDel,
 * keyboardKeyDot and keyboardKeySwitch. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing inflated view through bind, both keyed by
 * R.layout.unit_tab_digital. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. A subclass must
 * pass every view to the constructor, which stores them unchanged.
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

public abstract class UnitTabDigitalBinding extends ViewDataBinding {
  /**
   * Ten key fields follow in digit order. Their names match the layout ids the subclass uses to
   * find each view.
   */
  @NonNull
  public final TextView keyboardKey0;

  @NonNull
  public final TextView keyboardKey1;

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
   * Five key fields come after the digit keys. Keep their order in step with the constructor
   * parameters, because all fifteen share the TextView type and a swapped argument would still
   * compile.
   */
  @NonNull
  public final TextView keyboardKeyBack;

  @NonNull
  public final TextView keyboardKeyClear;

  @NonNull
  public final TextView keyboardKeyDel;

  @NonNull
  public final TextView keyboardKeyDot;

  @NonNull
  public final TextView keyboardKeySwitch;

  /**
   * Parameters arrive in the same order as the fields, and each is assigned to the field of the
   * same name. Because every view is a TextView, the compiler cannot catch two keys passed in
   * swapped positions. _localFieldCount tells the base class how many observed fields to track.
   */
  public UnitTabDigitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keyboardKey0, TextView keyboardKey1, TextView keyboardKey2, TextView keyboardKey3,
      TextView keyboardKey4, TextView keyboardKey5, TextView keyboardKey6, TextView keyboardKey7,
      TextView keyboardKey8, TextView keyboardKey9, TextView keyboardKeyBack,
      TextView keyboardKeyClear, TextView keyboardKeyDel, TextView keyboardKeyDot,
      TextView keyboardKeySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardKey0 = keyboardKey0;
    this.keyboardKey1 = keyboardKey1;
    this.keyboardKey2 = keyboardKey2;
    this.keyboardKey3 = keyboardKey3;
    this.keyboardKey4 = keyboardKey4;
    this.keyboardKey5 = keyboardKey5;
    this.keyboardKey6 = keyboardKey6;
    this.keyboardKey7 = keyboardKey7;
    this.keyboardKey8 = keyboardKey8;
    this.keyboardKey9 = keyboardKey9;
    this.keyboardKeyBack = keyboardKeyBack;
    this.keyboardKeyClear = keyboardKeyClear;
    this.keyboardKeyDel = keyboardKeyDel;
    this.keyboardKeyDot = keyboardKeyDot;
    this.keyboardKeySwitch = keyboardKeySwitch;
  }

  /**
   * With attachToRoot true, the key grid is added to root. With false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static UnitTabDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnitTabDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitTabDigitalBinding>inflateInternal(inflater, R.layout.unit_tab_digital, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static UnitTabDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnitTabDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitTabDigitalBinding>inflateInternal(inflater, R.layout.unit_tab_digital, null, false, component);
  }

  /**
   * The view should be the root of a unit_tab_digital layout, because the lookup result is cast to
   * this type.
   */
  public static UnitTabDigitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitTabDigitalBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitTabDigitalBinding)bind(component, view, R.layout.unit_tab_digital);
  }
}
