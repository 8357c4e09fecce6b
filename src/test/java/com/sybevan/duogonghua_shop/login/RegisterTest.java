/*
 * Covers RegisterActivity, which code login opens for a new phone with the phone and a key in its
 * intent. Matching passwords are sent, and on success LoginActivity opens with the phone filled
 * in, where the new password logs in. Local checks run in order: empty password, empty
 * confirmation, then mismatch. A rejected key or a failed request keeps the screen open with a
 * toast.
 */
package com.sybevan.duogonghua_shop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Register. */
public class RegisterTest extends LoginTestBase {

    @Test
    public void registeredPhoneIsFilledInOnLoginAndItsPasswordLogsIn() {
        String phone = newPhone();
        // RegisterActivity is built from the intent code login actually started, so the phone and
        // key come from that flow.
        RegisterActivity r = start(RegisterActivity.class, awaitStarted(codeLogin(phone), RegisterActivity.class));
        assertEquals(phone, text(r.getWindow().getDecorView(), R.id.et_phone));
        type(r, R.id.et_pwd, "abc123");
        type(r, R.id.et_con_pwd, "abc123");
        tap(r, "确认");
        Intent toLogin = awaitStarted(r, LoginActivity.class);
        waitForToast("注册成功，请登录");

        // Started from the intent RegisterActivity sent, which is how the phone reaches et_phone.
        LoginActivity login = start(LoginActivity.class, toLogin);
        assertEquals(phone, text(login.getWindow().getDecorView(), R.id.et_phone));
        type(login, R.id.et_pwd, "abc123");
        tick(login);
        // Clearing the token just before tapping login means the token read afterwards is the one
        // this login stored.
        loginAs("");
        tap(login, "登录");
        awaitStarted(login, MainActivity.class);
        // The new account's token must be non-empty and differ from both seeded uaids; the token
        // is passed as the failure message.
        assertTrue(token(), !token().isEmpty() && !token().equals(MERCHANT_UAID) && !token().equals(USER_UAID));
    }

    @Test
    public void emptyOrMismatchedPasswordToastsAndStaleKeyShowsServerMsg() {
        // With key "k" the passwords pass every local check, so the last tap reaches the server
        // and its refusal message is what shows.
        RegisterActivity r = start(RegisterActivity.class, new Intent().putExtra("phone", newPhone()).putExtra("key", "k"));
        tap(r, "确认");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_pwd, "abc123");
        tap(r, "确认");
        assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_con_pwd, "abc124");
        tap(r, "确认");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_con_pwd, "abc123");
        tap(r, "确认");
        waitForToast("验证已失效，请重新获取验证码");
        assertNull(nextStarted(r));
    }

    @Test
    public void failedRequestToasts() {
        // failNext makes the server fail the next register request, so the failure toast appears
        // and no screen starts.
        server.failNext("register");
        RegisterActivity r = start(RegisterActivity.class, new Intent().putExtra("phone", newPhone()).putExtra("key", "k"));
        type(r, R.id.et_pwd, "abc123");
        type(r, R.id.et_con_pwd, "abc123");
        tap(r, "确认");
        waitForToast("注册失败！");
        assertNull(nextStarted(r));
    }
}
