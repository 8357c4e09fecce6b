/*
 * Runs the phone-and-password login screen: login checks the phone, the password and the agreement
 * checkbox, then sends the credentials through RetrofitHelper.login. A "200" reply stores the
 * returned uaid as "token" and replaces this screen with MainActivity, and any other reply shows
 * the server's msg. init fills in the phone passed by RegisterActivity after a successful
 * registration. The remaining handlers open password recovery, the code login screen, or the
 * agreement pages.
 */
package com.sybevan.duogonghua_shop.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.RetrofitHelper;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.LoginBean;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityLoginBinding;
import com.sybevan.duogonghua_shop.utils.ImageUtils;
import com.sybevan.duogonghua_shop.utils.SharedPref;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private Subscription subscription;
    @Override
    protected int setLyout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // The "phone" extra is null when the screen is opened without it, and the field is then
        // left empty.
        EditText etPhone=findViewById(R.id.et_phone);
        ImageUtils.displayRidusId(this, R.drawable.logo, binding.applogo, 10);
        Intent intent=getIntent();
        String phone=intent.getStringExtra("phone");
        if(phone!=null){
            etPhone.setText(phone);
        }
    }

    @Override
    protected boolean isTitle() {
        return false;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    /**
     * Recovery is opened without finishing, so FindPwdActivity returns here when it finishes.
     */
    public void findPwd(View view) {
        Intent intent = new Intent(this, FindPwdActivity.class);
        startActivity(intent);
    }

    public void codeLogin(View view) {
        Intent intent = new Intent(this, CodeLoginActivity.class);
        startActivity(intent);
        // Finishing swaps this screen for CodeLoginActivity, whose pwdLogin swaps back the same
        // way.
        finish();
    }

    /**
     * 用户协议
     * @param view
     */
    public void toUserAgr(View view){
        Intent intent=new Intent(this,WebViewActivity.class);
        intent.putExtra("title","用户协议");
        startActivity(intent);
    }

    /**
     * 隐私政策
     * @param view
     */
    public void toPrivacyPolicy(View view){
        Intent intent=new Intent(this,WebViewActivity.class);
        intent.putExtra("title","隐私政策");
        startActivity(intent);
    }

    /**
     * 登录
     * @param view
     */
    public void login(View view) {
        // Checks run in order (phone, password, checkbox), and each failure toasts and returns
        // before the network call.
        EditText etPhone=findViewById(R.id.et_phone);
        EditText etPwd=findViewById(R.id.et_pwd);
        String phone=etPhone.getText().toString();
        String pwd=etPwd.getText().toString();
        if(phone.isEmpty()){
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if(pwd.isEmpty()){
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!binding.checkbox.isChecked()){
            Toast.makeText(this, "请先阅读并同意隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new helper is built for each login attempt; its login method returns the observable
        // that is subscribed below.
        RetrofitHelper retrofitHelper = new RetrofitHelper(LoginActivity.this);
        retrofitHelper.login(phone,pwd)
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
                       // Network or parsing errors get a generic failure toast, and the exception
                       // message goes only to standard output.
                       Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        Gson json = new Gson();
                        // A "200" reply always counts as a login here, with no register check as
                        // in code login; the uaid is stored as "token" and MainActivity replaces
                        // this screen.
                        if(bean.getCode().equals("200")) {
                            SharedPref.getInstance(LoginActivity.this).putString("token",bean.getData().getUaid());
                            Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            // The server's msg is shown and the reply is printed as JSON.
                            Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            System.out.println("打印的返回数据：" + json.toJson(bean).toString());
                        }
                    }
                });
    }

    public void getKey(Action0 action, Subscriber<BaseBean> subscriber, LoginBean bean) {

    }

}
