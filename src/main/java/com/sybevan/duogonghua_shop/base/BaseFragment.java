/*
 * Base for data-bound platform fragments: onCreateView inflates the layout from setLayoutId into
 * binding, runs init, then returns the binding's root view.
 */
package com.sybevan.duogonghua_shop.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFragment<T> extends Fragment {

    public T binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, setLayoutId(), container, false);
        init();
        // The cast requires T to be a ViewDataBinding subtype, otherwise it throws
        // ClassCastException.
        return ((ViewDataBinding) binding).getRoot();
    }

    /**
     * Empty hook, like stopLoding, that subclasses may override.
     */
    public void showLoding() {

    }

    public void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    public void stopLoding() {

    }


    protected abstract int setLayoutId();

    protected abstract void init();
}
