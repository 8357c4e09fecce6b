/*
 * Declares the typed binding for the check-in information layout. Eight views are exposed as final
 * fields: three images, four text fields and a LinearLayout named progressBar. It holds one
 * bindable activity variable with an abstract setter and a getter. Static factories either inflate
 * the layout or bind an existing view through ViewDataBinding.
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
import com.sybevan.duogonghua_shop.login.CheckInInformationActivity;

public abstract class ActivityCheckinInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView busineAddress;

  @NonNull
  public final TextView busineCode;

  @NonNull
  public final TextView busineName;

  @NonNull
  public final TextView busineTime;

  @NonNull
  public final ImageView frontImg;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageView yyzzImage;

  /**
   * Written only through the subclass's setActivity; the getter returns whatever was last stored,
   * or null before the first call.
   */
  @Bindable
  protected CheckInInformationActivity mActivity;

  /**
   * Called by the generated subclass after it has located each view; _localFieldCount is how many
   * observable fields that subclass tracks.
   */
  protected ActivityCheckinInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, TextView busineAddress, TextView busineCode,
      TextView busineName, TextView busineTime, ImageView frontImg, LinearLayout progressBar,
      ImageView yyzzImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.busineAddress = busineAddress;
    this.busineCode = busineCode;
    this.busineName = busineName;
    this.busineTime = busineTime;
    this.frontImg = frontImg;
    this.progressBar = progressBar;
    this.yyzzImage = yyzzImage;
  }

  public abstract void setActivity(@Nullable CheckInInformationActivity activity);

  @Nullable
  public CheckInInformationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCheckinInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckinInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_checkin_information and returns its binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCheckinInformationBinding>inflateInternal(inflater, R.layout.activity_checkin_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckinInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckinInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root view.
    return ViewDataBinding.<ActivityCheckinInformationBinding>inflateInternal(inflater, R.layout.activity_checkin_information, null, false, component);
  }

  @NonNull
  public static ActivityCheckinInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckinInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from activity_checkin_information, and casts the result to
    // this type.
    return (ActivityCheckinInformationBinding)bind(component, view, R.layout.activity_checkin_information);
  }
}
