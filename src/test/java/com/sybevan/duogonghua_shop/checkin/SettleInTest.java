/*
 * Drives the merchant settle-in flow against the test server: choosing an entry type, filling the
 * information form with picked pictures and the licence fields the app fills in after upload, then
 * the pay screen with the form's values as extras and a WeChat pay request. Progress is read from
 * the log: answers() counts onCompleted lines under the ErrorSubscrber tag and payRequestSent()
 * looks for the SDK's signature-check failure, so each wait compares against a count taken just
 * before an action. Other tests cover the type-to-deposit mapping, the toast order for missing
 * items, paying an unpaid order from the home screen, and pictures that fail to read or upload.
 */
package com.sybevan.duogonghua_shop.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.HomeFragment;
import com.sybevan.duogonghua_shop.login.CheckInActivity;
import com.sybevan.duogonghua_shop.login.CheckInInformationActivity;
import com.sybevan.duogonghua_shop.login.CheckInPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;

/** The settle-in form, deposit and the WeChat pay request; the order is marked paid by the test alone. */
public class SettleInTest extends AppTestBase {

    @Test
    public void settleInFromFormToPaidApplication() throws Exception {
        // A new account rather than USER_UAID, since this flow ends with an order of this user
        // marked paid.
        loginAs(newUser());
        CheckInActivity types = start(CheckInActivity.class, null);
        tap(types.getWindow().getDecorView(), "入驻类型一");
        // The intent the type screen started is passed on, so the type it carries ("3" for 入驻类型一)
        // is what reaches the pay screen.
        CheckInInformationActivity info = start(CheckInInformationActivity.class, nextStarted(types));
        View root = info.getWindow().getDecorView();

        // Taken before any pick; a picture counts as loaded only when its ImageView holds a
        // different drawable object than this one.
        Drawable[] placeholders = {image(root, R.id.yyzzImage), image(root, R.id.frontImg), image(root, R.id.backImg)};
        pick(info, "点击上传营业执照");
        // Right after the licence pick the upload is still pending, so the bar shows; the licence
        // fields are checked only after it is GONE.
        assertEquals(View.VISIBLE, root.findViewById(R.id.progressBar).getVisibility());
        waitFor(() -> root.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("示例花艺有限公司", text(root, R.id.busineName));
        assertEquals("91440300MA5F000001", text(root, R.id.busineCode));
        assertEquals("深圳市南山区科技园示例路1号", text(root, R.id.busineAddress));
        assertEquals("长期", text(root, R.id.busineTime));
        pick(info, "上传身份证正面");
        pick(info, "上传身份证反面");
        // Each picture is shown once loaded from the URL the server gave it.
        int[] images = {R.id.yyzzImage, R.id.frontImg, R.id.backImg};
        for (int i = 0; i < 3; i++) {
            Drawable placeholder = placeholders[i];
            int id = images[i];
            // The lambda captures the copies placeholder and id, since it cannot capture the
            // changing counter i.
            waitFor(() -> image(root, id) != null && image(root, id) != placeholder);
        }
        field(root, "请输入姓名").setText("张三");
        field(root, "请输入身份证号").setText("440301199001011234");
        tap(root, "下一步");
        Intent next = nextStarted(info);
        assertEquals(CheckInPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("type"));
        assertEquals("张三", next.getStringExtra("fullname"));
        assertEquals("440301199001011234", next.getStringExtra("idcard"));
        assertEquals("示例花艺有限公司", next.getStringExtra("name"));
        assertEquals("91440300MA5F000001", next.getStringExtra("credit"));

        // Answers handled so far; the pay screen's setup must add two, and the confirm tap two
        // more, so with answered = n the waits need n + 2 and then n + 4.
        int answered = answers();
        ActivityController<CheckInPayActivity> pay = Robolectric.buildActivity(CheckInPayActivity.class, next).setup();
        View payRoot = pay.get().getWindow().getDecorView();
        waitFor(() -> answers() >= answered + 2);
        assertEquals("￥1000", text(payRoot, R.id.amount));
        tap(payRoot, "确认");
        // Both the request reaching the SDK and the fourth answer are required before soid is
        // read.
        waitFor(() -> payRequestSent() && answers() >= answered + 4);
        // The order id is read from the activity's private field; markPaid uses it below.
        String soid = ReflectionHelpers.getField(pay.get(), "soid");
        assertNotNull(soid);

        // Unpaid: resuming leaves the screen as it is.
        int before = answers();
        pay.pause().resume();
        // Waiting for one more answer makes sure the resume's check has come back before asserting
        // that nothing opened and no toast appeared.
        waitFor(() -> answers() > before);
        assertNull(nextStarted(pay.get()));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only the test marks the order paid, so the next resume is the first to find it paid.
        markPaid(soid);
        pay.pause().resume();
        waitForToast("支付成功，待后台审核");
        assertEquals(MainActivity.class.getName(), nextStarted(pay.get()).getComponent().getClassName());
    }

    @Test
    public void entriesCarryTypesThreeFourOneAndPayShowsTheirDeposit() {
        loginAs(USER_UAID);
        CheckInActivity types = start(CheckInActivity.class, null);
        // Each row: entry label, the type extra it must carry, and the deposit the pay screen
        // shows for that type; the entries map to 3, 4 and 1, not 1, 2 and 3.
        String[][] cases = {{"入驻类型一", "3", "￥1000"}, {"入驻类型二", "4", "￥2000"}, {"入驻类型三", "1", "￥500"}};
        for (String[] c : cases) {
            tap(types.getWindow().getDecorView(), c[0]);
            Intent intent = nextStarted(types);
            assertEquals(CheckInInformationActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[1], intent.getStringExtra("type"));
            // The pay screen is given only the type extra, which is enough for it to show the
            // deposit.
            CheckInPayActivity pay = start(CheckInPayActivity.class, new Intent().putExtra("type", c[1]));
            waitFor(() -> c[2].equals(text(pay.getWindow().getDecorView(), R.id.amount)));
        }
    }

    @Test
    public void nextToastsEachMissingItemInOrderAndOpensNothing() throws Exception {
        loginAs(USER_UAID);
        CheckInInformationActivity info = start(CheckInInformationActivity.class, new Intent().putExtra("type", "4"));
        View root = info.getWindow().getDecorView();
        // missing() taps 下一步 and expects this toast and no started activity; the checks come in
        // the order licence, ID front, ID back, name, ID number, so filling one item at a time
        // walks through every toast.
        missing(info, "请上传营业执照");
        pick(info, "点击上传营业执照");
        waitFor(() -> info.licenseurl != null);
        missing(info, "请上传身份证正面");
        pick(info, "上传身份证正面");
        waitFor(() -> info.fronturl != null);
        // With only the front picked, the back URL is still null.
        assertNull(info.oppositeurl);
        missing(info, "请上传身份证反面");
        pick(info, "上传身份证反面");
        waitFor(() -> info.oppositeurl != null);
        // Each upload yields its own URL, so the front and back are not the same picture.
        assertNotEquals(info.fronturl, info.oppositeurl);
        missing(info, "请输入姓名");
        field(root, "请输入姓名").setText("李四");
        // The activity's field follows the text as it is typed, with nothing pressed.
        assertEquals("李四", info.fullname);
        missing(info, "请输入身份证号");
        field(root, "请输入身份证号").setText("440301199001015678");
        tap(root, "下一步");
        assertEquals("4", nextStarted(info).getStringExtra("type"));
    }

    @Test
    public void unpaidApplicationFromHomePaysItsOwnOrder() throws Exception {
        String uaid = newUser();
        // The order is created straight through the server's settleInOrder call, type 1 and amount
        // 500, so the user has an unpaid application before the app opens.
        JsonObject order = post("settleInOrder", "uid", uaid, "type", "1", "licenseurl", "u1", "fronturl", "u2",
                "oppositeurl", "u3", "name", "花店", "credit", "91440300", "validity", "长期", "address", "深圳",
                "fullname", "王五", "idcard", "440301199001019999", "amount", "500");
        String soid = order.getAsJsonObject("data").get("soid").getAsString();
        loginAs(uaid);
        MainActivity main = start(MainActivity.class, null);
        // HomeFragment is found among the added fragments and selectSettleIn is called on it
        // directly.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                ((HomeFragment) f).selectSettleIn();
            }
        }
        // peekNextStartedActivity leaves the intent queued, so nextStarted below still takes it;
        // the wait ends only on the one with type "6".
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && "6".equals(shadowOf(main).peekNextStartedActivity().getStringExtra("type")));
        Intent intent = nextStarted(main);
        // The home screen must hand the pay screen the id of the order created above.
        assertEquals(soid, intent.getStringExtra("soid"));

        ActivityController<CheckInPayActivity> pay = Robolectric.buildActivity(CheckInPayActivity.class, intent).setup();
        // The deposit shown is the order's own amount, 500.
        assertEquals("￥500", text(pay.get().getWindow().getDecorView(), R.id.amount));
        tap(pay.get().getWindow().getDecorView(), "确认");
        waitFor(SettleInTest::payRequestSent);
        markPaid(soid);
        pay.pause().resume();
        waitForToast("支付成功，待后台审核");
    }

    @Test
    public void aPictureThatCannotBeReadOrUploadedToasts() throws Exception {
        loginAs(USER_UAID);
        CheckInInformationActivity info = start(CheckInInformationActivity.class, new Intent().putExtra("type", "4"));
        Uri unreadable = Uri.parse("content://media/external/images/media/1");
        FileInputStream closed = new FileInputStream(File.createTempFile("pick", ".png"));
        closed.close(); // reading it fails
        // The closed stream is registered for this content Uri, so the app's read of the picked
        // picture fails.
        shadowOf(info.getContentResolver()).registerInputStream(unreadable, closed);
        tap(info.getWindow().getDecorView(), "上传身份证正面");
        nextStarted(info);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(unreadable));
        // The read fails at once, so the toast is asserted without waiting.
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());

        // The next uploadgoodsimg call fails; the toast is waited for, and the progress bar must
        // end GONE.
        server.failNext("uploadgoodsimg");
        pick(info, "点击上传营业执照");
        waitForToast("上传失败！");
        assertEquals(View.GONE, info.findViewById(R.id.progressBar).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** The WeChat SDK got the PayReq; with no WeChat installed it stops at its signature check. */
    private static boolean payRequestSent() {
        // The whole log under the tag is scanned, so a line logged earlier in the same test also
        // counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.contains("sendReq failed for wechat app signature check failed")) {
                return true;
            }
        }
        return false;
    }

    /** Server answers handled by the app's ErrorSubscrber (it logs each onCompleted). */
    private static int answers() {
        // Counts every onCompleted line logged so far, which is why callers compare against a
        // count taken before their action rather than a fixed number.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ErrorSubscrber")) {
            n += "onCompleted".equals(item.msg) ? 1 : 0;
        }
        return n;
    }

    private static void missing(CheckInInformationActivity info, String toast) {
        tap(info.getWindow().getDecorView(), "下一步");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(info));
    }

    /** Answers the gallery pick the activity asked for with a small picture file. */
    private static void pick(Activity activity, String label) throws Exception {
        tap(activity.getWindow().getDecorView(), label);
        // The request is captured before nextStarted takes the plain intent, so its intent can be
        // answered with the picture below.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, nextStarted(activity).getAction());
        File file = File.createTempFile("pick", ".png");
        // An 8 by 8 RGB PNG in a temp file is returned as a file Uri.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Drawable image(View root, int id) {
        // Yields null when the ImageView has no drawable.
        return ((ImageView) root.findViewById(id)).getDrawable();
    }

}
