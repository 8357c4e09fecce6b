/*
 * Maps layout resource ids to the binding classes for sixteen layouts, and translates binding
 * property ids into their names. In the single-view getDataBinder, a layout id is first narrowed
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and the method switches on that
 * number. The root view's tag must then match that layout's "_0" tag string before the binding is
 * built. getLayoutId works in the reverse direction, from a tag string back to a resource id,
 * through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, whose entries mirror the
 * BR constants. Both nested tables are filled once in static initialisers and only read
 * afterwards.
 */
package com.sybevan.duogonghua_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.databinding.ActivityAboutBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityAddAccountBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityApplyCashBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityCheckinInformationBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityCheckinPayBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityLoginBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityLoginCodeBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityOrderDetailsBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityOrdermanageBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityReleaseBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityShopDepositBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityShopManageBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ActivityUpdataBindingImpl;
import com.sybevan.duogonghua_shop.databinding.FragmentHomeBindingImpl;
import com.sybevan.duogonghua_shop.databinding.FragmentMyBindingImpl;
import com.sybevan.duogonghua_shop.databinding.ItemGoodsmanageGoodsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0 can mean "not one of these layouts", because 0 is what
   * SparseIntArray.get returns for an absent key; each number must be unique and must match a case
   * in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYAPPLYCASH = 3;

  private static final int LAYOUT_ACTIVITYCHECKININFORMATION = 4;

  private static final int LAYOUT_ACTIVITYCHECKINPAY = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 7;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 8;

  private static final int LAYOUT_ACTIVITYORDERMANAGE = 9;

  private static final int LAYOUT_ACTIVITYRELEASE = 10;

  private static final int LAYOUT_ACTIVITYSHOPDEPOSIT = 11;

  private static final int LAYOUT_ACTIVITYSHOPMANAGE = 12;

  private static final int LAYOUT_ACTIVITYUPDATA = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTMY = 15;

  private static final int LAYOUT_ITEMGOODSMANAGEGOODS = 16;

  /**
   * Keyed by R.layout resource id, with the LAYOUT_ constants above as values; its capacity of 16
   * matches the sixteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup;
    // if any one of the three is missing, lookups for that layout yield null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_account, LAYOUT_ACTIVITYADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_cash, LAYOUT_ACTIVITYAPPLYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_information, LAYOUT_ACTIVITYCHECKININFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_pay, LAYOUT_ACTIVITYCHECKINPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ordermanage, LAYOUT_ACTIVITYORDERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release, LAYOUT_ACTIVITYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_deposit, LAYOUT_ACTIVITYSHOPDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_manage, LAYOUT_ACTIVITYSHOPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updata, LAYOUT_ACTIVITYUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goodsmanage_goods, LAYOUT_ITEMGOODSMANAGEGOODS);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in the table,
   * and throws when the view has no tag or an unexpected tag. Otherwise it constructs the matching
   * binding class with the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, and the next check turns that into a null result rather
    // than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts pass through without a tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_my looks up to 15, which selects LAYOUT_FRAGMENTMY; the view's
      // tag must then equal "layout/fragment_my_0" for a FragmentMyBindingImpl to be returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Only the "_0" tag is accepted, so a view with any other suffix, or with another
          // layout's tag, ends in the exception below rather than getting a mismatched binding.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACCOUNT: {
          if ("layout/activity_add_account_0".equals(tag)) {
            return new ActivityAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCASH: {
          if ("layout/activity_apply_cash_0".equals(tag)) {
            return new ActivityApplyCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKININFORMATION: {
          if ("layout/activity_checkin_information_0".equals(tag)) {
            return new ActivityCheckinInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkin_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKINPAY: {
          if ("layout/activity_checkin_pay_0".equals(tag)) {
            return new ActivityCheckinPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkin_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMANAGE: {
          if ("layout/activity_ordermanage_0".equals(tag)) {
            return new ActivityOrdermanageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ordermanage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASE: {
          if ("layout/activity_release_0".equals(tag)) {
            return new ActivityReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDEPOSIT: {
          if ("layout/activity_shop_deposit_0".equals(tag)) {
            return new ActivityShopDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPMANAGE: {
          if ("layout/activity_shop_manage_0".equals(tag)) {
            return new ActivityShopManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATA: {
          if ("layout/activity_updata_0".equals(tag)) {
            return new ActivityUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSMANAGEGOODS: {
          if ("layout/item_goodsmanage_goods_0".equals(tag)) {
            return new ItemGoodsmanageGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goodsmanage_goods is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; it takes the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so for a known layout whose first view has a tag, this method
      // still returns null; the tag check above throws only when that tag is missing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a root tag such as "layout/activity_login_0"
   * into R.layout.activity_login; a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null test must come before unboxing; without it, a
    // missing tag would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, so 10 gives "shopBean"; an id outside 0 to 14 gives
   * null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list, created on every call, that holds a new instance of the base
   * adapters library's mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table whose keys and strings repeat the BR constants one for one; a property added
   * to BR without an entry here makes convertBrIdToString return null for that id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "amount");
      sKeys.put(3, "data");
      sKeys.put(4, "images");
      sKeys.put(5, "infoBean");
      sKeys.put(6, "isdefault");
      sKeys.put(7, "marginAmountBean");
      sKeys.put(8, "myFragment");
      sKeys.put(9, "outAmount");
      sKeys.put(10, "shopBean");
      sKeys.put(11, "userData");
      sKeys.put(12, "view");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "viewmolde");
    }
  }

  /**
   * Tag-to-layout table, the inverse of the tag strings tested in getDataBinder; each key must be
   * spelled exactly as the matching case compares it, or getLayoutId and getDataBinder disagree
   * about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_account_0", R.layout.activity_add_account);
      sKeys.put("layout/activity_apply_cash_0", R.layout.activity_apply_cash);
      sKeys.put("layout/activity_checkin_information_0", R.layout.activity_checkin_information);
      sKeys.put("layout/activity_checkin_pay_0", R.layout.activity_checkin_pay);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_ordermanage_0", R.layout.activity_ordermanage);
      sKeys.put("layout/activity_release_0", R.layout.activity_release);
      sKeys.put("layout/activity_shop_deposit_0", R.layout.activity_shop_deposit);
      sKeys.put("layout/activity_shop_manage_0", R.layout.activity_shop_manage);
      sKeys.put("layout/activity_updata_0", R.layout.activity_updata);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/item_goodsmanage_goods_0", R.layout.item_goodsmanage_goods);
    }
  }
}
