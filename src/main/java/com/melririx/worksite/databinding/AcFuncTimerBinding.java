/*
 * Holds typed references to the six views of the ac_func_timer layout and offers static factories
 * that create this holder, either by inflating that layout or by binding a view that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ac_func_timer, and both bind overloads end in ViewDataBinding.bind with the same id.
 * The overloads without a component argument fill it from DataBindingUtil.getDefaultComponent. The
 * class is abstract, so subclasses supply the view instances through the constructor, which stores
 * them in final fields.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.R;
import com.melririx.worksite.project.CommonHeader;
import com.melririx.worksite.project.formula.time.DateCalView;
import com.melririx.worksite.project.formula.time.TimeCalView;

public abstract class AcFuncTimerBinding extends ViewDataBinding {
  @NonNull
  public final DateCalView datecalView;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TimeCalView timecalView;

  /**
   * Takes views that the subclass has already resolved. The fields are final and NonNull, so all
   * six must be passed, in this alphabetical parameter order rather than in layout order.
   */
  public AcFuncTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateCalView datecalView, CommonHeader itToolbar, FrameLayout tabcontent, TabHost tabhost,
      TabWidget tabs, TimeCalView timecalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datecalView = datecalView;
    this.itToolbar = itToolbar;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.timecalView = timecalView;
  }

  @NonNull
  public static AcFuncTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the default component is used and the result has
    // no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFuncTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFuncTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFuncTimerBinding>inflateInternal(inflater, R.layout.ac_func_timer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcFuncTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFuncTimerBinding>inflateInternal(inflater, R.layout.ac_func_timer, null, false, component);
  }

  public static AcFuncTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFuncTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of an
    // inflated ac_func_timer layout.
    return (AcFuncTimerBinding)bind(component, view, R.layout.ac_func_timer);
  }
}
