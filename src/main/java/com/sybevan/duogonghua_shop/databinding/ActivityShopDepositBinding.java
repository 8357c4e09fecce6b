/*
 * Declares the typed view handles and the bindable MarginAmountBean for the activity_shop_deposit
 * layout, plus static factories that inflate or attach that layout. Every inflate and bind
 * overload ends in a ViewDataBinding helper that is given R.layout.activity_shop_deposit and
 * returns the concrete binding. setMarginAmountBean is left abstract for the subclass, while the
 * getter reads the shared protected field that the subclass setter fills.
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
import com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean;

public abstract class ActivityShopDepositBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final TextView titleName;

    /**
     * The subclass setter writes this field, and getMarginAmountBean and the subclass's binding
     * code read it.
     */
    @Bindable
    protected MarginAmountBean mMarginAmountBean;

    protected ActivityShopDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvRecord, TextView titleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecord = rvRecord;
        this.titleName = titleName;
    }

    public abstract void setMarginAmountBean(@Nullable MarginAmountBean marginAmountBean);

    @Nullable
    public MarginAmountBean getMarginAmountBean() {
        return mMarginAmountBean;
    }

    @NonNull
    public static ActivityShopDepositBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, then delegates to the overload that takes a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopDepositBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShopDepositBinding>inflateInternal(inflater, R.layout.activity_shop_deposit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShopDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopDepositBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<ActivityShopDepositBinding>inflateInternal(inflater, R.layout.activity_shop_deposit, null, false, component);
    }

    public static ActivityShopDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopDepositBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an already inflated view using the
        // activity_shop_deposit layout id, then casts the result.
        return (ActivityShopDepositBinding)bind(component, view, R.layout.activity_shop_deposit);
    }
}
