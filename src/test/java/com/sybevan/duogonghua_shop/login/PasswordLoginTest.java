/*
 * Checks password login on LoginActivity. A correct merchant password stores the merchant's uaid
 * as the token and opens MainActivity. Empty fields or an unticked agreement are caught on the
 * screen with a toast. A wrong password or a failed request shows a toast and starts nothing.
 */
package com.sybevan.duogonghua_shop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Password login. */
public class PasswordLoginTest extends LoginTestBase {

    @Test
    public void merchantLogsInWithPassword() {
        // Logging in as "" first means the token checked afterwards was written by this login.
        loginAs("");
        LoginActivity a = passwordLogin(MERCHANT_PHONE, PASSWORD);
        awaitStarted(a, MainActivity.class);
        assertEquals(MERCHANT_UAID, token());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFieldsOrUntickedAgreementToastAndSendNothing() throws InterruptedException {
        LoginActivity a = start(LoginActivity.class, null);
        tick(a);
        tap(a, "登录");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, MERCHANT_PHONE);
        tap(a, "登录");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(false);
        type(a, R.id.et_pwd, PASSWORD);
        tap(a, "登录");
        assertEquals("请先阅读并同意隐私协议", ShadowToast.getTextOfLatestToast());
        // right phone and password: a request would log in
        Thread.sleep(300);
        // The sleep and a main-looper idle give any request the taps might have sent time to
        // answer before checking that nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted(a));
        // Exactly three toasts, one per local check above, and none from a server reply.
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wrongPasswordToastsServerMsg() {
        LoginActivity a = passwordLogin(MERCHANT_PHONE, "wrong1");
        waitForToast("密码错误");
        assertNull(nextStarted(a));
    }

    @Test
    public void failedRequestToasts() {
        // failNext makes the server fail the next login request, driving the failure branch rather
        // than a server refusal.
        server.failNext("login");
        LoginActivity a = passwordLogin(MERCHANT_PHONE, PASSWORD);
        waitForToast("登录失败！");
        assertNull(nextStarted(a));
    }
}
