/*
 * Resets a forgotten password: sendCode sends a verification code to the entered phone and starts
 * a 60-second countdown that blocks repeat sends. confirm requires phone, code and new password,
 * then calls updatePassword and closes the screen when the reply code is "200". The countdown
 * field is shared by sendCode and updateCountdown, and the fields bound in init are read by
 * confirm.
 */
package com.sybevan.duogonghua_shop.login;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.RetrofitHelper;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPwdActivity extends BaseActivityBase {
    /**
     * Bound in init; confirm reads both, while sendCode looks the phone field up again locally.
     */
    private EditText et_phone, et_pwd;
    private mhsApi api= new RetrofitHelper(this).getRetrofit().create(mhsApi.class);
    /**
     * Seconds until another code may be sent; it is set to 60 on a "200" send reply and counted
     * down to 0 by updateCountdown.
     */
    private int countdown = 0; // 初始化倒计时
    private TextView yzCode;

    @Override
    protected int setLyout() {
        return R.layout.activity_login_find;
    }

    @Override
    protected void init() {
        // The header text is set directly on the titleName view, with the same string that
        // setTitle returns.
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText("找回密码");
        et_phone = findViewById(R.id.et_phone);
        yzCode = findViewById(R.id.yzCode);
        et_pwd = findViewById(R.id.et_pwd);
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "找回密码";
    }

    /**
     * 发送验证码
     *
     * @param view
     */
    public void sendCode(View view) {
        if (countdown != 0) {
            return;
        }
        // The local lookup hides the et_phone field but finds the same view.
        EditText et_phone = findViewById(R.id.et_phone);
        String phone = et_phone.getText().toString();
        // An empty phone stops here with a toast, so no request is sent.
        if (TextUtils.isEmpty(phone)) {
            showToastShort("请输入手机号");
            return;
        }
        api.sendCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FindPwdActivity.this, "发送失败！", Toast.LENGTH_LONG).show();
                        System.out.println("发送失败！" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only a "200" reply starts the 60-second countdown.
                        if (bean.getCode().equals("200")) {
                            countdown = 60;
                            Toast.makeText(FindPwdActivity.this, "发送成功！", Toast.LENGTH_LONG).show();
                            updateCountdown();
                        } else {
                            Toast.makeText(FindPwdActivity.this, "发送失败！"+bean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    public void updateCountdown() {
        // Starting from 60, each call shows the current value and stores one less. The call that
        // shows "1s" stores 0, and the next call, a second later, replaces "0s" with the prompt
        // text and schedules nothing more.
        yzCode.setText(countdown + "s");
        // A finished screen stops counting, so no tick keeps it alive.
        if (countdown > 0 && !isFinishing()) {
            countdown--;
            // 使用 Handler 和 Runnable 实现每秒执行一次更新操作
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    updateCountdown();
                }
            };
            // The new Handler uses the main-thread looper, because every call reaches here from
            // the main thread.
            new Handler().postDelayed(runnable, 1000);
        } else {
            // 倒计时结束后执行其他操作
            yzCode.setText("发送验证码");
        }
    }


    /**
     * 确定
     *
     * @param view
     */
    public void confirm(View view) {
        // Fields are checked in order (phone, code, password), and the first empty one shows a
        // toast and returns before the request.
        String phone = et_phone.getText().toString();
        EditText et_code = findViewById(R.id.et_code);
        String code = et_code.getText().toString();
        String pwd = et_pwd.getText().toString();
        if (phone.equals("")) {
            Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_LONG).show();
            return;
        }
        if (code.equals("")) {
            Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_LONG).show();
            return;
        }
        if (pwd.equals("")) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_LONG).show();
            return;
        }
        // Phone, code and the new password go in one request; the server checks the code.
        api.updatePassword(phone,code,pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the exception message after a "失败："
                        // prefix.
                        Toast.makeText(FindPwdActivity.this, "失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BaseBean bean) {


                        // On "200" the server's msg is shown and the screen closes, returning to
                        // whichever login screen opened it, since both start this one without
                        // finishing.
                        if (bean.getCode().equals("200")) {
                            Toast.makeText(FindPwdActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Gson json = new Gson();
                            // Non-"200" replies are logged as JSON before the server's msg is
                            // shown.
                            System.out.println(json.toJson(bean));
                            Toast.makeText(FindPwdActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
