/*
 * Abstract binding for the activity_add_account layout that exposes eleven views as final fields
 * and two bindable variables, activity and isdefault. Subclasses implement the two setters, and
 * the getters here just return the last value stored in mActivity or mIsdefault. The static
 * inflate and bind overloads all target the activity_add_account resource. Those without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.user.AddAccountActivity;

public abstract class ActivityAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText ailipayAccount;

  @NonNull
  public final EditText ailipayName;

  @NonNull
  public final LinearLayout alipayView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final LinearLayout bankView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBank;

  /**
   * Null until a subclass setter stores an AddAccountActivity here; getActivity returns it
   * unchanged.
   */
  @Bindable
  protected AddAccountActivity mActivity;

  /**
   * Kept as a String, not a boolean, so null means it was never set.
   */
  @Bindable
  protected String mIsdefault;

  /**
   * Views arrive in the same order as the fields are declared and each is assigned once;
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ailipayAccount, EditText ailipayName, LinearLayout alipayView, TextView bankName,
      LinearLayout bankView, CheckBox checkbox, EditText etCode, EditText etConPwd, EditText etPhone,
      TextView tvAlipay, TextView tvBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ailipayAccount = ailipayAccount;
    this.ailipayName = ailipayName;
    this.alipayView = alipayView;
    this.bankName = bankName;
    this.bankView = bankView;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etConPwd = etConPwd;
    this.etPhone = etPhone;
    this.tvAlipay = tvAlipay;
    this.tvBank = tvBank;
  }

  public abstract void setActivity(@Nullable AddAccountActivity activity);

  /**
   * This is a binding-variable getter, not the Android activity hosting the view, and it returns
   * null before setActivity runs.
   */
  @Nullable
  public AddAccountActivity getActivity() {
    return mActivity;
  }

  public abstract void setIsdefault(@Nullable String isdefault);

  @Nullable
  public String getIsdefault() {
    return mIsdefault;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, null, false, component);
  }

  public static ActivityAddAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_add_account layout for this cast to succeed.
    return (ActivityAddAccountBinding)bind(component, view, R.layout.activity_add_account);
  }
}
