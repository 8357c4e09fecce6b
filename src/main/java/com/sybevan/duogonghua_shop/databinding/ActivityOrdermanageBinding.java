/*
 * Exposes the loading view and the two RecyclerViews of the activity_ordermanage layout as public
 * final fields. The static inflate methods build the tree and its binding together, and bind wraps
 * a tree that is already inflated. Each returns a concrete subclass that supplies the three views
 * through the protected constructor. The layout has no variables, so the class holds no state
 * besides the views.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;

/**
 * Generated binding for R.layout.activity_ordermanage: the loading view and the two lists. No
 * variables.
 */
public abstract class ActivityOrdermanageBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so code that needs a ProgressBar method must cast it.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvOrderMenu;

  /**
   * Arguments must follow this order: loading view, then the order list, then the menu list. The
   * two lists share a type, so swapping them would not fail to compile.
   */
  protected ActivityOrdermanageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View progressBar, RecyclerView rvOrder, RecyclerView rvOrderMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvOrder = rvOrder;
    this.rvOrderMenu = rvOrderMenu;
  }

  @NonNull
  public static ActivityOrdermanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrdermanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdermanageBinding>inflateInternal(inflater, R.layout.activity_ordermanage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrdermanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrdermanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityOrdermanageBinding>inflateInternal(inflater, R.layout.activity_ordermanage, null, false, component);
  }

  public static ActivityOrdermanageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrdermanageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view is expected to be the root of an activity_ordermanage tree.
    return (ActivityOrdermanageBinding)bind(component, view, R.layout.activity_ordermanage);
  }
}
