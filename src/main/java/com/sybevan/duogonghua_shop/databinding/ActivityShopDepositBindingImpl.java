/*
 * Binds a MarginAmountBean's amount to one TextView in both directions for the
 * activity_shop_deposit layout. setMarginAmountBean marks bit 0x1 and schedules a rebind, after
 * which executeBindings copies getAmount() into the TextView in slot 1. invalidateAll marks bit
 * 0x2, which also attaches a text watcher that feeds edits back through setAmount. The constructor
 * calls invalidateAll, so the first pass does both.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sybevan.duogonghua_shop.R;

public class ActivityShopDepositBindingImpl extends ActivityShopDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and the list are found by id and placed in slots 2 and 3 of the four-slot
        // bindings array.
        sViewsWithIds.put(R.id.titleName, 2);
        sViewsWithIds.put(R.id.rv_record, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies edited text back into the bean through setAmount; when no bean is set the text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of marginAmountBean.amount
            //         is marginAmountBean.setAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // marginAmountBean != null
            boolean marginAmountBeanJavaLangObjectNull = false;
            // marginAmountBean
            com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean marginAmountBean = mMarginAmountBean;



            marginAmountBeanJavaLangObjectNull = (marginAmountBean) != (null);
            if (marginAmountBeanJavaLangObjectNull) {




                marginAmountBean.setAmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x1 means the bean was replaced and bit 0x2 means a full refresh. The constructor's
     * invalidateAll overwrites the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShopDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Keeps the root and the amount TextView locally and clears the tags that mapBindings used
        // to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Only id 7 is accepted, the same id the setter later notifies with. Any other id
            // returns false and stores nothing, and a value of the wrong type throws
            // ClassCastException in the cast.
            if (7 == variableId) {
                setMarginAmountBean((com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarginAmountBean(@Nullable com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean MarginAmountBean) {
        this.mMarginAmountBean = MarginAmountBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 7 first, then schedules the pass that reads the new bean.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the field count is 0). A
        // setAmount call made from code therefore reaches the view only after another setter call
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // marginAmountBean
        com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean marginAmountBean = mMarginAmountBean;
        // marginAmountBean != null
        boolean marginAmountBeanJavaLangObjectNull = false;
        // marginAmountBean.amount
        java.lang.String marginAmountBeanAmount = null;


        marginAmountBeanJavaLangObjectNull = (marginAmountBean) != (null);
        // Mask 0x3 covers both bits. Example: flags of 0x2 with no bean skip getAmount, so the
        // TextView below receives null text.
        if ((dirtyFlags & 0x3L) != 0 && marginAmountBeanJavaLangObjectNull) {


            marginAmountBeanAmount = marginAmountBean.getAmount();
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, marginAmountBeanAmount);
        }
        // Only the full-refresh bit attaches the watcher, so replacing the bean alone does not add
        // another one.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
}
