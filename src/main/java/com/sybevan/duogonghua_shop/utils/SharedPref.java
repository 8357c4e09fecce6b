/*
 * Stores strings in the private "shop_pref" file through one lazily created instance that holds
 * the application context, not the caller's. Writes use apply, so they return before reaching
 * disk. getString returns an empty string for a missing key, and clear removes every key at once.
 */
package com.sybevan.duogonghua_shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app's stored values (the login token).
 */
public class SharedPref {

    private static SharedPref instance;
    private final SharedPreferences prefs;

    private SharedPref(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("shop_pref", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
