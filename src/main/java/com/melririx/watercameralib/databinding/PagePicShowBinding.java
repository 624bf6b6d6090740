/*
 * Gives typed access to the views of page_pic_show that have an id, and offers the static ways to
 * obtain a binding for that layout. Each overload without a component argument fills in
 * DataBindingUtil's default component and calls its deprecated twin. That twin asks
 * ViewDataBinding either to inflate R.layout.page_pic_show or to bind a view already inflated from
 * it, then casts the result. The concrete subclass finds the two views and passes them to this
 * constructor.
 */
package com.melririx.watercameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melririx.watercameralib.R;

/**
 * Holds every view in R.layout.page_pic_show that has an id, each assigned once in the constructor.
 */
public abstract class PagePicShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass in this package
   * passes 0 because it observes nothing.
   */
  public PagePicShowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView empty, RecyclerView rcvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.rcvData = rcvData;
  }

  public static PagePicShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagePicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagePicShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view's root if there is one; otherwise it builds
    // one for that view tree.
    return (PagePicShowBinding)bind(component, view, R.layout.page_pic_show);
  }

  @Deprecated
  @NonNull
  public static PagePicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    return (PagePicShowBinding)inflateInternal(inflater, R.layout.page_pic_show, root, attachToRoot, component);
  }

  @NonNull
  public static PagePicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagePicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root detached, and its layout_ attributes get no
    // parent-derived layout parameters.
    return (PagePicShowBinding)inflateInternal(inflater, R.layout.page_pic_show, null, false, component);
  }
}
