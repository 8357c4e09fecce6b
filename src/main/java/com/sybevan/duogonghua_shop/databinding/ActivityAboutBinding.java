/*
 * Abstract binding for the activity_about layout: it exposes the bgImg and logo image views and
 * one bindable variable, infoBean, whose setter is left to ActivityAboutBindingImpl. The static
 * inflate and bind overloads all resolve to the activity_about resource. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView logo;

  /**
   * Read by getInfoBean; only the subclass setter writes it, and it stays null until that setter
   * runs.
   */
  @Bindable
  protected UserBean.DataBean.FlowerEnterpriseInfoBean mInfoBean;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.logo = logo;
  }

  public abstract void setInfoBean(@Nullable UserBean.DataBean.FlowerEnterpriseInfoBean infoBean);

  @Nullable
  public UserBean.DataBean.FlowerEnterpriseInfoBean getInfoBean() {
    return mInfoBean;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_about layout for this cast to succeed.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
