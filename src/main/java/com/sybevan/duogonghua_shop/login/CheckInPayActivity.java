/*
 * Pays the settle-in margin through WeChat Pay, either for a new settle-in order or for an
 * existing order passed in with type "6". init picks the path from the type extra, loads the
 * margin amount and registers with WeChat. confirm creates the order when needed, then asks the
 * server for payment parameters, which settleInAdvancePayment hands to the WeChat API. The payment
 * result is not read from WeChat; onResume asks the server for the order's trade state and opens
 * MainActivity on SUCCESS. soid links these steps and comes either from the intent or from the
 * order response.
 */
package com.sybevan.duogonghua_shop.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.MarginBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PayBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PayStatusBean;
import com.sybevan.duogonghua_shop.apphttp.bean.settleInBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityCheckinPayBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckInPayActivity extends BaseActivity<ActivityCheckinPayBinding> {

    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    private String type;
    /**
     * Token from App, sent as the user id of the new order. It is set only on the non-"6" path.
     */
    private String uid;
    private String amount;
    private String licenseurl;
    private String fronturl;
    private String oppositeurl;
    private String name;
    private String credit;
    private String validity;
    private String address;
    private String fullname;
    private String idcard;
    /**
     * Order id used by the payment request and by the status check in onResume. On the non-"6"
     * path it stays null until settleInOrder responds.
     */
    private String soid;
    /**
     * 微信支付
     */
    // 微信开放平台的应用APPID
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI wxapi;//通用调用微信支付类
    private BroadcastReceiver wxReceiver;


    @Override
    protected int setLyout() {
        return R.layout.activity_checkin_pay;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after init and the return from
        // WeChat's payment screen. On the non-"6" path before confirm, soid is still null at this
        // point.
        api.selectsettleInAdvanceStatus(soid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<PayStatusBean>>() {
                    @Override
                    public void onNext(BaseBean<PayStatusBean> payStatusBeanBaseBean) {
                        // Only a SUCCESS trade state acts, and this activity stays in the back
                        // stack under MainActivity. Any other state leaves the user here to pay
                        // again.
                        if (payStatusBeanBaseBean.getData().getTrade_state().equals("SUCCESS")) {
                            showToast("支付成功，待后台审核");
                            Intent it = new Intent(CheckInPayActivity.this, MainActivity.class);
                            CheckInPayActivity.this.startActivity(it);
                        }
                    }
                });
    }

    private void regToWx() {
        //实例化IWXAPI对象，注册到微信
        wxapi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxapi.registerApp(APP_ID);

        // Registers the app with WeChat again whenever WeChat broadcasts its refresh action, until
        // onDestroy unregisters the receiver.
        registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxapi.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    @Override
    protected void init() {
        binding.setActivity(this);
        Intent intent = getIntent();
        // The type extra must be present. The settle-in flow from CheckInInformationActivity sends
        // "1", "3" or "4", so it takes the else branch.
        if (intent.getStringExtra("type").equals("6")) {
            type = intent.getStringExtra("type");
            soid = intent.getStringExtra("soid");
            amount = intent.getStringExtra("amount");

            binding.amount.setText("￥" + amount);
        } else {
            type = intent.getStringExtra("type");
            uid = App.getmApplication().getToken();
            licenseurl = intent.getStringExtra("licenseurl");
            fronturl = intent.getStringExtra("fronturl");
            oppositeurl = intent.getStringExtra("oppositeurl");
            name = intent.getStringExtra("name");
            credit = intent.getStringExtra("credit");
            validity = intent.getStringExtra("validity");
            address = intent.getStringExtra("address");
            fullname = intent.getStringExtra("fullname");
            idcard = intent.getStringExtra("idcard");
            // Default amount that confirm sends until getMarginList replaces it, and for good if
            // that request fails.
            amount = "500";
            initData();
        }
        // Called on both paths, so wxapi and wxReceiver exist before confirm or onDestroy use
        // them.
        regToWx();
    }

    private void initData() {
        api.getMarginList(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorSubscrber<BaseBean<MarginBean>>() {
                    @Override
                    public void onNext(BaseBean<MarginBean> marginBeanBaseBean) {
                        // Only the first margin entry for this type is used. Its amount is shown
                        // and replaces the 500 default.
                        binding.amount.setText("￥" + marginBeanBaseBean.getData().getReturnList().get(0).getAmount());
                        amount = marginBeanBaseBean.getData().getReturnList().get(0).getAmount();
                    }
                });
    }

    public void setTypethe(View view) {

    }

    public void confirm(View view) {
        // Type "6" skips creating an order because its order id came with the intent.
        if (type.equals("6")) {
            settleInAdvancePayment(soid);
        } else {

            api.settleInOrder(uid,
                    type,
                    licenseurl,
                    fronturl,
                    oppositeurl,
                    name,
                    credit,
                    validity,
                    address,
                    fullname,
                    idcard,
                    amount)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ErrorSubscrber<BaseBean<settleInBean>>() {

                        @Override
                        public void onNext(BaseBean<settleInBean> settleInBeanBaseBean) {
                            // Stored so that the status check in onResume queries this new order
                            // when the user returns from WeChat.
                            soid = settleInBeanBaseBean.getData().getSoid();
                            settleInAdvancePayment(settleInBeanBaseBean.getData().getSoid());

                        }
                    });
        }
    }


    /**
     * The parameter hides the soid field, so this method pays for whatever id it is given and
     * leaves the field unchanged. The server returns the signed WeChat Pay fields, and each is
     * copied into the matching PayReq field.
     */
    public void settleInAdvancePayment(String soid) {
        api.settleInAdvancePayment(soid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscrber<BaseBean<PayBean>>() {
                    @Override
                    public void onNext(BaseBean<PayBean> payBeanBaseBean) {
                        PayReq req = new PayReq();
                        PayBean payBean;
                        payBean = payBeanBaseBean.getData();
                        req.appId = payBean.getAppid();
                        req.partnerId = payBean.getPartnerid();  // 微信支付分配的商户号
                        req.prepayId = payBean.getPrepayid();  // 微信返回的支付交易会话ID
                        req.packageValue = payBean.getPackageX();
                        req.nonceStr = payBean.getNoncestr();  // 随机字符串
                        req.timeStamp = payBean.getTimestamp(); // 时间戳
                        req.sign = payBean.getSign();// 签名
                        // sendReq only hands the request to WeChat. The outcome is learned through
                        // the status query in onResume.
                        wxapi.sendReq(req);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in regToWx, which init always runs.
        unregisterReceiver(wxReceiver);
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "商家入驻";
    }
}
