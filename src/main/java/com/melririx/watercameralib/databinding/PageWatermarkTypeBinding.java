/*
 * Gives typed access to the TabLayout and ViewPager2 of page_watermark_type and every way to
 * obtain a binding for it. Overloads without a component use DataBindingUtil's default component
 * and forward to the deprecated variants. The inflate variants call
 * ViewDataBinding.inflateInternal with an explicit type argument instead of a cast, while bind
 * casts the result of ViewDataBinding.bind. The concrete subclass finds both views and passes them
 * to the constructor.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.melririx.watercameralib.R;

/**
 * Views of the page_watermark_type layout: the category tabs and their pager.
 */
public abstract class PageWatermarkTypeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * The subclass passes 0 for _localFieldCount since it observes nothing; both views are stored
   * once as final fields.
   */
  public PageWatermarkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayout, ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewpager2 = viewpager2;
  }

  @NonNull
  public static PageWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent immediately; with false,
    // parent only provides layout parameters.
    return ViewDataBinding.<PageWatermarkTypeBinding>inflateInternal(inflater, R.layout.page_watermark_type, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PageWatermarkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root is returned detached and its layout_ attributes get no parent-derived
    // layout parameters.
    return ViewDataBinding.<PageWatermarkTypeBinding>inflateInternal(inflater, R.layout.page_watermark_type, null, false, component);
  }

  public static PageWatermarkTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageWatermarkTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if one exists; otherwise it binds a tree that
    // must come from page_watermark_type.
    return (PageWatermarkTypeBinding)bind(component, view, R.layout.page_watermark_type);
  }
}
