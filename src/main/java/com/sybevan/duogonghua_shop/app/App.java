package com.sybevan.duogonghua_shop.app;

import android.app.Application;

import com.sybevan.duogonghua_shop.utils.SharedPref;

public class App extends Application {

    private static App mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    public static App getmApplication() {
        return mApplication;
    }

    /**
     * The token is the uaid stored by the login screens; "" when logged out.
     */
    public String getToken() {
        return SharedPref.getInstance(this).getString("token");
    }
}
