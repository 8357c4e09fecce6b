/*
 * Declares the shop logo ImageView and a bindable ShopMsgBean for the activity_shop_manage layout,
 * with static factories that inflate or attach that layout. Each factory ends in a ViewDataBinding
 * helper given R.layout.activity_shop_manage, which returns the concrete binding. The bean setter
 * is abstract, and the getter returns the protected field that the setter fills.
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
import com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean;

public abstract class ActivityShopManageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView shopLogo;

    /**
     * Only read here through getShopBean; the subclass setter assigns it.
     */
    @Bindable
    protected ShopMsgBean mShopBean;

    protected ActivityShopManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView shopLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopLogo = shopLogo;
    }

    public abstract void setShopBean(@Nullable ShopMsgBean shopBean);

    @Nullable
    public ShopMsgBean getShopBean() {
        return mShopBean;
    }

    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, then delegates to the overload that takes a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShopManageBinding>inflateInternal(inflater, R.layout.activity_shop_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and no attach flag, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<ActivityShopManageBinding>inflateInternal(inflater, R.layout.activity_shop_manage, null, false, component);
    }

    public static ActivityShopManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view using the activity_shop_manage
        // layout id, then casts the result.
        return (ActivityShopManageBinding)bind(component, view, R.layout.activity_shop_manage);
    }
}
