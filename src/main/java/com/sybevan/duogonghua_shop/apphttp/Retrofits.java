/*
 * Keeps one lazily created instance holding a single OkHttp client whose interceptor adds the
 * stored token to each request. It builds Retrofit instances with the Gson converter and the
 * RxJava 1 call adapter, either over that client at a chosen port or over a fresh plain client at
 * any base URL.
 */
package com.sybevan.duogonghua_shop.apphttp;

import android.text.TextUtils;

import com.sybevan.duogonghua_shop.BuildConfig;
import com.sybevan.duogonghua_shop.app.App;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. The server is the JVM property "base.url", else BuildConfig.BASE_URL.
 */
public class Retrofits {

    private static Retrofits instance;

    private final OkHttpClient authorizedClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                // The token is read on every request, not once, so a login or logout takes effect
                // without rebuilding the client; before the Application exists no header is added.
                String token = App.getmApplication() == null ? null : App.getmApplication().getToken();
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            })
            .build();

    public static synchronized Retrofits getInstance() {
        if (instance == null) {
            instance = new Retrofits();
        }
        return instance;
    }

    static String baseUrl() {
        return System.getProperty("base.url", BuildConfig.BASE_URL);
    }

    /**
     * The base URL's host on the given port; sends the stored token in header "token".
     */
    public Retrofit authorizedService(int port) {
        HttpUrl url = HttpUrl.get(baseUrl()).newBuilder().port(port).build();
        return build(url.toString(), authorizedClient);
    }

    public Retrofit unauthorizedService(String baseUrl) {
        return build(baseUrl, new OkHttpClient());
    }

    /**
     * Interface methods returning Observable need the RxJava adapter, and Retrofit rejects a base
     * URL whose path does not end in "/".
     */
    static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
