/*
 * Starts the app's WeChat pay entry the way the WeChat app does, with a PayResp bundle and the
 * message extras, and checks the toasts each error code gives and that the entry finishes. deliver
 * resolves the manifest entry to its target class and returns how many toasts appeared during that
 * start.
 */
package com.sybevan.duogonghua_shop.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.sybevan.duogonghua_shop.AppTestBase;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The pay result WeChat delivers to <package>.wxapi.WXPayEntryActivity. */
public class WXPayEntryTest extends AppTestBase {

    @Test
    public void paySuccessToastsAndCloses() throws Exception {
        // Code 0 gives exactly one toast.
        assertEquals(1, deliver(0));
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAndFailureToastTheirTexts() throws Exception {
        assertEquals(1, deliver(-2));
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        // Code -1 gives two toasts: one with the code, then the general failure text, which is the
        // latest.
        assertEquals(2, deliver(-1));
        assertTrue(ShadowToast.showedToast("微信支付失败, errCode：-1"));
        assertEquals("支付失败，其他异常情形", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the entry as WeChat does with a PayResp of that code; returns how many toasts it showed. */
    @SuppressWarnings("unchecked")
    private static int deliver(int errCode) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName address = new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity");
        // The entry under <package>.wxapi.WXPayEntryActivity is looked up for its targetActivity,
        // the class actually built below.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(address, 0);

        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, errCode among them, into the extras.
        resp.toBundle(bundle);
        // The message envelope WeChat adds: its token, package, SDK version and the checksum over them.
        String content = "weixin://sendresp?appid=wx00000000stub0000";
        int sdkVersion = 638058496;
        Intent intent = new Intent().setComponent(address).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));

        // Subtracting this count keeps toasts from an earlier deliver in the same test out of the
        // result: the second call above returns 2, not 3.
        int shown = ShadowToast.shownToastCount();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target.targetActivity);
        Activity entry = Robolectric.buildActivity(cls, intent).setup().get();
        // setup runs create through resume; the entry must have called finish by then.
        assertTrue(entry.isFinishing());
        return ShadowToast.shownToastCount() - shown;
    }
}
