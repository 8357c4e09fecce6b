/*
 * Shows a short toast using whatever context the caller passes in.
 */
package com.sybevan.duogonghua_shop.utils;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
