/*
 * Exposes the four views of the fragment_work_site layout as public final fields, plus static
 * factories to inflate it or to wrap a view already inflated from it. New views go through
 * ViewDataBinding.inflateInternal and existing ones through bind, both keyed by
 * R.layout.fragment_work_site. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. FragmentWorkSiteBindingImpl
 * supplies the view references through the constructor.
 */
package com.melririx.worksite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.worksite.R;

public abstract class FragmentWorkSiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * The fields are assigned once here. _localFieldCount tells the base class how many observed
   * fields to track, and FragmentWorkSiteBindingImpl passes 0.
   */
  public FragmentWorkSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RecyclerView recyclerView, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * attachToRoot true adds the inflated tree to root. False keeps it detached while still using
   * root's layout parameters, and none are used when root is null.
   */
  @NonNull
  public static FragmentWorkSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkSiteBinding>inflateInternal(inflater, R.layout.fragment_work_site, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the result.
   */
  @NonNull
  public static FragmentWorkSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkSiteBinding>inflateInternal(inflater, R.layout.fragment_work_site, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_work_site layout, because the looked-up
   * binding is cast to this type.
   */
  public static FragmentWorkSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkSiteBinding)bind(component, view, R.layout.fragment_work_site);
  }
}
