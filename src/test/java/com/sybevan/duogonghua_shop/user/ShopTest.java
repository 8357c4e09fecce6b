/*
 * Robolectric tests for ShopDepositActivity and ShopManageActivity. Each test reaches the screen
 * either by tapping an entry on the 我的 tab through tapMyEntry or by starting it directly after
 * loginAs. The helpers read and write the three form fields in HINTS order, and read the logo's
 * Glide view-target tag as its URL. The edit test changes the seeded merchant shop, checks it on
 * reopening and on MainActivity, then saves the seeded values back, so later tests see the same
 * data.
 */
package com.sybevan.duogonghua_shop.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.login.ShopDepositActivity;
import com.sybevan.duogonghua_shop.login.ShopManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** The shop deposit and the shop management screen. */
public class ShopTest extends UserTestBase {

    @Test
    public void depositIsShownAsYuanAmount() {
        // The intent comes from tapping the deposit entry on the merchant's 我的 tab, so the
        // activity starts exactly as it would from that tap.
        ShopDepositActivity deposit = start(ShopDepositActivity.class, tapMyEntry(MERCHANT_UAID, R.id.shopDeposit));
        waitFor(() -> texts(deposit.getWindow().getDecorView()).contains("￥1000"));
    }

    /**
     * Returns String.valueOf of the object Glide stores under glide_custom_view_target_tag on the
     * logo view, so a view with no tag yields the text "null".
     */
    static String logoUrl(Activity a) {
        ImageView logo = a.findViewById(R.id.shopLogo);
        return String.valueOf(logo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    static final String[] HINTS = {"请输入店铺名称", "请输入店铺联系方式", "请输入店铺地址"};
    static final String[] SEEDED = {"花语鲜花店", "13800000001", "深圳市福田区花卉路18号"};

    /**
     * Reads the texts of the three fields, each looked up by its hint, in the order of HINTS and
     * SEEDED.
     */
    static String[] shown(Activity a) {
        String[] out = new String[3];
        for (int i = 0; i < 3; i++) {
            out[i] = field(a.getWindow().getDecorView(), HINTS[i]).getText().toString();
        }
        return out;
    }

    /**
     * Uses the first three texts in HINTS order; fewer than three throws
     * ArrayIndexOutOfBoundsException, and any extra texts are ignored.
     */
    static void type(Activity a, String... texts) {
        for (int i = 0; i < 3; i++) {
            field(a.getWindow().getDecorView(), HINTS[i]).setText(texts[i]);
        }
    }

    /** Opens the screen and waits until it shows the shop. */
    static ShopManageActivity open(Intent intent) {
        ShopManageActivity shop = start(ShopManageActivity.class, intent);
        // An empty shop name keeps this waiting, so open only suits a user whose shop has a name;
        // the no-shop test waits on the bean alone instead.
        waitFor(() -> shop.shopMsgBean != null && !shown(shop)[0].isEmpty());
        return shop;
    }

    static File png(Activity a) throws IOException {
        // Every call writes to the same cache path, replacing the previous 8x8 PNG.
        File png = new File(a.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Taps the logo and answers the gallery pick it opens with the picture. */
    static void pickLogo(Activity a, Uri picture) {
        ((View) a.findViewById(R.id.shopLogo).getParent()).performClick();
        // The tap must start an ACTION_PICK intent; the faked OK result then hands the picture Uri
        // back as its data, as a gallery would.
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    @Test
    public void newLogoAndEditsAreSavedAndShownAgain() throws IOException {
        ShopManageActivity shop = open(tapMyEntry(MERCHANT_UAID, R.id.shopManage));
        assertArrayEquals(SEEDED, shown(shop));
        String oldLogo = shop.shopMsgBean.getCoverurl();
        // Before any change, the shown logo URL contains the bean's cover URL.
        assertTrue(logoUrl(shop), logoUrl(shop).contains(oldLogo));

        pickLogo(shop, Uri.fromFile(png(shop)));
        // Only after the upload has stored the new logo is coverurl read, so newLogo holds the
        // uploaded path and not the old one.
        waitFor(() -> logoUrl(shop).contains("/files/P"));
        String newLogo = shop.shopMsgBean.getCoverurl();

        String[] edits = {"花语鲜花店新店", "13800009999", "深圳市南山区新址1号"};
        try {
            type(shop, edits);
            tap(shop, "保存");
            waitForToast("修改成功");
            // A successful save finishes the screen.
            assertTrue(shop.isFinishing());

            // open(null) relies on the merchant login made by tapMyEntry still holding.
            ShopManageActivity again = open(null);
            assertArrayEquals(edits, shown(again));
            assertTrue(logoUrl(again), logoUrl(again).contains(newLogo));
            // The new name must also reach the shopName view on the main screen.
            MainActivity main = start(MainActivity.class, null);
            waitFor(() -> main.findViewById(R.id.shopName) != null
                    && edits[0].equals(text(main.getWindow().getDecorView(), R.id.shopName)));
        } finally {
            // puts the seeded shop back for the other tests
            ShopManageActivity restore = open(null);
            // The cover URL is set back before saving, so the old logo is restored along with the
            // seeded texts.
            restore.shopMsgBean.setCoverurl(oldLogo);
            type(restore, SEEDED);
            tap(restore, "保存");
            waitForToast("修改成功");
        }
    }

    @Test
    public void aUserWithoutAShopGetsAnEmptyFormAndTheServersRefusal() {
        // newUser() has no shop, so the bean arrives but every field stays empty.
        ShopManageActivity shop = start(ShopManageActivity.class, tapMyEntry(newUser(), R.id.shopManage));
        waitFor(() -> shop.shopMsgBean != null);
        assertArrayEquals(new String[]{"", "", ""}, shown(shop));
        tap(shop, "保存");
        // The missing-logo check comes first and toasts synchronously, so no wait is needed here.
        assertEquals("请上传店铺logo", ShadowToast.getTextOfLatestToast());
        shop.shopMsgBean.setCoverurl("/files/shop-logo"); // as if a logo had been uploaded
        type(shop, SEEDED);
        tap(shop, "保存");
        // With a logo and all three fields filled, the refusal now comes from the server, and the
        // screen stays open.
        waitForToast("店铺不存在");
        assertFalse(shop.isFinishing());
    }

    @Test
    public void beforeTheShopHasComeSavingAndANewLogoToast() throws IOException {
        ShopManageActivity shop = start(ShopManageActivity.class, null); // logged out: no shop comes
        tap(shop, "保存");
        // Saving with no bean loaded is refused before any other check.
        assertEquals("店铺信息未加载", ShadowToast.getTextOfLatestToast());
        // Clearing the toast means the wait below can only be met by a toast raised by the logo
        // pick.
        ShadowToast.reset();
        pickLogo(shop, Uri.fromFile(png(shop)));
        waitForToast("店铺信息未加载");
    }

    @Test
    public void anUnreadablePickedLogoToastsAndKeepsTheOldOne() throws IOException {
        loginAs(MERCHANT_UAID);
        ShopManageActivity shop = open(null);
        String logo = shop.shopMsgBean.getCoverurl();
        Uri picture = Uri.parse("content://media/external/images/media/1");
        FileInputStream closed = new FileInputStream(png(shop));
        // The stream is closed before it is registered, so reading the picture through the content
        // resolver throws an IOException.
        closed.close(); // reading it fails
        shadowOf(shop.getContentResolver()).registerInputStream(picture, closed);
        pickLogo(shop, picture);
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        // The failed read leaves the bean's cover URL unchanged.
        assertEquals(logo, shop.shopMsgBean.getCoverurl());
    }

    @Test
    public void eachEmptyFieldToasts() {
        loginAs(MERCHANT_UAID);
        ShopManageActivity shop = open(null);
        for (int i = 0; i < 3; i++) {
            // Each pass blanks only field i and keeps the other two seeded, so the toast can only
            // come from that one field.
            String[] texts = SEEDED.clone();
            texts[i] = "";
            // Resetting first ensures the latest toast comes from this pass's save.
            ShadowToast.reset();
            type(shop, texts);
            tap(shop, "保存");
            assertEquals(HINTS[i], ShadowToast.getTextOfLatestToast()); // each toast repeats the field's hint
            assertFalse(shop.isFinishing());
        }
    }
}
