/*
 * Declares the typed handle for the apply-cash layout. It exposes five views as final fields and
 * holds four bindable variables in protected fields with public getters. Static inflate and bind
 * factories create instances. The setters are abstract; the generated Impl subclass implements
 * them and decides which variables mark views for rebinding.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.bean.CashBean;
import com.sybevan.duogonghua_shop.user.ApplyCashActivity;

public abstract class ActivityApplyCashBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView amount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView nowAmount;

  @NonNull
  public final TextView tvRate;

  @Bindable
  protected String mOutAmount;

  @Bindable
  protected String mAmount;

  @Bindable
  protected ApplyCashActivity mActivity;

  @Bindable
  protected CashBean mData;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected ActivityApplyCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView amount, EditText etAmount, TextView nowAmount, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.amount = amount;
    this.etAmount = etAmount;
    this.nowAmount = nowAmount;
    this.tvRate = tvRate;
  }

  public abstract void setOutAmount(@Nullable String outAmount);

  @Nullable
  public String getOutAmount() {
    return mOutAmount;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setActivity(@Nullable ApplyCashActivity activity);

  @Nullable
  public ApplyCashActivity getActivity() {
    return mActivity;
  }

  public abstract void setData(@Nullable CashBean data);

  @Nullable
  public CashBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityApplyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; when attachToRoot is false, the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_apply_cash and returns the binding created for
    // it.
    return ViewDataBinding.<ActivityApplyCashBinding>inflateInternal(inflater, R.layout.activity_apply_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityApplyCashBinding>inflateInternal(inflater, R.layout.activity_apply_cash, null, false, component);
  }

  @NonNull
  public static ActivityApplyCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyCashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_apply_cash; the cast assumes the view came from
    // that layout.
    return (ActivityApplyCashBinding)bind(component, view, R.layout.activity_apply_cash);
  }
}
