/*
 * Contract for screens that can show or hide a loading dialog, show toasts and hand out their
 * Context; BaseActivity implements it.
 */
package com.sybevan.duogonghua_shop.apphttp.exception;

import android.content.Context;

public interface BaseInterface {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToast(String msg);

    void showToast(String msg, int type);

    Context gainContext();
}
