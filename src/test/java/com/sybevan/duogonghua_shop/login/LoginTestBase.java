package com.sybevan.duogonghua_shop.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.utils.SharedPref;

import org.robolectric.RuntimeEnvironment;

/** Typing, tapping by label and account setup shared by the sign-in tests. */
abstract class LoginTestBase extends AppTestBase {
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tick(Activity a) {
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
    }

    /** Waits for the activity to start another one and returns its intent. */
    static Intent awaitStarted(Activity a, Class<?> cls) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = nextStarted(a);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static String token() {
        return SharedPref.getInstance(RuntimeEnvironment.getApplication()).getString("token");
    }

    /** Code login with the phone's fresh code (the agreement ticked); returns the screen. */
    static CodeLoginActivity codeLogin(String phone) {
        CodeLoginActivity a = start(CodeLoginActivity.class, null);
        type(a, R.id.et_phone, phone);
        tap(a, "发送验证码");
        waitFor(() -> !"发送验证码".equals(text(a.findViewById(R.id.yzCode), R.id.yzCode)));
        type(a, R.id.et_code, server.lastCode(phone));
        tick(a);
        tap(a, "登录");
        return a;
    }

    /** Password login (the agreement ticked); returns the screen. */
    static LoginActivity passwordLogin(String phone, String pwd) {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, pwd);
        tick(a);
        tap(a, "登录");
        return a;
    }

    /** Registers a new account through code login and RegisterActivity; returns its phone. */
    static String newAccount(String pwd) {
        String phone = newPhone();
        Intent reg = awaitStarted(codeLogin(phone), RegisterActivity.class);
        RegisterActivity r = start(RegisterActivity.class, reg);
        type(r, R.id.et_pwd, pwd);
        type(r, R.id.et_con_pwd, pwd);
        tap(r, "确认");
        awaitStarted(r, LoginActivity.class);
        return phone;
    }
}
