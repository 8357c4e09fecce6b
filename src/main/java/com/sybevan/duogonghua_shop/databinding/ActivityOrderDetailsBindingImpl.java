/*
 * Copies the fields of an OrderDescBean into the order details layout's text views in one pass.
 * setData stores the bean, sets bit 0x1 and schedules a rebind, while invalidateAll sets 0x2
 * instead. executeBindings takes and clears the flags under the lock. If either bit was set, it
 * reads all eleven getters and writes the results to views 1 to 11. The status text and the goods
 * list are only located here; code holding the binding fills them. Only a bean passed through
 * setData reaches the views: edits inside the bean do not redraw until setData or invalidateAll is
 * called again.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sybevan.duogonghua_shop.BR;
import com.sybevan.duogonghua_shop.R;

/**
 * Fills eleven TextViews (slots 1 to 11) from the OrderDescBean data variable: number, order time,
 * delivery time, warehouse name and address, buyer, amount, total, article number and logistics.
 * Dirty bits: 0x1 means data was replaced and 0x2 means full invalidation.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound text take the slots after the eleven bound TextViews:
        // status is 12 and sonList is 13.
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.sonList, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;

    /**
     * -1 sets both bits. The constructor's call to invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root (0), eleven bound TextViews (1 to 11), status (12) and sonList (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 11 have no ids; mapBindings finds them through the marker tags the layout
        // gives them, which are cleared after each cast.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root so a later bind returns it without mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped. 0x2 alone still passes
                // the 0x3 test in executeBindings, so every text is refreshed either way.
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
            // Any other id leaves the binding untouched and returns false.
            if (BR.data == variableId) {
                setData((com.sybevan.duogonghua_shop.apphttp.bean.OrderDescBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sybevan.duogonghua_shop.apphttp.bean.OrderDescBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs the bit so a pending 0x2 survives. For example, invalidateAll followed by
            // setData gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that data changed. The views themselves wait for the
        // scheduled pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed (the local field count is 0), so edits made through its own
        // setters never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags as one step under the lock. A setData that arrives after
            // this point sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.hoid
        java.lang.String dataHoid = null;
        // data.credate
        java.lang.String dataCredate = null;
        // data.time
        java.lang.String dataTime = null;
        // data.wName
        java.lang.String dataWName = null;
        // data.wAddress
        java.lang.String dataWAddress = null;
        // data.wAddrdesc
        java.lang.String dataWAddrdesc = null;
        // data.uName
        java.lang.String dataUName = null;
        // data.amount
        java.lang.String dataAmount = null;
        // data.total
        java.lang.String dataTotal = null;
        // data.articleNum
        java.lang.String dataArticleNum = null;
        // data.logistics
        java.lang.String dataLogistics = null;
        // data
        com.sybevan.duogonghua_shop.apphttp.bean.OrderDescBean data = mData;

        // The mask 0x3 covers both bits. After setData alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // which is not zero, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every local stays null, so all eleven views are given null
                // text, which a TextView shows as empty, rather than keeping their old values.
                if (data != null) {
                    // read data.hoid
                    dataHoid = data.getHoid();
                    // read data.credate
                    dataCredate = data.getCredate();
                    // read data.time
                    dataTime = data.getTime();
                    // read data.wName
                    dataWName = data.getwName();
                    // read data.wAddress
                    dataWAddress = data.getwAddress();
                    // read data.wAddrdesc
                    dataWAddrdesc = data.getwAddrdesc();
                    // read data.uName
                    dataUName = data.getuName();
                    // read data.amount
                    dataAmount = data.getAmount();
                    // read data.total
                    dataTotal = data.getTotal();
                    // read data.articleNum
                    dataArticleNum = data.getArticleNum();
                    // read data.logistics
                    dataLogistics = data.getLogistics();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, dataHoid);
            // Slot n takes the nth string read above. Adding a field means adding a slot in the
            // layout, a local, a read and a setText, all in the same order.
            TextViewBindingAdapter.setText(this.mboundView2, dataCredate);
            TextViewBindingAdapter.setText(this.mboundView3, dataTime);
            TextViewBindingAdapter.setText(this.mboundView4, dataWName);
            TextViewBindingAdapter.setText(this.mboundView5, dataWAddress);
            TextViewBindingAdapter.setText(this.mboundView6, dataWAddrdesc);
            TextViewBindingAdapter.setText(this.mboundView7, dataUName);
            TextViewBindingAdapter.setText(this.mboundView8, dataAmount);
            TextViewBindingAdapter.setText(this.mboundView9, dataTotal);
            TextViewBindingAdapter.setText(this.mboundView10, dataArticleNum);
            // Runs under the same mask as the reads, so the views never receive locals that were
            // skipped.
            TextViewBindingAdapter.setText(this.mboundView11, dataLogistics);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
