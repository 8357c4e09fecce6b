/*
 * Finishes sign-up for a phone number that code login reported as unregistered: init reads the
 * "key" and "phone" extras from CodeLoginActivity and shows the phone. confirm requires a
 * non-empty password typed twice identically, then calls register with that phone, the password
 * and the key. On a "200" reply it opens LoginActivity with the phone and closes itself. sendCode
 * and updateCountdown share the countdown field, so a new code can be requested only after the 60
 * seconds run out.
 */
package com.sybevan.duogonghua_shop.login;

import android.content.Intent;
import android.os.Handler;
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

public class RegisterActivity extends BaseActivityBase {
    /**
     * etPhone is a TextView showing the phone received in the intent; sendCode reads the number
     * back from it.
     */
    private TextView yzCode,etPhone;
    private mhsApi api=new RetrofitHelper(this).getRetrofit().create(mhsApi.class);
    /**
     * Seconds until sendCode accepts another tap; it is set to 60 on a "200" reply and counted
     * down to 0.
     */
    private int countdown = 0; // 初始化倒计时
    /**
     * Both come from intent extras in init; confirm sends the phone field, not the displayed text,
     * and passes it on to LoginActivity.
     */
    private String key,phone;
    private Boolean isReg=true;
    @Override
    protected int setLyout() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void init() {
        yzCode = findViewById(R.id.yzCode);
        TextView titleName=findViewById(R.id.titleName);
        etPhone=findViewById(R.id.et_phone);
        titleName.setText("注册账号");
        Intent intent=getIntent();
        key=intent.getStringExtra("key");
        phone=intent.getStringExtra("phone");
        etPhone.setText(phone);
    }

    /**
     * 发送验证码
     * @param view
     */
    public void sendCode(View view) {
        // Taps during a running countdown return at once.
        if (countdown != 0) {
            return;
        }
        // This local phone hides the field and is taken from the displayed text.
        String phone=String.valueOf(etPhone.getText()).toString();
        api.sendCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(RegisterActivity.this, "发送失败！", Toast.LENGTH_LONG).show();
                        System.out.println("发送失败！" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode().equals("200")) {
                            // Only a successful send starts the countdown; a failure leaves it at
                            // 0, so the button stays usable.
                            countdown = 60;
                            Toast.makeText(RegisterActivity.this, "发送成功！", Toast.LENGTH_LONG).show();
                            updateCountdown();
                        } else {
                            Toast.makeText(RegisterActivity.this, "发送失败！"+bean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 提交
     * @param view
     */
    public void confirm(View view) {
        // pwd and conPwd must be filled in and match. register is called with phone, pwd and key;
        // code and conPwd are read but not sent.
        EditText etCode=findViewById(R.id.et_code);
        String code=etCode.getText().toString();
        EditText etPwd=findViewById(R.id.et_pwd);
        String pwd=etPwd.getText().toString();
        EditText etConPwd=findViewById(R.id.et_con_pwd);
        String conPwd=etConPwd.getText().toString();
        // Checks run in order (password, confirmation, match), and each failure toasts and returns
        // before the request.
        if(pwd.isEmpty()){
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if(conPwd.isEmpty()){
            Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if(!pwd.equals(conPwd)){
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
            return;
        }
        // The key from CodeLoginActivity goes along with the phone and password.
        api.register(phone,pwd,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(RegisterActivity.this, "注册失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // On "200" the phone is forwarded so LoginActivity's init can fill it in,
                        // and this screen closes.
                        if(bean.getCode().equals("200")){
                            Toast.makeText(RegisterActivity.this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                            Gson json = new Gson();
                            System.out.println("打印的返回数据：" + json.toJson(bean).toString());
                            Intent intent=new Intent(RegisterActivity.this,LoginActivity.class);
                            intent.putExtra("phone",phone);
                            startActivity(intent);
                            finish();
                        }else{
                            Toast.makeText(RegisterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            Gson json = new Gson();
                            System.out.println("打印的返回数据：" + json.toJson(bean).toString());
                        }
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    public void updateCountdown() {
        // Example from 60: each second the label shows the value and the field drops by one. After
        // "1s" the field is 0, and the next call resets the label to the prompt text.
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
            new Handler().postDelayed(runnable, 1000);
        } else {
            // 倒计时结束后执行其他操作
            yzCode.setText("发送验证码");
        }
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "注册账号";
    }

}
