/*
 * Binds the item_goodsmanage_goods layout through the data binding library. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The two-argument form inflates with no parent and
 * attachToRoot false. bind wraps a view that is already inflated from this layout and casts the
 * result to this type.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.R;

/**
 * Generated binding for R.layout.item_goodsmanage_goods. The rows are inflated without it, so it
 * holds the root only.
 */
public abstract class ItemGoodsmanageGoodsBinding extends ViewDataBinding {

  /**
   * Only subclasses construct it; the three arguments go straight to ViewDataBinding.
   */
  protected ItemGoodsmanageGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGoodsmanageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot true only when root is non-null and the inflated view should be added to
    // it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsmanageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsmanageGoodsBinding>inflateInternal(inflater, R.layout.item_goodsmanage_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsmanageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsmanageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsmanageGoodsBinding>inflateInternal(inflater, R.layout.item_goodsmanage_goods, null, false, component);
  }

  /**
   * For a view inflated elsewhere from this layout; the default component is used.
   */
  public static ItemGoodsmanageGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsmanageGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsmanageGoodsBinding)bind(component, view, R.layout.item_goodsmanage_goods);
  }
}
