/*
 * Connects a ShopMsgBean to the shop management form in both directions. The constructor maps the
 * inflated layout into view slots, keeps the three EditTexts and calls invalidateAll. The first
 * executeBindings then copies the bean's name, phone and address into those fields and attaches
 * one text watcher to each. After that, every edit fires the matching InverseBindingListener,
 * which reads the field's current text and writes it into whichever bean mShopBean holds at that
 * moment. Replacing the bean through setShopBean requests a rebind that pushes the new bean's
 * values out to the views.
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

import com.sybevan.duogonghua_shop.BR;
import com.sybevan.duogonghua_shop.R;

/**
 * Binds shopBean.mname, shopBean.mphone and shopBean.address two-way to three EditTexts (slots 1
 * to 3). Dirty bits: 0x1 means the bean was replaced and 0x2 means full invalidation.
 */
public class ActivityShopManageBindingImpl extends ActivityShopManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the only view looked up by id. Slots 1 to 3 have no entry here; mapBindings
        // fills them from the views' binding tags.
        sViewsWithIds.put(R.id.shopLogo, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of shopBean.mname
            //         is shopBean.setMname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // shopBean != null
            boolean shopBeanJavaLangObjectNull = false;
            // shopBean
            com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean shopBean = mShopBean;

            // The bean is read once into a local, so the null check and the setter act on the same
            // object even if setShopBean runs in between. With no bean, the typed text stays only
            // in the view and is stored nowhere.
            shopBeanJavaLangObjectNull = (shopBean) != (null);
            if (shopBeanJavaLangObjectNull) {
                shopBean.setMname(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as the name listener, but reading the phone EditText and calling setMphone.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of shopBean.mphone
            //         is shopBean.setMphone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // shopBean != null
            boolean shopBeanJavaLangObjectNull = false;
            // shopBean
            com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean shopBean = mShopBean;

            shopBeanJavaLangObjectNull = (shopBean) != (null);
            if (shopBeanJavaLangObjectNull) {
                shopBean.setMphone(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back again, for the address EditText and setAddress.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of shopBean.address
            //         is shopBean.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // shopBean != null
            boolean shopBeanJavaLangObjectNull = false;
            // shopBean
            com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean shopBean = mShopBean;

            shopBeanJavaLangObjectNull = (shopBean) != (null);
            if (shopBeanJavaLangObjectNull) {
                shopBean.setAddress(callbackArg_0);
            }
        }
    };

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings. After
     * construction only bits 0x1 and 0x2 are used.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root (0), the three bound EditTexts (1 to 3) and shopLogo (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShopManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. With none, onFieldChange always returns false,
        // and only setShopBean or invalidateAll can trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is held in a field, so the views' tags are left empty
        // after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass both fills the three fields and installs their text
        // watchers.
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
            // Any set bit counts as a pending rebind, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the shopBean id is accepted. Any other id returns false and leaves all state
            // unchanged.
            if (BR.shopBean == variableId) {
                setShopBean((com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopBean(@Nullable com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean ShopBean) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mShopBean after clearing the flags, sees the new bean. A null bean is allowed and clears
        // all three fields.
        this.mShopBean = ShopBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together under the lock. A change that arrives during
            // this pass therefore sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shopBean.mname
        java.lang.String shopBeanMname = null;
        // shopBean.mphone
        java.lang.String shopBeanMphone = null;
        // shopBean.address
        java.lang.String shopBeanAddress = null;
        // shopBean
        com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean shopBean = mShopBean;

        // 0x3 matches both a bean swap and a full invalidation. Example: after only setShopBean,
        // dirtyFlags is 0x1, so this branch runs and the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the three strings stay null, so each EditText is set from null.
                if (shopBean != null) {
                    // read shopBean.mname
                    shopBeanMname = shopBean.getMname();
                    // read shopBean.mphone
                    shopBeanMphone = shopBean.getMphone();
                    // read shopBean.address
                    shopBeanAddress = shopBean.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, shopBeanMname);
            TextViewBindingAdapter.setText(this.mboundView2, shopBeanMphone);
            TextViewBindingAdapter.setText(this.mboundView3, shopBeanAddress);
        }
        // Watchers are installed only on full invalidation (0x2). After a bean swap (0x1) the
        // listeners already attached keep working, because they read mShopBean on every change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): shopBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
