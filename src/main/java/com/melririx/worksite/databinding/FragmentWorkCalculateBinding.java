/*
 * Exposes the four views of the fragment_work_calculate layout as public final fields, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in one of two ViewDataBinding helpers keyed by R.layout.fragment_work_calculate:
 * inflateInternal for new views and bind for existing ones. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so both forms resolve the same
 * way. FragmentWorkCalculateBindingImpl fills the fields through the constructor.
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

public abstract class FragmentWorkCalculateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * The view references are fixed here and never reassigned. _localFieldCount is the number of
   * observed fields the base class tracks, and FragmentWorkCalculateBindingImpl passes 0.
   */
  public FragmentWorkCalculateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RecyclerView recyclerView, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static FragmentWorkCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkCalculateBinding>inflateInternal(inflater, R.layout.fragment_work_calculate, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, with no parent, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentWorkCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkCalculateBinding>inflateInternal(inflater, R.layout.fragment_work_calculate, null, false, component);
  }

  /**
   * view should be the root of a fragment_work_calculate layout, because the result of the lookup
   * is cast to this type.
   */
  public static FragmentWorkCalculateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkCalculateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkCalculateBinding)bind(component, view, R.layout.fragment_work_calculate);
  }
}
