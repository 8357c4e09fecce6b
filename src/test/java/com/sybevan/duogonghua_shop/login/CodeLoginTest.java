/*
 * Tests the verification-code login screen against the test server. It covers a merchant login,
 * the send-code countdown, sending unregistered numbers to registration, a wrong code, and the
 * links to password login and password recovery. Codes are read back from the server with
 * lastCode, and the countdown is driven by idling Robolectric's main-looper clock.
 */
package com.sybevan.duogonghua_shop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;

import org.junit.Test;

import java.time.Duration;

/** Code login. */
public class CodeLoginTest extends LoginTestBase {

    @Test
    public void merchantLogsInWithCode() {
        // The stored login is set to an empty id first, so finding MERCHANT_UAID as the token
        // afterwards shows that this login stored it.
        loginAs("");
        CodeLoginActivity a = codeLogin(MERCHANT_PHONE);
        waitForToast("登录成功！");
        awaitStarted(a, MainActivity.class);
        assertEquals(MERCHANT_UAID, token());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedSendStartsNoCountdownAndTheLabelCountsDownIgnoringTaps() {
        CodeLoginActivity a = start(CodeLoginActivity.class, null);
        // The server rejects a five-digit number with a format message, and the label must stay
        // unchanged, with no countdown.
        type(a, R.id.et_phone, "12345");
        tap(a, "发送验证码");
        waitForToast("发送失败！手机号格式错误");
        assertEquals("发送验证码", text(a.getWindow().getDecorView(), R.id.yzCode));

        String phone = newPhone();
        type(a, R.id.et_phone, phone);
        tap(a, "发送验证码");
        waitForToast("发送成功！");
        // Remembered so that a later tap can be shown not to send a new code.
        String code = server.lastCode(phone);
        // the label counts down from 60s and then reads 发送验证码 again
        assertEquals("60s", text(a.getWindow().getDecorView(), R.id.yzCode));
        // One second of looper time moves the label from 60s to 59s, and 29 more bring it to 30s,
        // the text that tap looks for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", text(a.getWindow().getDecorView(), R.id.yzCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        tap(a, "30s");
        waitFor(() -> true);
        // A send caused by the tap would change the server's last code, so equality shows that
        // tapping during the countdown did nothing.
        assertEquals(code, server.lastCode(phone));
        // 1 + 29 + 29 = 59 seconds leave 1s; the sixtieth second restores 发送验证码.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("1s", text(a.getWindow().getDecorView(), R.id.yzCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("发送验证码", text(a.getWindow().getDecorView(), R.id.yzCode));
    }

    @Test
    public void unknownPhoneOpensRegisterWithKeyAndPhone() {
        String phone = newPhone();
        CodeLoginActivity a = codeLogin(phone);
        waitForToast("手机号未注册 请设置密码");
        Intent i = awaitStarted(a, RegisterActivity.class);
        assertEquals(phone, i.getStringExtra("phone"));
        // Registration receives the phone number and a non-null key.
        assertNotNull(i.getStringExtra("key"));
    }

    @Test
    public void wrongCodeToastsServerMsg() {
        CodeLoginActivity a = start(CodeLoginActivity.class, null);
        type(a, R.id.et_phone, MERCHANT_PHONE);
        // Chooses a code that differs from the server's last one: 000000, unless that is the real
        // code, in which case 111111.
        type(a, R.id.et_code, "000000".equals(server.lastCode(MERCHANT_PHONE)) ? "111111" : "000000");
        tick(a);
        tap(a, "登录");
        waitForToast("验证码错误");
        // A refused code starts nothing and leaves the screen open.
        assertNull(nextStarted(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void linksOpenPasswordLoginAndFindPassword() {
        CodeLoginActivity a = start(CodeLoginActivity.class, null);
        tap(a, "找回密码");
        assertEquals(FindPwdActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        tap(a, "密码登录");
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // After opening password login, the screen is finishing.
        assertTrue(a.isFinishing());
    }
}
