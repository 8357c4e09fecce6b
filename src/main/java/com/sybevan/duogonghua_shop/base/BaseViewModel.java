/*
 * Keeps the activity given at construction and uses it as the Context for short and long toasts;
 * subclasses must implement clear.
 */
package com.sybevan.duogonghua_shop.base;

import android.widget.Toast;

public abstract class BaseViewModel<T extends BaseActivity>{

    protected T mActivity;


    public BaseViewModel(T activity){

        mActivity = activity;


    }

    public abstract  void clear();

    protected void showToastLong(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }

    protected void showToastShort(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

}
