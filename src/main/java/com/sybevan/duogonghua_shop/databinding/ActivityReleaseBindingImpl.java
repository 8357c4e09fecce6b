/*
 * Connects the activity_release layout to a ReleaseGoodsViewModel in both directions. setViewmolde
 * marks dirty bit 0x1 and schedules a rebind. executeBindings then copies name, nowprice and stock
 * into three EditTexts. It also wires the five image clicks and the button to the model's
 * selPhoto1 to selPhoto5 and push methods, through listener objects it caches. Typing flows back
 * through three InverseBindingListeners, which write the text straight into the model's fields.
 * invalidateAll sets bit 0x4, the only bit that attaches those text watchers, and the constructor
 * calls it so the first pass always includes them.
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

public class ActivityReleaseBindingImpl extends ActivityReleaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that mapBindings fills; the constructor
        // reads these four views back from slots 10 to 13 and hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.className, 10);
        sViewsWithIds.put(R.id.img, 11);
        sViewsWithIds.put(R.id.bankView, 12);
        sViewsWithIds.put(R.id.attribute_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The stock EditText from slot 8 and the Button from slot 9 are held here because
     * executeBindings writes text and a click listener to them directly.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private OnClickListenerImpl mViewmoldePushAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a model and then reused; later
     * binds only retarget it to the current model through setValue.
     */
    private OnClickListenerImpl1 mViewmoldeSelPhoto5AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmoldeSelPhoto3AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmoldeSelPhoto1AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmoldeSelPhoto4AndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewmoldeSelPhoto2AndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etName once the watcher is attached and copies the text into
        // viewmolde.name; with no model set the text is dropped. The write is a plain field
        // assignment, so it sets no dirty flag and causes no rebind.
        @Override
        public void onChange() {
            // Inverse of viewmolde.name
            //         is viewmolde.name = callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewmolde != null
            boolean viewmoldeJavaLangObjectNull = false;
            // viewmolde
            com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel viewmolde = mViewmolde;



            viewmoldeJavaLangObjectNull = (viewmolde) != (null);
            if (viewmoldeJavaLangObjectNull) {




                viewmolde.name = callbackArg_0;
            }
        }
    };
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etPwd, whose text lands in viewmolde.nowprice.
        @Override
        public void onChange() {
            // Inverse of viewmolde.nowprice
            //         is viewmolde.nowprice = callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewmolde
            com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel viewmolde = mViewmolde;
            // viewmolde != null
            boolean viewmoldeJavaLangObjectNull = false;



            viewmoldeJavaLangObjectNull = (viewmolde) != (null);
            if (viewmoldeJavaLangObjectNull) {




                viewmolde.nowprice = callbackArg_0;
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the stock EditText in slot 8, writing viewmolde.stock.
        @Override
        public void onChange() {
            // Inverse of viewmolde.stock
            //         is viewmolde.stock = callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewmolde != null
            boolean viewmoldeJavaLangObjectNull = false;
            // viewmolde
            com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel viewmolde = mViewmolde;



            viewmoldeJavaLangObjectNull = (viewmolde) != (null);
            if (viewmoldeJavaLangObjectNull) {




                viewmolde.stock = callbackArg_0;
            }
        }
    };

    /**
     * Bit 0x1 means the model was replaced and bit 0x4 means a full refresh. The field starts with
     * all bits set, but the constructor's invalidateAll overwrites it with 0x4 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into a 14-slot array (slots 0 to 13), which the
     * private constructor then unpacks.
     */
    public ActivityReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Hands eleven views from fixed slots to the superclass constructor with a local field count
     * of 0, then keeps the remaining three in this class.
     */
    private ActivityReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.etName.setTag(null);
        this.etPwd.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.img4.setTag(null);
        this.img5.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass, so the text watchers are attached even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags: every block in executeBindings tests mask 0x5 or 0x4,
        // so 0x4 alone already refreshes everything that 0x1 would.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do.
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
            // Returns false for any id other than viewmolde or images. Both casts are unchecked,
            // so a value of the wrong type throws ClassCastException here.
            if (BR.viewmolde == variableId) {
                setViewmolde((com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel) variable);
        }
        else if (BR.images == variableId) {
            setImages((java.util.ArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmolde(@Nullable com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel Viewmolde) {
        // Order: store the model, mark bit 0x1 under the lock, notify observers of the viewmolde
        // property, then schedule the pass that reads the new model.
        this.mViewmolde = Viewmolde;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmolde);
        super.requestRebind();
    }
    @Override
    public void setImages(@Nullable java.util.ArrayList Images) {
        // Stores the list without setting a dirty bit or requesting a rebind, so this call
        // refreshes no view.
        this.mImages = Images;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes
        // inside the model reach the views only after another setViewmolde or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewmolde that arrives mid-pass sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmolde != null
        boolean viewmoldeJavaLangObjectNull = false;
        // viewmolde.name
        java.lang.String viewmoldeName = null;
        // viewmolde::push
        OnClickListenerImpl viewmoldePushAndroidViewViewOnClickListenerSetValueViewmoldePush = null;
        // viewmolde::selPhoto1 .. viewmolde::selPhoto5
        OnClickListenerImpl3 viewmoldeSelPhoto1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewmoldeSelPhoto2AndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmoldeSelPhoto3AndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewmoldeSelPhoto4AndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmoldeSelPhoto5AndroidViewViewOnClickListener = null;
        // viewmolde.stock
        java.lang.String viewmoldeStock = null;
        // viewmolde.nowprice
        java.lang.String viewmoldeNowprice = null;
        // viewmolde
        com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel viewmolde = mViewmolde;


        viewmoldeJavaLangObjectNull = (viewmolde) != (null);
        // Reads the model only when bit 0x1 or 0x4 is set and a model exists. Example:
        // setViewmolde right after construction leaves the flags at 0x5, so this block, the text
        // block and the watcher block all run.
        if ((dirtyFlags & 0x5L) != 0 && viewmoldeJavaLangObjectNull) {





            if (mViewmoldePushAndroidViewViewOnClickListener == null) {
                mViewmoldePushAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue is only reached with a non-null model here, so it returns the listener
            // itself, now aimed at the current viewmolde.
            viewmoldePushAndroidViewViewOnClickListenerSetValueViewmoldePush = mViewmoldePushAndroidViewViewOnClickListener.setValue(viewmolde);


            viewmoldeStock = viewmolde.stock;

            if (mViewmoldeSelPhoto5AndroidViewViewOnClickListener == null) {
                mViewmoldeSelPhoto5AndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            viewmoldeSelPhoto5AndroidViewViewOnClickListener = mViewmoldeSelPhoto5AndroidViewViewOnClickListener.setValue(viewmolde);

            if (mViewmoldeSelPhoto3AndroidViewViewOnClickListener == null) {
                mViewmoldeSelPhoto3AndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            viewmoldeSelPhoto3AndroidViewViewOnClickListener = mViewmoldeSelPhoto3AndroidViewViewOnClickListener.setValue(viewmolde);

            if (mViewmoldeSelPhoto1AndroidViewViewOnClickListener == null) {
                mViewmoldeSelPhoto1AndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            viewmoldeSelPhoto1AndroidViewViewOnClickListener = mViewmoldeSelPhoto1AndroidViewViewOnClickListener.setValue(viewmolde);


            viewmoldeName = viewmolde.name;

            if (mViewmoldeSelPhoto4AndroidViewViewOnClickListener == null) {
                mViewmoldeSelPhoto4AndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            viewmoldeSelPhoto4AndroidViewViewOnClickListener = mViewmoldeSelPhoto4AndroidViewViewOnClickListener.setValue(viewmolde);

            if (mViewmoldeSelPhoto2AndroidViewViewOnClickListener == null) {
                mViewmoldeSelPhoto2AndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            viewmoldeSelPhoto2AndroidViewViewOnClickListener = mViewmoldeSelPhoto2AndroidViewViewOnClickListener.setValue(viewmolde);

            viewmoldeNowprice = viewmolde.nowprice;
        }

        // Runs even when the model is null, and the three fields then receive null text. Example:
        // setViewmolde(null) leaves the flags at 0x1, so the text is set to null and the click
        // listeners below are removed, while the watchers stay attached.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.etName, viewmoldeName);
            TextViewBindingAdapter.setText(this.etPwd, viewmoldeNowprice);
            TextViewBindingAdapter.setText(this.mboundView8, viewmoldeStock);
        }
        // Runs only on bit 0x4, so the watchers are added once per full refresh and not on every
        // model change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // Null locals, which come from an absent model, remove any earlier click listener from the
        // images and the button.
        if ((dirtyFlags & 0x5L) != 0) {

            this.img1.setOnClickListener(viewmoldeSelPhoto1AndroidViewViewOnClickListener);
            this.img2.setOnClickListener(viewmoldeSelPhoto2AndroidViewViewOnClickListener);
            this.img3.setOnClickListener(viewmoldeSelPhoto3AndroidViewViewOnClickListener);
            this.img4.setOnClickListener(viewmoldeSelPhoto4AndroidViewViewOnClickListener);
            this.img5.setOnClickListener(viewmoldeSelPhoto5AndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewmoldePushAndroidViewViewOnClickListenerSetValueViewmoldePush);
        }
    }


    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value;
        /**
         * Retargets this reusable listener. It returns null for a null model, so the view would
         * get no listener at all.
         */
        public OnClickListenerImpl setValue(com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls push on the model last given to setValue. executeBindings calls setValue only
            // with a non-null model, so value is set by the time a click arrives.
            this.value.push(arg0); 
        }
    }
    /**
     * Routes clicks to selPhoto5; executeBindings attaches it to img5.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value;
        public OnClickListenerImpl1 setValue(com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selPhoto5(arg0); 
        }
    }
    /**
     * Routes clicks to selPhoto3; executeBindings attaches it to img3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value;
        public OnClickListenerImpl2 setValue(com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selPhoto3(arg0); 
        }
    }
    /**
     * Routes clicks to selPhoto1; executeBindings attaches it to img1.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value;
        public OnClickListenerImpl3 setValue(com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selPhoto1(arg0); 
        }
    }
    /**
     * Routes clicks to selPhoto4; executeBindings attaches it to img4.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value;
        public OnClickListenerImpl4 setValue(com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selPhoto4(arg0); 
        }
    }
    /**
     * Routes clicks to selPhoto2; executeBindings attaches it to img2.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value;
        public OnClickListenerImpl5 setValue(com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selPhoto2(arg0); 
        }
    }
}
