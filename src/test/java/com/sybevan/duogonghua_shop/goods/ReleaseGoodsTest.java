/*
 * Tests releasing new goods: picking a category in three linked lists, choosing attributes on the
 * property screen, filling picture slots, name, price and stock, then finding the goods in the
 * server state and under 待审核 (tab 3) of the goods tab. Other tests check that a top category
 * without children empties the lower lists, that failed category and attribute loads leave empty
 * lists and throw nothing uncaught, and the toast for each missing field. The helpers hand results
 * between activities by hand through receiveResult, since Robolectric does not run a started
 * activity by itself.
 */
package com.sybevan.duogonghua_shop.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsActivity;
import com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsClassifyActivity;
import com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsPropertyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ReleaseGoodsTest extends AppTestBase {

    /** The child of the list whose texts contain the text. */
    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched and the first match wins; the failure message lists
        // the whole list's texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Taps 商品属性, then on the property screen 重置, the values and 确定, and hands the result back. */
    private static void pickAttributes(ReleaseGoodsActivity release, String... values) {
        click(release.getWindow().getDecorView(), R.id.bankView);
        Intent open = nextStarted(release);
        // The property screen gets a copy, and open itself is kept as the request answered below.
        ReleaseGoodsPropertyActivity property = start(ReleaseGoodsPropertyActivity.class, new Intent(open));
        View screen = property.getWindow().getDecorView();
        View groups = property.findViewById(R.id.rv_property);
        // Waiting for the last value to be listed means the attribute groups have loaded.
        waitFor(() -> texts(groups).contains(values[values.length - 1]));
        // 重置 first clears any earlier choice, so after each call only the given values count.
        byText(screen, "重置").performClick();
        for (String v : values) {
            byText(groups, v).performClick();
        }
        byText(screen, "确定").performClick();
        assertTrue(property.isFinishing());
        // The property screen's result code and intent go back to the release screen under the
        // original request.
        shadowOf(release).receiveResult(open, shadowOf(property).getResultCode(), shadowOf(property).getResultIntent());
    }

    /** Taps the picture slot and hands back a picture as the gallery does (a content Uri), then waits until it shows. */
    private static void pickPicture(ReleaseGoodsActivity release, ImageView slot, ImageView shown) throws Exception {
        Drawable before = shown.getDrawable();
        slot.performClick();
        Intent pick = nextStarted(release);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("pick", ".png");
        // A real PNG from the app's resources is copied, so the picture can be decoded.
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/goods_bg_banner.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Using the temp file name's hash gives each call a distinct content Uri.
        Uri uri = Uri.parse("content://media/external/images/media/" + picture.getName().hashCode());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The slot tapped and the view that shows the picture can differ: img1 shows in img, img2
        // in itself.
        waitFor(() -> shown.getDrawable() != null && shown.getDrawable() != before);
    }

    @Test
    public void releasedGoodsAreListedUnderReview() throws Exception {
        loginAs(MERCHANT_UAID);
        ReleaseGoodsClassifyActivity classify = start(ReleaseGoodsClassifyActivity.class, null);
        RecyclerView one = classify.findViewById(R.id.oneClassify);
        RecyclerView two = classify.findViewById(R.id.twoClassify);
        RecyclerView three = classify.findViewById(R.id.thereClassify);
        // 红玫瑰 shows first, under 鲜切花, the first top category.
        waitFor(() -> texts(three).contains("红玫瑰"));
        assertEquals(Arrays.asList("鲜切花", "绿植盆栽"), texts(one));
        row(one, "绿植盆栽").performClick();
        waitFor(() -> texts(three).contains("多肉拼盘"));
        byText(two, "观叶植物").performClick();
        waitFor(() -> texts(three).contains("龟背竹"));
        row(three, "龟背竹").findViewById(R.id.add).performClick();

        ReleaseGoodsActivity release = start(ReleaseGoodsActivity.class, nextStarted(classify));
        View root = release.getWindow().getDecorView();
        assertEquals("绿植盆栽>观叶植物>龟背竹", text(root, R.id.className));
        pickAttributes(release, "小盆", "大盆", "礼盒");
        // 小盆 is missing from the text though picked, since 大盆 came after it; each value is
        // followed by a comma.
        assertEquals("大盆,礼盒,", text(root, R.id.attribute_tv));
        // slots filled out of order, the second one twice: each slot's last picture goes out once, numbered by its slot
        pickPicture(release, release.binding.img2, release.binding.img2);
        pickPicture(release, release.binding.img1, release.binding.img);
        pickPicture(release, release.binding.img2, release.binding.img2);
        // The number suffix makes the name unique across runs, so the goods can be found by name
        // in the server state and on the tab.
        String name = "龟背竹" + System.nanoTime() % 100000;
        release.binding.etName.setText(name);
        release.binding.etPwd.setText("88.5");
        byText(root, "请输入库存").setText("12");
        byText(root, "发布").performClick();
        waitForToast("发布成功");
        assertTrue(release.isFinishing());
        JsonObject saved = find(new JsonParser().parse(server.state(null)).getAsJsonObject(), "goods", "name", name);
        String images = saved.get("imgformat").getAsString();
        assertTrue(images, images.matches(Pattern.quote(saved.get("coverurl").getAsString()) + ",0@[^@]+,1"));

        MainActivity main = start(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // the tab's first list (出售中) must have arrived before 待审核 is asked for
        RecyclerView[] goods = new RecyclerView[1];
        // A one-element array lets the lambda store the list it finds.
        waitFor(() -> (goods[0] = main.findViewById(R.id.rv_child)) != null && goods[0].getChildCount() > 0);
        click(main.getWindow().getDecorView(), R.id.tab3);
        waitFor(() -> texts(goods[0]).contains(name));
    }

    @Test
    public void aTopCategoryWithoutSubcategoriesEmptiesTheLowerLists() {
        String before = server.state(null);
        JsonObject db = new JsonParser().parse(before).getAsJsonObject();
        // A top category with ctid 9 and no subcategories is added to the server's state.
        db.getAsJsonArray("one").add(new JsonParser().parse("{\"ctid\": \"9\", \"name\": \"园艺资材\", \"backurl\": \"{base}/files/type-1\"}"));
        // The changed state is loaded now and the saved text is loaded back in finally, so later
        // tests see the old data.
        server.state(db.toString());
        try {
            ReleaseGoodsClassifyActivity classify = start(ReleaseGoodsClassifyActivity.class, null);
            RecyclerView one = classify.findViewById(R.id.oneClassify);
            RecyclerView two = classify.findViewById(R.id.twoClassify);
            RecyclerView three = classify.findViewById(R.id.thereClassify);
            waitFor(() -> texts(three).contains("红玫瑰"));
            row(one, "园艺资材").performClick();
            waitFor(() -> texts(two).isEmpty());
            assertEquals(List.of(), texts(three));
        } finally {
            server.state(before);
        }
    }

    @Test
    public void aFailedCategoryOrAttributeLoadLeavesTheScreenEmpty() {
        loginAs(MERCHANT_UAID);
        // an error handler that throws ends up here (on a device: the app closes)
        Throwable[] crash = {null};
        // An exception thrown on this thread is stored instead of ending the test; the handler is
        // removed in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // Each failNext is set just before its screen starts, so that screen's first load
            // fails.
            server.failNext("getBigTypeList");
            ReleaseGoodsClassifyActivity classify = start(ReleaseGoodsClassifyActivity.class, null);
            server.failNext("getTypeAttribute");
            ReleaseGoodsPropertyActivity property = start(ReleaseGoodsPropertyActivity.class, new Intent().putExtra("id", "111"));
            // No event marks the end of failure handling, so the test waits a fixed second.
            long settled = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > settled);
            // The message shows the caught exception's text if there is one.
            assertNull(String.valueOf(crash[0]), crash[0]);
            assertEquals(List.of(), texts(classify.findViewById(R.id.oneClassify)));
            assertEquals(List.of(), texts(property.findViewById(R.id.rv_property)));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void releaseToastsEachMissingFieldAndTheServersRefusal() throws Exception {
        loginAs(MERCHANT_UAID);
        // The extras carry the category path and ids; tname is what the name field starts with.
        Intent intent = new Intent().putExtra("name", "鲜切花>玫瑰>红玫瑰").putExtra("tname", "红玫瑰")
                .putExtra("id", "111").putExtra("cid", "1").putExtra("sid", "11");
        ReleaseGoodsActivity release = start(ReleaseGoodsActivity.class, intent);
        View root = release.getWindow().getDecorView();
        View push = byText(root, "发布");
        assertEquals("红玫瑰", release.binding.etName.getText().toString());
        release.binding.etName.setText("");
        push.performClick();
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
        release.binding.etName.setText("红玫瑰A级");
        push.performClick();
        assertEquals("请输入售价", ShadowToast.getTextOfLatestToast());
        // A price with three decimals passes the early checks, so the later ones run; it is what
        // earns 请输入正确的价格 at the end.
        release.binding.etPwd.setText("9.999");
        push.performClick();
        assertEquals("请输入库存", ShadowToast.getTextOfLatestToast());
        byText(root, "请输入库存").setText("5");
        // The second slot is filled first, so only the cover is missing.
        pickPicture(release, release.binding.img2, release.binding.img2);
        // a cover picture that cannot be read toasts and leaves the cover missing
        Uri unreadable = Uri.parse("content://media/external/images/media/0");
        FileInputStream closed = new FileInputStream(File.createTempFile("pick", ".png"));
        closed.close();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(unreadable, closed);
        release.binding.img1.performClick();
        // The pick intent is answered directly with the unreadable Uri.
        shadowOf(release).receiveResult(nextStarted(release), Activity.RESULT_OK, new Intent().setData(unreadable));
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        push.performClick();
        // After the failed read the cover still counts as missing.
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        pickPicture(release, release.binding.img1, release.binding.img);
        push.performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());

        // one value a group; a new choice replaces the earlier one
        pickAttributes(release, "A级", "B级", "60cm");
        // A级 gives way to B级, while 60cm belongs to another group and stays.
        assertEquals("B级,60cm,", text(root, R.id.attribute_tv));
        pickAttributes(release, "C级");
        assertEquals("C级,", text(root, R.id.attribute_tv));
        // attributeId holds the value the screen keeps for the last choice, C级 alone.
        assertEquals("A1,A1-3", release.attributeId);

        push.performClick();
        waitForToast("请输入正确的价格");
        // After the refusal the release screen stays open.
        assertFalse(release.isFinishing());
    }
}
