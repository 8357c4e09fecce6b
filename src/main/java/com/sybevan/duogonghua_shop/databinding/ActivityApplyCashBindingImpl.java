/*
 * Implements the apply-cash binding. The setters for outAmount, amount and activity each set one
 * dirty bit and request a rebind. executeBindings takes and clears the bits under a lock, then
 * updates only the views whose bits are set. nowAmount shows outAmount, and etAmount shows amount
 * and writes typed text back through setAmount. The row at slot 1 forwards clicks to the
 * activity's selAccount method. The full-rebind bit 0x10 is in every mask, so invalidateAll
 * refreshes everything, and it is the only path that attaches the text watcher.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.sybevan.duogonghua_shop.BR;
import com.sybevan.duogonghua_shop.R;

public class ActivityApplyCashBindingImpl extends ActivityApplyCashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold the views found by id; slots 0 to 3 are the bound views cast in the
        // constructor.
        sViewsWithIds.put(R.id.account, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.tvRate, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityApplyCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityApplyCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.etAmount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nowAmount.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x10, so the first pass attaches the watcher
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.outAmount == variableId) {
            setOutAmount((java.lang.String) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.sybevan.duogonghua_shop.user.ApplyCashActivity) variable);
        }
        else if (BR.data == variableId) {
            setData((com.sybevan.duogonghua_shop.apphttp.bean.CashBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutAmount(@Nullable java.lang.String OutAmount) {
        this.mOutAmount = OutAmount;
        synchronized(this) {
            // 0x1 is tested only by the 0x11 mask, so a new outAmount refreshes nowAmount alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outAmount);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // 0x2 reaches only etAmount, through the 0x12 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.sybevan.duogonghua_shop.user.ApplyCashActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x4 matches the 0x14 mask, so the click binding for mboundView1 is rebuilt without
            // touching the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sybevan.duogonghua_shop.apphttp.bean.CashBean Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are tracked (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a setter called during binding
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String outAmount = mOutAmount;
        java.lang.String amount = mAmount;
        com.sybevan.duogonghua_shop.user.ApplyCashActivity activity = mActivity;
        OnClickListenerImpl mActivitySelAccountAndroidViewViewOnClickListener = null;

        // The listener is derived only when the activity or full-rebind bit is dirty and activity
        // is non-null. Otherwise it stays null, and the 0x14 step below then clears mboundView1's
        // click listener.
        if ((dirtyFlags & 0x14L) != 0) {
                if (activity != null) {
                    // read activity::selAccount
                    mActivitySelAccountAndroidViewViewOnClickListener = (((mActivitySelAccountAndroidViewViewOnClickListenerImpl == null) ? (mActivitySelAccountAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl()) : mActivitySelAccountAndroidViewViewOnClickListenerImpl).setValue(activity));
                }
        }
        // Example: setAmount("12") sets 0x2. 0x2 & 0x12 is 2, so etAmount receives "12". 0x2 &
        // 0x11 and 0x2 & 0x14 are both 0, so the other views are left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, amount);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind, so the watcher is added once per invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setOnClickListener(mActivitySelAccountAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowAmount, outAmount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.user.ApplyCashActivity value;
        public OnClickListenerImpl setValue(com.sybevan.duogonghua_shop.user.ApplyCashActivity value) {
            this.value = value;
            // A null activity yields a null listener, so no click handler that would call through
            // null is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only inside its
            // activity != null check.
            this.value.selAccount(arg0); 
        }
    }
    private OnClickListenerImpl mActivitySelAccountAndroidViewViewOnClickListenerImpl;
    private InverseBindingListener etAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of amount
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // Going through setAmount instead of assigning mAmount sets bit 0x2, notifies
            // BR.amount and requests a rebind, so etAmount is handed back the text just typed.
            setAmount(callbackArg_0);
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: outAmount
        0x2L: amount
        0x4L: activity
        0x10L: full rebind (text watcher)
    flag mapping end*/
}
