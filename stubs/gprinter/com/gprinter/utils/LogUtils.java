// Stand-in for the label printer maker's SDK (not served): written from this app's callers.
package com.gprinter.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "gprinter";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
