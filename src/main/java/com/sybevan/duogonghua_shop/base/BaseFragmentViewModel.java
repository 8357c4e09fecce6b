/*
 * Stores a fragment and the activity it reports at construction; getActivity returns null before
 * attachment, so build this only after attaching.
 */
package com.sybevan.duogonghua_shop.base;

import android.app.Activity;

public abstract class BaseFragmentViewModel<T extends BaseFragment>{


    public T mFragment;

    public Activity mActivity;


    public BaseFragmentViewModel(T fragment){
        mActivity =  fragment.getActivity();
        mFragment = fragment;




    }

    public abstract void clear();
}
