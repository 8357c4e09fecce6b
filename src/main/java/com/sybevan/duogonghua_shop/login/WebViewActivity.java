/*
 * Shows a hosted agreement page in a WebView, picking the page by the "title" extra, which also
 * supplies the title bar text.
 */
package com.sybevan.duogonghua_shop.login;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

public class WebViewActivity extends BaseActivityBase {

    private String url = "https://vip.shop.example/h5/index.html#/pages/dlzc/userAgreement/userAgreement?type=4";
    
    private String title;

    @Override
    protected int setLyout() {
        return R.layout.activity_web;
    }

    @Override
    protected void init() {
        // The launching Intent has to carry "title", since equals is called on it below.
        title = getIntent().getStringExtra("title");
        setTitle();
        setTitleName();
        // The privacy-policy title loads the type=4 page and any other title loads type=2, so the
        // field's starting value is always replaced.
        if (title.equals("隐私政策")){
            url = "https://vip.shop.example/h5/index.html#/pages/dlzc/userAgreement/userAgreement?type=4";
        }else {
            url = "https://vip.shop.example/h5/index.html#/pages/dlzc/userAgreement/userAgreement?type=2";
        }
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(url);
        WebSettings webSetting = webView.getSettings();
        // JavaScript is turned on for the page, and the cache follows the default policy.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return title;
    }



}
