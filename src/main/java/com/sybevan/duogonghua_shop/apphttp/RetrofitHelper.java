package com.sybevan.duogonghua_shop.apphttp;

import android.content.Context;

import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.LoginBean;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Observable;

/**
 * Client without the token header, on the base URL (used before login). Callers add the schedulers.
 */
public class RetrofitHelper {

    public RetrofitHelper(Context context) {
    }

    public Retrofit getRetrofit() {
        return Retrofits.build(Retrofits.baseUrl(), new OkHttpClient());
    }

    public Observable<LoginBean> login(String phone, String pwd) {
        return getRetrofit().create(mhsApi.class).login(phone, pwd);
    }
}
