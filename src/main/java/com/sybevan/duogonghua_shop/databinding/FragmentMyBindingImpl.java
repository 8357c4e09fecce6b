/*
 * Fills the "my" fragment's text views from a UserBean.DataBean. The constructor maps 25 slots,
 * passes 18 of them to the parent, keeps six more TextViews for the phone and wallet figures, and
 * schedules a full pass. Each executeBindings takes the dirty bits, then walks userData to its
 * user, wallet and enterprise sub-objects, reading each value only when its parent is non-null. It
 * finally writes eight TextViews. setUserData sets a bit that triggers that same pass for a new
 * bean.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.BR;
import com.sybevan.duogonghua_shop.R;

/**
 * Fills the user's name and phone, the wallet figures and the service number from userData.
 * Dirty bits: 0x1 means userData was replaced and 0x2 means full invalidation.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 to 8 are the root and the views tagged binding_1 to binding_8. The views below have
    // ids but no expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headImag, 9);
    sViewsWithIds.put(R.id.ll_balance, 10);
    sViewsWithIds.put(R.id.waitView, 11);
    sViewsWithIds.put(R.id.income, 12);
    sViewsWithIds.put(R.id.cashRecord, 13);
    sViewsWithIds.put(R.id.cashaccount, 14);
    sViewsWithIds.put(R.id.applyCash, 15);
    sViewsWithIds.put(R.id.shopDeposit, 16);
    sViewsWithIds.put(R.id.marginAmount, 17);
    sViewsWithIds.put(R.id.shopManage, 18);
    sViewsWithIds.put(R.id.updataPwd, 19);
    sViewsWithIds.put(R.id.callPhone, 20);
    sViewsWithIds.put(R.id.about, 21);
    sViewsWithIds.put(R.id.ysxy, 22);
    sViewsWithIds.put(R.id.exitLogin, 23);
    sViewsWithIds.put(R.id.exitlogout, 24);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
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

  public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order; for example, about is slot
    // 21 and applyCash is slot 15. phone (slot 8) and shopNameNologin (slot 1) are bound views
    // that also have ids.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[8]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.TextView) bindings[1]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[22]
      );
    // Slots 2 to 7 have no entry in sViewsWithIds and are not parent fields, so they are held here
    // for executeBindings.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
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
    // phone and shopNameNologin are both parent fields and bound targets, so their tags are
    // cleared as well.
    this.phone.setTag(null);
    this.shopNameNologin.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone forces a full pass. executeBindings tests 0x3, so either bit redraws all eight
        // texts.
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
    // Unknown ids return false and change nothing.
    if (BR.userData == variableId) {
      setUserData((com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUserData(@Nullable com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean UserData) {
    // Null is accepted. The next pass then shows the literal fallback label in shopNameNologin and
    // null in the other seven views.
    this.mUserData = UserData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock, so a setUserData during this pass schedules
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once keeps all eight views on the same bean, even if setUserData runs
    // during the pass.
    com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean userData = mUserData;
    com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean.FlowerUserAppBean userDataFlowerUserApp = null;
    com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean.FlowerMyWalletBean userDataFlowerMyWallet = null;
    com.sybevan.duogonghua_shop.apphttp.bean.UserBean.DataBean.FlowerEnterpriseInfoBean userDataFlowerEnterpriseInfo = null;
    boolean userDataJavaLangObjectNull = false;
    java.lang.String userDataJavaLangObjectNullLoginUserDataFlowerUserAppNickname = null;
    java.lang.String userDataFlowerUserAppNickname = null;
    java.lang.String userDataFlowerUserAppPhone = null;
    java.lang.String userDataFlowerMyWalletBalance = null;
    java.lang.String userDataFlowerMyWalletSettamt = null;
    java.lang.String userDataFlowerMyWalletAll = null;
    java.lang.String userDataFlowerMyWalletTxamt = null;
    java.lang.String userDataFlowerMyWalletUpddate = null;
    java.lang.String userDataFlowerEnterpriseInfoMobile = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // userData == null
        userDataJavaLangObjectNull = (userData) == (null);
        // The sub-objects stay null when userData is null, which makes each later null check skip
        // its reads.
        if (userData != null) {
            // read userData.flowerUserApp
            userDataFlowerUserApp = userData.getFlowerUserApp();
            // read userData.flowerMyWallet
            userDataFlowerMyWallet = userData.getFlowerMyWallet();
            // read userData.flowerEnterpriseInfo
            userDataFlowerEnterpriseInfo = userData.getFlowerEnterpriseInfo();
        }
        // Each nested read is guarded on its own. A bean with a wallet but no flowerUserApp still
        // fills the wallet figures, while name and phone come out null.
        if (userDataFlowerUserApp != null) {
            // read userData.flowerUserApp.nickname
            userDataFlowerUserAppNickname = userDataFlowerUserApp.getNickname();
            // read userData.flowerUserApp.phone
            userDataFlowerUserAppPhone = userDataFlowerUserApp.getPhone();
        }
        if (userDataFlowerMyWallet != null) {
            // read userData.flowerMyWallet.balance
            userDataFlowerMyWalletBalance = userDataFlowerMyWallet.getBalance();
            // read userData.flowerMyWallet.settamt
            userDataFlowerMyWalletSettamt = userDataFlowerMyWallet.getSettamt();
            // read userData.flowerMyWallet.all (parses totalamt, so it must be a number)
            userDataFlowerMyWalletAll = userDataFlowerMyWallet.getAll();
            // read userData.flowerMyWallet.txamt
            userDataFlowerMyWalletTxamt = userDataFlowerMyWallet.getTxamt();
            // read userData.flowerMyWallet.upddate
            userDataFlowerMyWalletUpddate = userDataFlowerMyWallet.getUpddate();
        }
        // The number shown in the phone field comes from the enterprise info, not from the user.
        if (userDataFlowerEnterpriseInfo != null) {
            // read userData.flowerEnterpriseInfo.mobile
            userDataFlowerEnterpriseInfoMobile = userDataFlowerEnterpriseInfo.getMobile();
        }
        // userData == null ? "登录" : userData.flowerUserApp.nickname
        userDataJavaLangObjectNullLoginUserDataFlowerUserAppNickname = ((userDataJavaLangObjectNull) ? ("登录") : (userDataFlowerUserAppNickname));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // The fallback label appears only when userData itself is null. A non-null bean with a
        // null flowerUserApp or nickname gives shopNameNologin null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameNologin, userDataJavaLangObjectNullLoginUserDataFlowerUserAppNickname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userDataFlowerUserAppPhone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userDataFlowerMyWalletBalance);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userDataFlowerMyWalletSettamt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userDataFlowerMyWalletAll);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userDataFlowerMyWalletTxamt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userDataFlowerMyWalletUpddate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, userDataFlowerEnterpriseInfoMobile);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userData
      flag 1 (0x2L): null
    flag mapping end*/
}
