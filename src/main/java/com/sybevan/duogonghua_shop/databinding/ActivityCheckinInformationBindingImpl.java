/*
 * Keeps the check-in form's two EditTexts in step with two String fields of the activity:
 * executeBindings copies the fields into the views, and inverse listeners attached as TextWatchers
 * copy each edit back. Setters and invalidateAll only set dirty bits and request a rebind;
 * executeBindings later takes the bits under the lock, pushes text when either bit is set, and
 * attaches the watchers only on a full pass.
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
 * Binds activity.fullname and activity.idcardt two-way to the two EditTexts (slots 1 and 2).
 * Dirty bits: 0x1 means the activity was replaced and 0x2 means full invalidation.
 */
public class ActivityCheckinInformationBindingImpl extends ActivityCheckinInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot mapBindings fills for that view; slots 3 to 10 become the
        // superclass fields passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yyzzImage, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.busineName, 5);
        sViewsWithIds.put(R.id.busineCode, 6);
        sViewsWithIds.put(R.id.busineAddress, 7);
        sViewsWithIds.put(R.id.busineTime, 8);
        sViewsWithIds.put(R.id.frontImg, 9);
        sViewsWithIds.put(R.id.backImg, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of slot 1 through the TextWatcher attached in executeBindings
        // and writes the text into activity.fullname; with no activity set the edit reaches no
        // field.
        @Override
        public void onChange() {
            // Inverse of activity.fullname
            //         is activity.fullname = callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.sybevan.duogonghua_shop.login.CheckInInformationActivity activity = mActivity;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                // Only the field is written and no dirty bit is set, so typing does not trigger a
                // rebind that would push the text back.
                activity.fullname = callbackArg_0;
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.idcardt
            //         is activity.idcardt = callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.sybevan.duogonghua_shop.login.CheckInInformationActivity activity = mActivity;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.idcardt = callbackArg_0;
            }
        }
    };

    /**
     * -1 sets every bit so a binding is pending from creation; the constructor's invalidateAll
     * then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCheckinInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root (0), the two bound EditTexts (1, 2) and eight id-only views (3 to 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCheckinInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The id-only views go in alphabetical id
        // order, backImg (slot 10) to yyzzImage (slot 3), so these indices must match
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which is harmless because 0x2
                // alone passes both checks in executeBindings.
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
            // Any other variable id returns false, telling the caller the layout has no such
            // variable.
            if (BR.activity == variableId) {
                setActivity((com.sybevan.duogonghua_shop.login.CheckInInformationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.sybevan.duogonghua_shop.login.CheckInInformationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full pass queued by invalidateAll is not downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // requestRebind defers executeBindings to the next frame, so several changes before then
        // are handled in one pass.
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
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity.fullname
        java.lang.String activityFullname = null;
        // activity.idcardt
        java.lang.String activityIdcardt = null;
        // activity
        com.sybevan.duogonghua_shop.login.CheckInInformationActivity activity = mActivity;

        // Example: after setActivity alone the flags are 0x1, so the text is pushed (0x1 & 0x3 =
        // 1) but the watchers are not re-attached (0x1 & 0x2 = 0); after construction they are 0x2
        // and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no activity both strings stay null, and the EditTexts are set to empty.
                if (activity != null) {
                    // read activity.fullname
                    activityFullname = activity.fullname;
                    // read activity.idcardt
                    activityIdcardt = activity.idcardt;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, activityFullname);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so pushing
            // a value just copied back from typing leaves the cursor where it was.
            TextViewBindingAdapter.setText(this.mboundView2, activityIdcardt);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // setTextWatcher replaces the watcher it added before instead of adding another, so
            // repeated full passes do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
