/*
 * Exposes eleven views of the activity_release layout as public final fields and holds two layout
 * variables: a ReleaseGoodsViewModel and a raw ArrayList. A concrete subclass is created through
 * inflate or bind. It supplies all eleven views through the protected constructor, in the order
 * that constructor declares, and implements both setters. The getters here only return what those
 * setters last stored, or null before any call. Screen code uses the view fields directly, and
 * sets the variables through setViewmolde and setImages.
 */
package com.sybevan.duogonghua_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsViewModel;

import java.util.ArrayList;

/**
 * Generated binding for R.layout.activity_release: eleven views with ids and two variables,
 * viewmolde and images.
 */
public abstract class ActivityReleaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView attributeTv;

  @NonNull
  public final LinearLayout bankView;

  @NonNull
  public final TextView className;

  /**
   * etName and etPwd are both EditText. Code tells them apart only by which field it reads.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  /**
   * img and img1 to img5 are six separate ImageViews with no array, so code that walks them must
   * name each one.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  /**
   * Holds the last value passed to setViewmolde. It is null until set.
   */
  @Bindable
  protected ReleaseGoodsViewModel mViewmolde;

  /**
   * A raw ArrayList, so no element type is fixed here and readers must cast the elements they take
   * out.
   */
  @Bindable
  protected ArrayList mImages;

  /**
   * Arguments map to fields by position. Many share a type (six ImageViews, two EditTexts, two
   * TextViews), so a subclass passing them out of order would compile and fill the wrong fields.
   */
  protected ActivityReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attributeTv, LinearLayout bankView, TextView className, EditText etName,
      EditText etPwd, ImageView img, ImageView img1, ImageView img2, ImageView img3,
      ImageView img4, ImageView img5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeTv = attributeTv;
    this.bankView = bankView;
    this.className = className;
    this.etName = etName;
    this.etPwd = etPwd;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mViewmolde.
   */
  public abstract void setViewmolde(@Nullable ReleaseGoodsViewModel viewmolde);

  @Nullable
  public ReleaseGoodsViewModel getViewmolde() {
    return mViewmolde;
  }

  /**
   * Implemented by the concrete subclass, which stores the list in mImages.
   */
  public abstract void setImages(@Nullable ArrayList images);

  @Nullable
  public ArrayList getImages() {
    return mImages;
  }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the tree from R.layout.activity_release. attachToRoot decides whether the root is
    // added to root.
    return ViewDataBinding.<ActivityReleaseBinding>inflateInternal(inflater, R.layout.activity_release, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityReleaseBinding>inflateInternal(inflater, R.layout.activity_release, null, false, component);
  }

  public static ActivityReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view is expected to be the root of an activity_release tree.
    return (ActivityReleaseBinding)bind(component, view, R.layout.activity_release);
  }
}
