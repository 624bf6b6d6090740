/*
 * Exposes the icon and two text views of the item_file_type layout as public final fields, with
 * static factories to inflate the layout or wrap an existing inflated view. New views go through
 * ViewDataBinding.inflateInternal and existing views through bind, both keyed by
 * R.layout.item_file_type. The overloads without a component forward the default component.
 * ItemFileTypeBindingImpl fills the fields.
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

import com.melririx.worksite.R;

public abstract class ItemFileTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns the three views once. _localFieldCount tells the base class how many observed fields
   * to track, and ItemFileTypeBindingImpl passes 0.
   */
  public ItemFileTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvDes, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the item to root. False only borrows root's layout parameters, and a
   * null root gives none.
   */
  @NonNull
  public static ItemFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileTypeBinding>inflateInternal(inflater, R.layout.item_file_type, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller adds the result to a hierarchy.
   */
  @NonNull
  public static ItemFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileTypeBinding>inflateInternal(inflater, R.layout.item_file_type, null, false, component);
  }

  /**
   * The view must be the root of an item_file_type layout for the cast to hold.
   */
  public static ItemFileTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFileTypeBinding)bind(component, view, R.layout.item_file_type);
  }
}
