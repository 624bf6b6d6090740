/*
 * Holds and builds the binding for the item_my row. The bind and inflate overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms. Those forms call the ViewDataBinding helpers with R.layout.item_my and cast the result to
 * this type. The constructor stores the single TextView in a final field, so it stays the same for
 * the binding's life.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * Holds the label of one R.layout.item_my row.
 */
public abstract class ItemMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  public ItemMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static ItemMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_my instead of inflating a new one.
    return (ItemMyBinding)bind(component, view, R.layout.item_my);
  }

  @Deprecated
  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMyBinding)inflateInternal(inflater, R.layout.item_my, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return (ItemMyBinding)inflateInternal(inflater, R.layout.item_my, null, false, component);
  }
}
