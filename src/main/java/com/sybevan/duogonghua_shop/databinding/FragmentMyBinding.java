/*
 * Declares the "my" fragment's view references and its single bindable variable, userData. The
 * concrete subclass implements the setter so that setting userData redraws the bound texts. The
 * eighteen view fields are filled once by the constructor, in its parameter order. Static inflate
 * and bind methods create or attach the binding for R.layout.fragment_my, passing
 * DataBindingUtil's default component when none is given.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;

/**
 * Generated binding for R.layout.fragment_my. The fields are its views with ids, and userData is
 * its only variable.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout applyCash;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final LinearLayout cashRecord;

  @NonNull
  public final LinearLayout cashaccount;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final TextView exitlogout;

  @NonNull
  public final ImageView headImag;

  @NonNull
  public final LinearLayout income;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final TextView marginAmount;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout shopDeposit;

  @NonNull
  public final LinearLayout shopManage;

  @NonNull
  public final TextView shopNameNologin;

  @NonNull
  public final LinearLayout updataPwd;

  @NonNull
  public final LinearLayout waitView;

  @NonNull
  public final LinearLayout ysxy;

  @Bindable
  protected UserBean.DataBean mUserData;

  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout about, LinearLayout applyCash, LinearLayout callPhone, LinearLayout cashRecord,
      LinearLayout cashaccount, TextView exitLogin, TextView exitlogout, ImageView headImag,
      LinearLayout income, LinearLayout llBalance, TextView marginAmount, TextView phone,
      LinearLayout shopDeposit, LinearLayout shopManage, TextView shopNameNologin,
      LinearLayout updataPwd, LinearLayout waitView, LinearLayout ysxy) {
    // The local field count comes from the subclass. FragmentMyBindingImpl passes 0, so no
    // observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.applyCash = applyCash;
    this.callPhone = callPhone;
    this.cashRecord = cashRecord;
    this.cashaccount = cashaccount;
    this.exitLogin = exitLogin;
    this.exitlogout = exitlogout;
    this.headImag = headImag;
    this.income = income;
    this.llBalance = llBalance;
    this.marginAmount = marginAmount;
    this.phone = phone;
    this.shopDeposit = shopDeposit;
    this.shopManage = shopManage;
    this.shopNameNologin = shopNameNologin;
    this.updataPwd = updataPwd;
    this.waitView = waitView;
    this.ysxy = ysxy;
  }

  /**
   * FragmentMyBindingImpl stores the value in mUserData, sets a dirty bit and requests a rebind.
   * Null is accepted and resets the texts.
   */
  public abstract void setUserData(@Nullable UserBean.DataBean userData);

  @Nullable
  public UserBean.DataBean getUserData() {
    // Returns whatever was last set, or null before any call.
    return mUserData;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the no-parent variant below, and both call
    // inflateInternal with fragment_my.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_my layout.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
