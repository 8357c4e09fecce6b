/*
 * Drives the password-reset screen end to end against the test server. A new account is
 * registered, a reset code is requested and read back with server.lastCode, and a new password is
 * set; after that, password login accepts the new password and refuses the old one. A second test
 * reaches the reset screen from the change-password row on the 我的 tab. A third walks the form's
 * checks in the order the screen applies them (phone, then code, then password) and ends with a
 * wrong code that keeps the screen open.
 */
package com.sybevan.duogonghua_shop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reset password. */
public class FindPwdTest extends LoginTestBase {

    @Test
    public void newPasswordLogsInAndOldIsRefused() {
        String phone = newAccount("old123");
        FindPwdActivity a = start(FindPwdActivity.class, null);
        assertEquals("找回密码", text(a.getWindow().getDecorView(), R.id.title));
        type(a, R.id.et_phone, phone);
        tap(a, "发送验证码");
        // Waiting for the send toast lets the send request complete before server.lastCode is read
        // for this phone.
        waitForToast("发送成功！");
        type(a, R.id.et_code, server.lastCode(phone));
        type(a, R.id.et_pwd, "new123");
        tap(a, "确认");
        waitForToast("密码修改成功");
        assertTrue(a.isFinishing());

        // The new password must reach MainActivity before the old one is tried on the same
        // account, whose refusal shows the server's 密码错误.
        awaitStarted(passwordLogin(phone, "new123"), MainActivity.class);
        passwordLogin(phone, "old123");
        waitForToast("密码错误");
    }

    @Test
    public void myPageChangePasswordOpensFindPwd() {
        loginAs(MERCHANT_UAID);
        MainActivity main = start(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // The 我的 page views may not exist right after selectTab(4), so the test waits for the
        // visible logout button before clicking the change-password row.
        waitFor(() -> main.findViewById(R.id.exitLogin) != null && main.findViewById(R.id.exitLogin).getVisibility() == View.VISIBLE);
        click(main.getWindow().getDecorView(), R.id.updataPwd);
        awaitStarted(main, FindPwdActivity.class);
    }

    @Test
    public void emptyFieldsToastAndRefusedSendStartsNoCountdown() {
        FindPwdActivity a = start(FindPwdActivity.class, null);
        tap(a, "发送验证码");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "12345");
        tap(a, "发送验证码");
        waitForToast("发送失败！手机号格式错误");
        // A refused send must leave the button label unchanged, which shows no countdown started.
        assertEquals("发送验证码", text(a.getWindow().getDecorView(), R.id.yzCode));

        type(a, R.id.et_phone, "");
        tap(a, "确认");
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, MERCHANT_PHONE);
        tap(a, "确认");
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that differs from the last one the server issued for this phone:
        // if lastCode is 000000 it types 111111, otherwise 000000, so the request fails on the
        // code and not on an empty field.
        type(a, R.id.et_code, "000000".equals(server.lastCode(MERCHANT_PHONE)) ? "111111" : "000000");
        tap(a, "确认");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd, "new123");
        tap(a, "确认");
        waitForToast("验证码错误");
        assertFalse(a.isFinishing());
    }
}
