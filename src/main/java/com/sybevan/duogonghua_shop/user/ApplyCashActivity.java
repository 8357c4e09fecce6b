/*
 * Builds a withdrawal request. initData loads the withdrawable balance, the tax rate, the default
 * account's waid and its label. A text watcher turns each typed amount into a preview of what is
 * received after tax, and allin fills in the whole balance. selAccount opens CashAccountActivity
 * as a picker, and onActivityResult replaces waid and the account label with the chosen one.
 * confirmCash sends waid, the token and amount.
 */
package com.sybevan.duogonghua_shop.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.apphttp.ErrorSubscrber;
import com.sybevan.duogonghua_shop.apphttp.Retrofits;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.AccountBean;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.CashBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityApplyCashBinding;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyCashActivity extends BaseActivity<ActivityApplyCashBinding> {

    private mhsApi api = Retrofits.getInstance().authorizedService(8080).create(mhsApi.class);
    /**
     * The value confirmCash sends. It is set by the text watcher or by allin, becomes "0" for
     * non-numeric input, and is null before either runs.
     */
    public String amount;
    /**
     * Holds the unformatted double text. The view gets the two-decimal form instead.
     */
    public String outAmount;
    /**
     * Null until initData's response arrives.
     */
    public CashBean cashBean;
    /**
     * Identifies the account confirmCash withdraws to. It comes from initData and is replaced by
     * onActivityResult after a pick.
     */
    private String waid;
    // withdrawal tax rate, stored as a percentage
    private double rate;
    @Override
    protected int setLyout() {
        return R.layout.activity_apply_cash;
    }

    @Override
    protected void init() {
        binding.setActivity(this);
        // amount is still null here, so the field starts with no bound amount.
        binding.setAmount(amount);

        initData();


        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged:" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("onTextChanged:" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged:" + s.toString());
                // Empty input, or one that is no number yet such as a lone ".", clears the preview
                // and sets amount to "0". With rate 6.0 and input 100, the fee is 6.0, outAmount
                // is "94.0" and the view shows "94.00".
                if (s.toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    // Any string that passes the pattern parses, for example "1." gives 1.0 and
                    // ".5" gives 0.5.
                    Double inputAmount = Double.parseDouble(s.toString().trim());
                    amount = s.toString().trim();
                    Double fee = inputAmount * (rate / 100.0);
                    Double received = inputAmount - fee;
                    outAmount = String.valueOf(received);
                    // "#0.00" keeps two decimals and at least one integer digit, so 0.5 shows as
                    // "0.50".
                    DecimalFormat df = new DecimalFormat("#0.00");
                    binding.setOutAmount(df.format(received));
                } else {
                    binding.setOutAmount("");
                    amount = "0";
                }
            }
        });

    }

    private void initData() {
        // observeOn comes before subscribeOn here, but subscribeOn still moves the request to io
        // and onNext still runs on the main thread.
        api.applyWithdrawal(App.getmApplication().getToken()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ErrorSubscrber<BaseBean<CashBean>>() {
            @Override
            public void onNext(BaseBean<CashBean> cashBeanBaseBean) {
                binding.amount.setText("当前可提现余额" + cashBeanBaseBean.getData().getKyamt() + "元");
                cashBean = cashBeanBaseBean.getData();
                waid = cashBean.getWaid();

                // The server sends a fraction, so "0.06" becomes 6.0 and is shown as "6.0%" by
                // "#0.0". rate stays 0 until this runs, so amounts typed earlier preview with no
                // fee.
                rate=Double.parseDouble(cashBeanBaseBean.getData().getRate())*100;
                DecimalFormat df = new DecimalFormat("#0.0");
                binding.tvRate.setText("声明：尊敬的店主，提现有"+df.format(rate)+"%的税率，感谢您的理解.");

                // For type "1" the label shows the bank name and card number, or an add-account
                // prompt when the bank name is null. For any other type it shows the alipay label
                // with the card number, or the same prompt when the card number is null.
                if (cashBeanBaseBean.getData().getType().equals("1")) {
                    if (cashBeanBaseBean.getData().getBankName() != null) {
                        binding.account.setText(cashBeanBaseBean.getData().getBankName() + cashBeanBaseBean.getData().getCardnum() + ">");
                    } else {
                        binding.account.setText("请添加提现账户 >");
                    }
                } else {
                    if (cashBeanBaseBean.getData().getCardnum() != null) {
                        binding.account.setText("支付宝" + cashBeanBaseBean.getData().getCardnum() + ">");
                    } else {
                        binding.account.setText("请添加提现账户 >");
                    }
                }
            }
        });
    }

    public void selAccount(View view) {
        // The "sel" type extra makes CashAccountActivity return the tapped account. Request code 1
        // is the one onActivityResult checks.
        Intent intent = new Intent(this, CashAccountActivity.class);
        intent.putExtra("type","sel");
        startActivityForResult(intent,1);
    }

    /**
     * cashBean is set only after initData's response arrives; it holds the full available balance.
     * Until then the tap does nothing.
     */
    public void allin(View view) {
        if (cashBean == null) {
            return;
        }
        amount = cashBean.getKyamt();
        binding.setAmount(amount);
    }

    /**
     * Sends amount and waid as they stand. The server's msg is toasted for any reply, and only
     * code "200" closes the screen. A failed call runs the base error handling and then toasts a
     * fixed failure text.
     */
    public void confirmCash(View view) {
        api.confirmWithdrawal(waid, App.getmApplication().getToken(),amount).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ErrorSubscrber<BaseBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast("提现失败！");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                showToast(baseBean.getMsg());
                if (baseBean.getCode().equals("200")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "申请提现";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("requestCode:" + requestCode + "resultCode:" + resultCode);
        // A back press returns RESULT_CANCELED, which keeps the current account and waid.
        if (requestCode == 1&&resultCode==RESULT_OK){
            // Reads the account JSON that CashAccountActivity put under "data".
            AccountBean.DataBean.ReturnListBean returnListBean = new Gson().fromJson(data.getStringExtra("data"), AccountBean.DataBean.ReturnListBean.class);
            // A null bank name is treated as an alipay account and shown with the holder name.
            if (returnListBean.getBankName() != null) {
                binding.account.setText(returnListBean.getBankName() + returnListBean.getCardnum() + "  >");
            } else {
                binding.account.setText("支付宝 " + returnListBean.getName() + returnListBean.getCardnum() + "  >");
            }
            waid = returnListBean.getWaid();
        }
    }
}
