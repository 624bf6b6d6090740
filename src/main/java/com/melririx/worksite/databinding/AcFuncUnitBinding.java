/*
 * Holds typed references to the fourteen views of the ac_func_unit layout: two containers, eleven
 * numbered frames and a header. Static factories either inflate that layout or bind an existing
 * view of it. Inflate overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent to forms that call ViewDataBinding.inflateInternal with
 * R.layout.ac_func_unit. The bind overloads pass the same id to ViewDataBinding.bind and cast the
 * result.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;
import com.melririx.worksite.project.CommonHeader;

public abstract class AcFuncUnitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout func1;

  @NonNull
  public final FrameLayout func10;

  @NonNull
  public final FrameLayout func11;

  @NonNull
  public final FrameLayout func2;

  @NonNull
  public final FrameLayout func3;

  @NonNull
  public final FrameLayout func4;

  @NonNull
  public final FrameLayout func5;

  @NonNull
  public final FrameLayout func6;

  @NonNull
  public final FrameLayout func7;

  @NonNull
  public final FrameLayout func8;

  @NonNull
  public final FrameLayout func9;

  @NonNull
  public final CommonHeader itToolbar;

  /**
   * Parameters run in sorted-name order, so func10 and func11 sit between func1 and func2. A
   * caller passing views by position must follow this order, not the numeric one.
   */
  public AcFuncUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container1, FrameLayout container2, FrameLayout func1, FrameLayout func10,
      FrameLayout func11, FrameLayout func2, FrameLayout func3, FrameLayout func4,
      FrameLayout func5, FrameLayout func6, FrameLayout func7, FrameLayout func8, FrameLayout func9,
      CommonHeader itToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container2 = container2;
    this.func1 = func1;
    this.func10 = func10;
    this.func11 = func11;
    this.func2 = func2;
    this.func3 = func3;
    this.func4 = func4;
    this.func5 = func5;
    this.func6 = func6;
    this.func7 = func7;
    this.func8 = func8;
    this.func9 = func9;
    this.itToolbar = itToolbar;
  }

  @NonNull
  public static AcFuncUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFuncUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component this reaches inflateInternal, where the inflated view is attached
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFuncUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFuncUnitBinding>inflateInternal(inflater, R.layout.ac_func_unit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcFuncUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFuncUnitBinding>inflateInternal(inflater, R.layout.ac_func_unit, null, false, component);
  }

  public static AcFuncUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFuncUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an inflated ac_func_unit layout, because bind is
    // asked for that layout id.
    return (AcFuncUnitBinding)bind(component, view, R.layout.ac_func_unit);
  }
}
