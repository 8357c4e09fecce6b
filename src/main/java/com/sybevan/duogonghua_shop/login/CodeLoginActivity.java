/*
 * Runs the verification-code login screen: sendCode asks the server for a code and starts a
 * 60-second label countdown, and confirm checks the phone, the code and the agreement checkbox
 * before calling codeLogin. A "200" reply whose register flag is "true" stores the returned uaid
 * as "token" and opens MainActivity, while "false" hands the phone and the server's key to
 * RegisterActivity. The shared countdown field blocks repeat sends until updateCountdown has
 * counted it down to zero. The other click handlers only switch to the password login, password
 * recovery or agreement web pages.
 */
package com.sybevan.duogonghua_shop.login;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.RetrofitHelper;
import com.sybevan.duogonghua_shop.apphttp.api.mhsApi;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.LoginBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityLoginCodeBinding;
import com.sybevan.duogonghua_shop.utils.SharedPref;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodeLoginActivity extends BaseActivity<ActivityLoginCodeBinding> {
    /**
     * Built once per activity instance and shared by sendCode and confirm.
     */
    private mhsApi api=new RetrofitHelper(this).getRetrofit().create(mhsApi.class);
    /**
     * Seconds left before another code may be requested; sendCode sets it to 60 only after a "200"
     * reply, and updateCountdown lowers it once a second until 0.
     */
    private int countdown = 0; // 初始化倒计时
    private EditText etPhone;
    /**
     * Label that shows the remaining seconds and is reset to its prompt text when counting stops.
     */
    private TextView yzCode;


    @Override
    protected int setLyout() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void init() {
        etPhone = findViewById(R.id.et_phone);
        yzCode = findViewById(R.id.yzCode);
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "验证码登录";
    }

    /**
     * 确定
     *
     * @param view
     */
    public void confirm(View view) {
        // This local lookup hides the field of the same name; both refer to R.id.et_phone.
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etCode = findViewById(R.id.et_code);
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Checks run in order (phone, code, checkbox), and the first failure shows a toast and
        // returns before any request is made.
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (code.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.checkbox.isChecked()) {
            Toast.makeText(this, "请先阅读并同意隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request runs on the IO scheduler and its callbacks come back on the main thread, so
        // the toasts and activity starts below are safe to call there.
        api.codeLogin(phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {
                        System.out.println("请求完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("请求失败"+e.getMessage());
                        Toast.makeText(CodeLoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        // The status is compared as the string "200"; any other code shows the
                        // server's msg and leaves the user on this screen.
                        if(bean.getCode().equals("200")) {
                            // The register flag is a string, so only the exact values "true" and
                            // "false" are handled; anything else shows a data error and stays
                            // here.
                            if (bean.getData().getRegister().equals("true")){
                                //执行登录
                                Toast.makeText(CodeLoginActivity.this, "登录成功！", Toast.LENGTH_SHORT).show();
                                // The uaid is saved under "token", the same key LoginActivity uses
                                // after a password login.
                                SharedPref.getInstance(CodeLoginActivity.this).putString("token",bean.getData().getUaid());
                                Intent intent=new Intent(CodeLoginActivity.this,MainActivity.class);
                                startActivity(intent);
                                finish();
                            }else if(bean.getData().getRegister().equals("false")){
                                Toast.makeText(CodeLoginActivity.this, "手机号未注册 请设置密码", Toast.LENGTH_SHORT).show();
                                Intent intent=new Intent(CodeLoginActivity.this,RegisterActivity.class);
                                // RegisterActivity reads "key" and "phone" in its init and sends
                                // this key along with its register request.
                                intent.putExtra("key",bean.getData().getKey());
                                intent.putExtra("phone",phone);
                                startActivity(intent);
                                finish();
                            }else{
                                Toast.makeText(CodeLoginActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Gson json = new Gson();
                            System.out.println("打印的返回数据：" + json.toJson(bean).toString());
                            Toast.makeText(CodeLoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void sendCode(View view){
        // While a countdown is running, taps on the send button are ignored.
        if (countdown != 0) {
            return;
        }
        String phone=String.valueOf(etPhone.getText()).toString();
        api.sendCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(CodeLoginActivity.this, "发送失败！", Toast.LENGTH_LONG).show();
                        System.out.println("发送失败！" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode().equals("200")) {
                            // The countdown starts only after the server confirms the send; a
                            // failed send leaves it at 0, so the user can try again right away.
                            countdown = 60;
                            Toast.makeText(CodeLoginActivity.this, "发送成功！", Toast.LENGTH_LONG).show();
                            updateCountdown();
                        } else {
                            Toast.makeText(CodeLoginActivity.this, "发送失败！"+bean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    public void updateCountdown() {
        // Trace from 60: the first call shows "60s" and stores 59. The call that shows "1s" stores
        // 0, which already lets sendCode through. The next call shows "0s" and at once replaces it
        // with the prompt text.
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
            // The Handler is bound to the calling thread's looper, which is the main thread here,
            // because the first call comes from the main-thread onNext and later ones from these
            // posted runnables.
            new Handler().postDelayed(runnable, 1000);
        } else {
            // 倒计时结束后执行其他操作
            yzCode.setText("发送验证码");
        }
    }


    /**
     * Starts recovery without finishing, so leaving FindPwdActivity returns here.
     */
    public void findPwd(View view){
        Intent intent = new Intent(this, FindPwdActivity.class);
        startActivity(intent);
    }

    /**
     * 账号密码登录
     * @param view
     */
    public void pwdLogin(View view){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing here while LoginActivity.codeLogin finishes itself means the two login screens
        // replace each other instead of piling up.
        finish();
    }

    /**
     * 用户协议
     * @param view
     */
    public void toUserAgr(View view){
        // WebViewActivity gets only a "title" extra, which is the sole difference between this
        // handler and toPrivacyPolicy.
        Intent intent=new Intent(this, WebViewActivity.class);
        intent.putExtra("title","用户协议");
        startActivity(intent);
    }

    /**
     * 隐私政策
     * @param view
     */
    public void toPrivacyPolicy(View view){
        Intent intent=new Intent(this, WebViewActivity.class);
        intent.putExtra("title","隐私政策");
        startActivity(intent);
    }
}
