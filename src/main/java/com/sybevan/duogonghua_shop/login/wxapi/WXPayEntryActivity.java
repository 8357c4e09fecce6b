/*
 * Handles the WeChat SDK's callbacks for this app. onCreate builds an IWXAPI from the static
 * wxAPPID and passes the launching intent to it; onNewIntent does the same for later intents. The
 * SDK then calls onResp, which logs the error code, shows a toast for the outcome and closes the
 * screen.
 */
package com.sybevan.duogonghua_shop.login.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the WeChat SDK's payment callbacks. The activity shows only a plain spacer layout and
 * finishes after the first response it handles.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;
    /**
     * createWXAPI reads this in onCreate, so whatever value it holds when the activity starts is
     * the app id used.
     */
    public static String wxAPPID="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, wxAPPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just handed to the
        // SDK.
        setIntent(intent);
        // api is created in onCreate, which runs before any onNewIntent call on the same instance.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        showText("onPayFinish, errCode = " + resp.errCode);

        // For codes other than 0 and -2, this toast appears on top of the type-specific one below
        // when the type is 5.
        if (resp.errCode != 0 && resp.errCode != -2) {
            showToast(this,"微信支付失败, errCode："+resp.errCode);
        }

        // Only type 5 responses get a status toast: 0 means paid, -2 means the user cancelled,
        // anything else is a failure.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                showToast(this,"微信支付成功");
            } else if (resp.errCode == -2) {
                showToast(this,"用户取消支付");
            } else {
                showToast(this,"支付失败，其他异常情形");
            }
        }
        finish();
    }

    public static void showText(String msg) {
        Log.d(TAG, msg);
    }
    /**
     * Each toast is also written to the debug log under TAG.
     */
    private void showToast(Context context, String showText){
        Toast.makeText(context,showText,Toast.LENGTH_SHORT).show();
        showText(showText);
    }
    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected int setLyout() {
        return R.layout.layout_space;
    }

    @Override
    protected void init() {

    }

    @Override
    protected boolean isTitle() {
        return false;
    }


}
