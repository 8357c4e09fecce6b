/*
 * Concrete binding for activity_about that copies four strings from infoBean into four TextViews.
 * The constructor collects seven views into an array, keeps the root and the four text views, and
 * passes the two image views up to ActivityAboutBinding. Changes are tracked in mDirtyFlags:
 * setInfoBean and invalidateAll set bits and request a rebind. Later, executeBindings takes and
 * clears those bits under the same lock before writing the text.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.BR;
import com.sybevan.duogonghua_shop.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // bgImg and logo get fixed slots 5 and 6 of the seven-entry bindings array, after the root at
    // 0 and the four text views at 1 to 4, as the constructor casts them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgImg, 5);
    sViewsWithIds.put(R.id.logo, 6);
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

  public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count: no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      );
    this.mDirtyFlags = -1;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Sets the 0x2 bit, so the first executeBindings pass writes all four texts even if infoBean
    // is never set.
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
    // Any remaining bit, from setInfoBean or invalidateAll, means executeBindings still has work
    // to do.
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
    // BR.infoBean is the same id sent by notifyPropertyChanged(BR.infoBean). Any other id returns
    // false, so the caller knows nothing was set.
    if (BR.infoBean == variableId) {
      setInfoBean((com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean.FlowerEnterpriseInfoBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setInfoBean(@Nullable com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean.FlowerEnterpriseInfoBean InfoBean) {
    this.mInfoBean = InfoBean;
    synchronized(this) {
      // Example: after setInfoBean(x) the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the next
      // pass reads x's getters.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.infoBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags in one synchronized block means a set made during this pass
      // leaves a fresh bit for the following pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String infoBeanAddress = null;
    com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean.FlowerEnterpriseInfoBean infoBean = mInfoBean;
    java.lang.String infoBeanName = null;
    java.lang.String infoBeanDesc = null;
    java.lang.String infoBeanMobile = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null infoBean all four locals stay null, so setText below is called with null for
        // each view.
        if (infoBean != null) {
            // read infoBean.address
            infoBeanAddress = infoBean.getAddress();
            // read infoBean.name
            infoBeanName = infoBean.getName();
            // read infoBean.desc
            infoBeanDesc = infoBean.getDesc();
            // read infoBean.mobile
            infoBeanMobile = infoBean.getMobile();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // mboundView1 through mboundView4 receive name, address, mobile and desc respectively.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoBeanName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoBeanAddress);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoBeanMobile);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoBeanDesc);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): infoBean
      flag 1 (0x2L): null
    flag mapping end*/
}
