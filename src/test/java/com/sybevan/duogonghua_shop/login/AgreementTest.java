/*
 * Checks the agreement dialog that MainActivity shows until the user accepts it, and the web page
 * that shows one agreement. Accepting must keep the dialog from coming back on the next start,
 * while declining must finish MainActivity and leave the question open. The page test passes the
 * title extra and checks which type query the loaded URL ends with.
 */
package com.sybevan.duogonghua_shop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The first-run agreement dialog and the agreement pages. */
public class AgreementTest extends LoginTestBase {

    @Test
    public void firstRunShowsAgreementOnceAndItsLinksOpenThePages() {
        MainActivity main = start(MainActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("多供花平台服务协议与隐私政策", text(dialog.getWindow().getDecorView(), R.id.title_text));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.content_text).startsWith("您注册为多供花用户的过程中"));

        dialog.findViewById(R.id.ptxy).performClick();
        // Both links in the dialog open WebViewActivity, each with its own title extra.
        assertEquals("用户协议", awaitStarted(main, WebViewActivity.class).getStringExtra("title"));
        dialog.findViewById(R.id.ysxy).performClick();
        assertEquals("隐私政策", awaitStarted(main, WebViewActivity.class).getStringExtra("title"));

        click(dialog.getWindow().getDecorView(), R.id.positive_button);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        start(MainActivity.class, null);
        // The same dialog object is still the latest, so the second start created no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineClosesMainActivityAndTheNextLaunchAsksAgain() {
        MainActivity main = start(MainActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("不同意", text(dialog.getWindow().getDecorView(), R.id.negative_button));
        click(dialog.getWindow().getDecorView(), R.id.negative_button);
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());

        start(MainActivity.class, null);
        // A new, showing dialog proves that the decline was not stored as an answer.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementPageShowsTitleAndLoadsItsType() {
        // Each pair gives a title extra and the type query the page must load for it.
        for (String[] c : new String[][]{{"隐私政策", "type=4"}, {"用户协议", "type=2"}}) {
            WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("title", c[0]));
            assertEquals(c[0], text(web.getWindow().getDecorView(), R.id.title));
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            // Only the end of the URL is checked, so the base address does not matter.
            assertTrue(url, url.endsWith("userAgreement?" + c[1]));
        }
    }
}
