/*
 * Shows a short toast with the application context, so callers need no Activity.
 */
package com.sybevan.duogonghua_shop.utils;

import android.widget.Toast;

import com.sybevan.duogonghua_shop.app.App;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.getmApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
