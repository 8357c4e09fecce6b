/*
 * Checks the 我的 page that myPage(uaid) opens in main for the given uaid. With the merchant it
 * shows the shop, wallet and deposit figures and the head image. With no login, each account entry
 * toasts 请先登录 and starts nothing, and the account buttons are hidden. Logout and account
 * cancellation ask through a dialog opened by dialogOf, the service number opens the dialer, and
 * the about entry opens AboutActivity.
 */
package com.sybevan.duogonghua_shop.user;

import static com.sybevan.duogonghua_shop.home.HomeFragmentTest.threwInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.app.App;
import com.sybevan.duogonghua_shop.home.MyFragmentViewModel;
import com.sybevan.duogonghua_shop.login.CodeLoginActivity;
import com.sybevan.duogonghua_shop.login.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My page and its account entries, reached through MainActivity's 我的 tab. */
public class MyPageTest extends UserTestBase {

    @Test
    public void loggedInShowsUserWalletAndDeposit() {
        View page = myPage(MERCHANT_UAID);
        List<String> t = texts(page);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("花语鲜花店", "13800000001", "累计收益：12880.0",
                "400-800-1234", "￥1000", "退出登录", "注销账号")));
        // Each value is read as the text just before its label, e.g. the balance right before 余额,
        // and must have exactly two decimals.
        assertTrue(t.toString(), t.get(t.indexOf("余额") - 1).matches("\\d+\\.\\d\\d"));
        assertTrue(t.toString(), t.get(t.indexOf("待结算") - 1).matches("\\d+\\.\\d\\d"));
        assertTrue(t.toString(), t.stream().anyMatch(s -> s.matches("已提现：\\d+\\.\\d\\d")));
        // The latest withdrawal line only has to start with 20 after its label, since its date
        // comes from the data.
        assertTrue(t.toString(), t.stream().anyMatch(s -> s.startsWith("最新提现20")));
        ImageView head = page.findViewById(R.id.headImag);
        // The tag Glide sets on the view must mention the user's head file path, and the image
        // must then load.
        assertTrue(String.valueOf(head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("/files/head-10001"));
        waitFor(() -> head.getDrawable() != null);
    }

    @Test
    public void loggedOutEntriesAskToLogIn() {
        View page = myPage("");
        // the answers come without data, and hide the account buttons without an exception on the way
        long settled = System.currentTimeMillis() + 1000;
        // A fixed second lets the answers arrive before checking that MyFragmentViewModel recorded
        // no exception.
        waitFor(() -> System.currentTimeMillis() > settled);
        assertFalse(threwInto(MyFragmentViewModel.class));
        assertEquals("登录", text(page, R.id.shopNameNologin));
        assertEquals(View.GONE, page.findViewById(R.id.exitLogin).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.exitlogout).getVisibility());
        int[] gated = {R.id.income, R.id.ll_balance, R.id.waitView, R.id.shopDeposit, R.id.about, R.id.applyCash,
                R.id.cashRecord, R.id.cashaccount, R.id.updataPwd, R.id.shopManage};
        // Each gated entry must toast 请先登录 and start nothing; the reset makes sure each entry
        // shows its own toast.
        for (int id : gated) {
            ShadowToast.reset();
            click(page, id);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(main));
        }
        // The not-logged-in name opens code login, and the privacy link opens the web view titled
        // 隐私政策.
        click(page, R.id.shopNameNologin);
        assertEquals(CodeLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(page, R.id.ysxy);
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void logoutAsksThenClearsDataAndOpensCodeLogin() {
        View page = myPage(MERCHANT_UAID);
        Dialog d = dialogOf(page, R.id.exitLogin);
        assertEquals("确认退出当前账号？", ((TextView) d.findViewById(R.id.content_text)).getText().toString());
        // Cancelling must close the dialog and leave the token and page untouched.
        d.findViewById(R.id.negative_button).performClick();
        assertFalse(d.isShowing());
        assertEquals(MERCHANT_UAID, App.getmApplication().getToken());
        assertNull(nextStarted(main));

        // A fresh dialog is opened; confirming clears the token to an empty string, opens code
        // login and finishes main.
        dialogOf(page, R.id.exitLogin).findViewById(R.id.positive_button).performClick();
        assertEquals("", App.getmApplication().getToken());
        assertEquals(CodeLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelAccountAsksThenSendsTheRequest() {
        View page = myPage(MERCHANT_UAID);
        Dialog d = dialogOf(page, R.id.exitlogout);
        assertEquals("确认注销当前账号？", ((TextView) d.findViewById(R.id.title_text)).getText().toString());
        // the session ran out while the page was open: the refusal shows, the dialog stays
        loginAs("99999");
        // The refusal toast shows and the dialog stays open.
        d.findViewById(R.id.positive_button).performClick();
        waitForToast("请先登录");
        assertTrue(d.isShowing());
        // Back in the merchant's session, the same dialog sends again and closes on success.
        loginAs(MERCHANT_UAID);
        d.findViewById(R.id.positive_button).performClick();
        waitForToast("申请成功，请等待审核");
        assertFalse(d.isShowing());
    }

    @Test
    public void serviceNumberIsDialled() {
        View page = myPage(MERCHANT_UAID);
        Dialog d = dialogOf(page, R.id.callPhone);
        assertEquals("400-800-1234", ((TextView) d.findViewById(R.id.content_text)).getText().toString());
        android.widget.Button call = d.findViewById(R.id.positive_button);
        assertEquals("呼叫", call.getText().toString());
        // The dial intent carries the number as a tel: URI, and the dialog closes.
        call.performClick();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void aboutShowsTheEnterprise() {
        View page = myPage(MERCHANT_UAID);
        click(page, R.id.about);
        AboutActivity about = start(AboutActivity.class, nextStarted(main));
        List<String> t = texts(about.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("关于我们", "花卉供应链服务有限公司", "深圳市福田区花卉大道88号",
                "400-800-1234", "为花店和商家提供鲜花、绿植的供货、仓储与同城配送服务。")));
        ImageView logo = about.findViewById(R.id.logo);
        // The logo must finish loading as well as the texts.
        waitFor(() -> logo.getDrawable() != null);
    }
}
