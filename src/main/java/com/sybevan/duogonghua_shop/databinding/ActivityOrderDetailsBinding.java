/*
 * Exposes the goods RecyclerView and the status TextView of the activity_order_details layout, and
 * holds one OrderDescBean layout variable. The static inflate and bind methods return a concrete
 * subclass that supplies the two views and implements setData. That subclass, not this class,
 * turns the bean's fields into text. getData returns the last bean stored, or null before any has
 * been set.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.bean.OrderDescBean;

/**
 * Generated binding for R.layout.activity_order_details: the goods list, the status text and the
 * data variable whose fields fill the order texts.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sonList;

  @NonNull
  public final TextView status;

  /**
   * Holds the bean last passed to setData. Concrete subclasses read it during their binding pass.
   */
  @Bindable
  protected OrderDescBean mData;

  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sonList, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sonList = sonList;
    this.status = status;
  }

  /**
   * A null bean is allowed. The subclass then clears the bound texts.
   */
  public abstract void setData(@Nullable OrderDescBean data);

  @Nullable
  public OrderDescBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the tree from R.layout.activity_order_details and returns its binding. attachToRoot
    // decides whether the root is added to root.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view is expected to be the root of an activity_order_details tree.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
