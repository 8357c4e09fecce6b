/*
 * Exposes the views of the activity_checkin_pay layout to code and holds one layout variable of
 * type CheckInPayActivity. The static inflate methods build the view tree and its binding
 * together, and bind wraps a tree that is already inflated. Both paths return a concrete subclass
 * that fills amount through the protected constructor and implements setActivity. getActivity
 * returns whatever value was last stored.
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

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.login.CheckInPayActivity;

/**
 * Generated binding for R.layout.activity_checkin_pay: the amount view and the activity variable.
 */
public abstract class ActivityCheckinPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  /**
   * Holds the last value given to setActivity, and stays null until one is set.
   */
  @Bindable
  protected CheckInPayActivity mActivity;

  protected ActivityCheckinPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
  }

  /**
   * The concrete subclass decides whether a new value leads to any view being redrawn.
   */
  public abstract void setActivity(@Nullable CheckInPayActivity activity);

  @Nullable
  public CheckInPayActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCheckinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one has been
    // registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckinPayBinding>inflateInternal(inflater, R.layout.activity_checkin_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckinPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the root comes back detached, with no
    // layout params from a parent.
    return ViewDataBinding.<ActivityCheckinPayBinding>inflateInternal(inflater, R.layout.activity_checkin_pay, null, false, component);
  }

  public static ActivityCheckinPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckinPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view is expected to be the root of an activity_checkin_pay tree.
    return (ActivityCheckinPayBinding)bind(component, view, R.layout.activity_checkin_pay);
  }
}
