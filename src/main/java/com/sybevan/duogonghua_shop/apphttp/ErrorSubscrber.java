package com.sybevan.duogonghua_shop.apphttp;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber whose onCompleted and onError only log; subclasses write onNext.
 */
public abstract class ErrorSubscrber<T> extends Subscriber<T> {

    private static final String TAG = "ErrorSubscrber";

    @Override
    public void onCompleted() {
        Log.d(TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e.getMessage(), e);
    }
}
