/*
 * Holds the fragment passed at construction in mFragment and leaves clear to subclasses.
 */
package com.sybevan.duogonghua_shop.base;

public abstract class BaseFragmentModel<T extends BaseFragment> {



    public T mFragment;

    public BaseFragmentModel(T fragment){
        mFragment = fragment;

    }

    public abstract void clear();
}
