/*
 * Exposes the goods edit form's six views as public fields and offers static inflate and bind
 * entry points for R.layout.activity_updata. Every inflate overload ends in inflateInternal with
 * that layout id. The overloads without a component pass DataBindingUtil's default component, and
 * the ones without a parent inflate with no parent and without attaching. bind wraps a view that
 * was already inflated from the same layout.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.R;

/**
 * Generated binding for R.layout.activity_updata: the goods edit form's views with ids. It has no
 * variables.
 */
public abstract class ActivityUpdataBinding extends ViewDataBinding {
  @NonNull
  public final EditText desc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final EditText newPrice;

  @NonNull
  public final EditText oldPrice;

  @NonNull
  public final EditText stock;

  protected ActivityUpdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText desc, EditText etName, ImageView goodsIcon, EditText newPrice, EditText oldPrice,
      EditText stock) {
    // The fields are final and assigned only here, from the slots the concrete subclass maps.
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.etName = etName;
    this.goodsIcon = goodsIcon;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.stock = stock;
  }

  @NonNull
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataBinding>inflateInternal(inflater, R.layout.activity_updata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the returned root is detached and the caller must add it to a
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataBinding>inflateInternal(inflater, R.layout.activity_updata, null, false, component);
  }

  public static ActivityUpdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_updata; the layout id decides which
    // binding class is built for it.
    return (ActivityUpdataBinding)bind(component, view, R.layout.activity_updata);
  }
}
