/*
 * Connects the add-account layout to an AddAccountActivity in both directions. executeBindings
 * copies the activity's cardnum, branch and name fields into five EditTexts and wires the button
 * at slot 6 to the activity's addAccount method. Five InverseBindingListeners copy typed text back
 * into those same fields. A long of dirty flags, guarded by synchronized(this), records what
 * changed: setActivity and invalidateAll set bits and request a rebind, and executeBindings takes
 * and clears the bits before touching views. Two pairs of views share a source: cardnum feeds
 * ailipayAccount and etCode, and name feeds ailipayName and etPhone.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.sybevan.duogonghua_shop.BR;
import com.sybevan.duogonghua_shop.R;

public class ActivityAddAccountBindingImpl extends ActivityAddAccountBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag take array slots 7 to 12; slots 0 to 6 hold
        // the bound views that the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank, 7);
        sViewsWithIds.put(R.id.tv_alipay, 8);
        sViewsWithIds.put(R.id.bankView, 9);
        sViewsWithIds.put(R.id.bankName, 10);
        sViewsWithIds.put(R.id.alipayView, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView6;

    public ActivityAddAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 used below;
        // the root LinearLayout is slot 0 and the button is slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate each bound view, so the
        // view tags are left free.
        this.ailipayAccount.setTag(null);
        this.ailipayName.setTag(null);
        this.etCode.setTag(null);
        this.etConPwd.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings both fills the texts and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. 0x4 on its own still
                // matches the 0x6 mask in executeBindings, so a full rebind refreshes the texts
                // and the click listener and also re-adds the watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending activity change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isdefault and BR.activity belong to this layout. Any other id returns false so
        // the caller can tell the variable was not applied.
        if (BR.isdefault == variableId) {
            setIsdefault((java.lang.String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.sybevan.duogonghua_shop.user.AddAccountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsdefault(@Nullable java.lang.String Isdefault) {
        this.mIsdefault = Isdefault;
    }
    @Override
    public void setActivity(@Nullable com.sybevan.duogonghua_shop.user.AddAccountActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read cardnum, branch and name from the new
            // activity. It does not re-add the text watchers, because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered (local field count 0), so
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardnum = null;
        java.lang.String branch = null;
        java.lang.String name = null;
        // mActivity is read once, so all values and the listener come from the same activity even
        // if setActivity runs meanwhile.
        com.sybevan.duogonghua_shop.user.AddAccountActivity activity = mActivity;
        // The OnClickListenerImpl is created once and reused; setValue only swaps the activity it
        // forwards to.
        OnClickListenerImpl mActivityAddAccountAndroidViewViewOnClickListener = null;

        // 0x6 covers the activity bit and the full-rebind bit. With a null activity the three
        // strings and the listener stay null, so every text is set to null and the button loses
        // its click listener.
        if ((dirtyFlags & 0x6L) != 0) {
                if (activity != null) {
                    // read activity.cardnum
                    cardnum = activity.cardnum;
                    // read activity.branch
                    branch = activity.branch;
                    // read activity.name
                    name = activity.name;
                    // read activity::addAccount
                    mActivityAddAccountAndroidViewViewOnClickListener = (((mActivityAddAccountAndroidViewViewOnClickListenerImpl == null) ? (mActivityAddAccountAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl()) : mActivityAddAccountAndroidViewViewOnClickListenerImpl).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ailipayAccount, cardnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ailipayName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, cardnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConPwd, branch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, name);
            // A null listener here, when no activity is bound, detaches the click handler.
            this.mboundView6.setOnClickListener(mActivityAddAccountAndroidViewViewOnClickListener);
        }
        // Watchers are attached only on a full rebind, so each EditText gets its
        // InverseBindingListener once per invalidateAll rather than on every activity change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ailipayAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ailipayAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ailipayName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ailipayNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sybevan.duogonghua_shop.user.AddAccountActivity value;
        public OnClickListenerImpl setValue(com.sybevan.duogonghua_shop.user.AddAccountActivity value) {
            this.value = value;
            // Returning null for a null activity means executeBindings installs no listener at
            // all, rather than one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only inside its
            // activity != null check.
            this.value.addAccount(arg0); 
        }
    }
    private OnClickListenerImpl mActivityAddAccountAndroidViewViewOnClickListenerImpl;
    /**
     * Runs on each text change of ailipayAccount and writes the text into activity.cardnum. It
     * only assigns the field: it sets no dirty bit and requests no rebind, so etCode, which shows
     * the same field, keeps its old text until the next rebind.
     */
    private InverseBindingListener ailipayAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.cardnum
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ailipayAccount);
            com.sybevan.duogonghua_shop.user.AddAccountActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            // Edits made while no activity is bound are dropped.
            if (activityJavaLangObjectNull) {
                activity.cardnum = callbackArg_0;
            }
        }
    };
    /**
     * Writes ailipayName's text into activity.name, the same field etPhone writes, so whichever
     * view was edited last decides the stored name.
     */
    private InverseBindingListener ailipayNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ailipayName);
            com.sybevan.duogonghua_shop.user.AddAccountActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.name = callbackArg_0;
            }
        }
    };
    /**
     * Mirrors the ailipayAccount listener; both write activity.cardnum, so the later edit wins.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.cardnum
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            boolean activityJavaLangObjectNull = false;
            com.sybevan.duogonghua_shop.user.AddAccountActivity activity = mActivity;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.cardnum = callbackArg_0;
            }
        }
    };
    /**
     * Only etConPwd feeds activity.branch.
     */
    private InverseBindingListener etConPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.branch
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConPwd);
            com.sybevan.duogonghua_shop.user.AddAccountActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.branch = callbackArg_0;
            }
        }
    };
    /**
     * Pairs with the ailipayName listener on activity.name.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.sybevan.duogonghua_shop.user.AddAccountActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.name = callbackArg_0;
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: activity
        0x4L: full rebind (text watchers)
    flag mapping end*/
}
