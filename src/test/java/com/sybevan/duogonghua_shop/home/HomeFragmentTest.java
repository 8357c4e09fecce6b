/*
 * Exercises the merchant home page inside MainActivity against the test server. It covers the shop
 * header and its shortcut grid, the order tabs and their counts, and the order actions that move
 * orders between tabs. It also covers the login or settle-in entry shown to other users, and
 * printing a goods label over Bluetooth. Each test opens the page through openHomeAs, which logs
 * in and waits for the home list to settle. Views are then read through item, orders and menu,
 * which look up the first home row afresh on every call. Server state is changed by posting
 * requests or by rewriting its state JSON, and results are awaited with waitFor because loading is
 * asynchronous.
 */
package com.sybevan.duogonghua_shop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.goods.ReleaseGoodsClassifyActivity;
import com.sybevan.duogonghua_shop.home.printer.BlueToothDeviceActivity;
import com.sybevan.duogonghua_shop.home.printer.Printer;
import com.sybevan.duogonghua_shop.login.CheckInActivity;
import com.sybevan.duogonghua_shop.login.CheckInPayActivity;
import com.sybevan.duogonghua_shop.login.CodeLoginActivity;
import com.sybevan.duogonghua_shop.order.OrderManageActivity;
import com.sybevan.duogonghua_shop.utils.SharedPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class HomeFragmentTest extends AppTestBase {
    // tabs: 待入库, 待确认, 待发货, 待收货, 已完成
    private static final int WAREHOUSING = 0, CONFIRM = 1, SEND_OUT = 2, PUT_AWAY = 3;
    /**
     * Set by each openHomeAs; item() and nextStarted(main) read from it, so helpers always act on
     * the most recently opened page.
     */
    private MainActivity main;

    @Test
    public void merchantHomeShowsShopGridAndOrderTabs() {
        openHome();
        // the first order list came before any bind had made the list's adapter
        assertFalse(threwInto(HomeFragment.class));
        // The first row of the home list is the header holding the shop info, the shortcut grid
        // and the order tabs.
        View item = item();
        assertEquals("花语鲜花店", text(item, R.id.shopName));
        assertEquals("平台公告：待入库订单请于当日18点前送达仓库", text(item, R.id.notice));
        // Only the shape of the time and of the daily figures is checked, since their values
        // depend on the clock and the data; the amount must have two decimals.
        assertTrue(text(item, R.id.time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(item, R.id.tv_dayOrder).matches("\\d+"));
        assertTrue(text(item, R.id.tv_dayAmount).matches("\\d+\\.\\d\\d"));
        assertTrue(text(item, R.id.tv_hourOrder).matches("\\d+"));
        // Glide replaces the layout's placeholder with the server's logo, sized to the view (legacy graphics
        // draw no pixels through the rounded-corner shader, so only the size is checked)
        waitFor(() -> {
            ImageView logo = item().findViewById(R.id.shopLogo);
            Drawable d = logo.getDrawable();
            // Passes once the drawable is a bitmap as wide as the view, and the view is wider than
            // zero, so an unmeasured view cannot pass with two zero widths.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == logo.getWidth() && logo.getWidth() > 0;
        });

        RecyclerView grid = item.findViewById(R.id.classList);
        assertEquals(List.of("发布商品", "商品管理", "订单管理", "同城供货", "店铺管理", "会员管理"), texts(grid));
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Grid entries 0 and 2 start activities; 订单管理 passes type "1" to the order manager.
        grid.getChildAt(0).performClick();
        assertEquals(ReleaseGoodsClassifyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        grid.getChildAt(2).performClick();
        Intent manage = nextStarted(main);
        assertEquals(OrderManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("1", manage.getStringExtra("type"));
        // Maps a grid entry to the bottom-bar position it should switch to; -1 marks the two
        // entries that start activities and are not looped over. For example entry 3, 同城供货, goes
        // to position 1, and entries 4 and 5 both go to 4.
        int[] tabOf = {-1, 2, -1, 1, 4, 4};
        for (int i : new int[]{1, 3, 4, 5}) {
            // Going back to position 0 before each tap means the asserted position can only come
            // from that tap.
            bar.selectTab(0);
            grid.getChildAt(i).performClick();
            assertEquals(tabOf[i], bar.getCurrentSelectedPosition());
        }
        bar.selectTab(0);
        // The kf view in the header switches the bottom bar to position 3.
        click(item, R.id.kf);
        assertEquals(3, bar.getCurrentSelectedPosition());
        bar.selectTab(0);

        // each tab lists as many orders as its count; 更多 only over ten
        assertEquals(List.of("待入库", "待确认", "待发货", "待收货", "已完成"), tabNames(menu()));
        // Going from the last tab down to the first means each click lands on a tab other than the
        // one shown, which openTab's wait for a new adapter needs. The loop also ends on 待入库,
        // whose 更多 link is used below.
        for (int tab = 4; tab >= 0; tab--) {
            openTab(tab);
            // count reads the tab's number from the tab menu; the list must hold exactly that many
            // orders, and 更多 shows only above ten.
            int n = count(tab);
            assertEquals(n, orders().getAdapter().getItemCount());
            assertEquals(n > 10 ? View.VISIBLE : View.GONE, item().findViewById(R.id.more).getVisibility());
        }
        // The seeded data must give 待入库 more than ten orders, or 更多 would be hidden and the click
        // below could not reach the order manager.
        assertTrue(count(WAREHOUSING) > 10);
        click(item(), R.id.more);
        assertEquals(OrderManageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void homeOffersLoginOrSettleInByUserState() {
        // Clearing the stored preferences removes any saved login, so the page opens as a guest.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).clear();
        openHomeAs(null);
        assertEquals("未登录", text(item(), R.id.shopName));
        click(item(), R.id.shopName);
        assertEquals(CodeLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // A fresh user with no shop sees 去入驻, and the tap leads to CheckInActivity.
        String uaid = newUser();
        openHomeAs(uaid);
        assertEquals("去入驻", text(item(), R.id.shopName));
        assertEquals(CheckInActivity.class.getName(), tapShopName().getComponent().getClassName());

        // Once a settle-in application exists on the server, the same tap opens payment with type
        // "6" and the soid the server returned.
        String soid = post("settleInOrder", "token", uaid, "type", "1", "licenseurl", "u", "name", "n", "credit", "c", "fronturl", "f",
                "oppositeurl", "o", "fullname", "张三", "idcard", "440300199001011234").getAsJsonObject("data").get("soid").getAsString();
        Intent pay = tapShopName();
        assertEquals(CheckInPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("6", pay.getStringExtra("type"));
        assertEquals(soid, pay.getStringExtra("soid"));

        // After payment the header shows the under-review label, and the tap goes back to
        // CheckInActivity.
        markPaid(soid);
        openHomeAs(uaid);
        assertEquals("入驻审核中..", text(item(), R.id.shopName));
        assertEquals(CheckInActivity.class.getName(), tapShopName().getComponent().getClassName());
    }

    /**
     * Polls nextStarted until an intent appears. The one-element array lets the lambda pass the
     * intent out, because locals captured by a lambda must be effectively final.
     */
    private Intent tapShopName() {
        click(item(), R.id.shopName);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(main)) != null);
        return next[0];
    }

    @Test
    public void orderActionsMoveOrdersBetweenTabs() {
        openHome();
        // 送达仓库: asks, then the order leaves 待入库
        int waiting = count(WAREHOUSING);
        // The first order offering 送达仓库; its article number must be gone from the list afterwards.
        View row = row(R.id.confirmPH);
        String article = text(row, R.id.articleNum);
        row.findViewById(R.id.confirmPH).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确认已将商品送达仓库？", text(ask.getWindow().getDecorView(), R.id.content_text));
        ask.findViewById(R.id.positive_button).performClick();
        waitForToast("确认成功");
        // laidOut is also required because the count can change before the rows are rebuilt, and
        // articles() reads the rows.
        waitFor(() -> count(WAREHOUSING) == waiting - 1 && laidOut());
        assertTrue(!articles().contains(article));

        // 确认退货 (offered on same-city orders only) moves every 待确认 order to 待发货; then the empty view shows
        openTab(CONFIRM);
        // Keeps the article number of the last confirmed order, which is later found on 待发货 to
        // ship without the form.
        String sameCity = null;
        // Each pass confirms the first row offering 确认退货 and waits for 待确认 to drop by one and 待发货
        // to rise by one. If no row offers the button, row throws an AssertionError.
        while (count(CONFIRM) > 0) {
            int confirm = count(CONFIRM), sendOut = count(SEND_OUT);
            View th = row(R.id.confirmTH);
            sameCity = text(th, R.id.articleNum);
            th.findViewById(R.id.confirmTH).performClick();
            waitFor(() -> count(CONFIRM) == confirm - 1 && count(SEND_OUT) == sendOut + 1 && laidOut());
        }
        // At least one pass must have run; with null here, both shipping passes would take the 打印
        // path.
        assertNotNull(sameCity);
        assertEquals(View.VISIBLE, item().findViewById(R.id.nullview).getVisibility());

        // on 待发货 a same-city order ships at once, a warehouse order (with 打印) through the logistics form
        openTab(SEND_OUT);
        List<String> shipped = new java.util.ArrayList<>();
        // Two passes: first the same-city order, found by its article number; then, for null, the
        // first order showing 打印, which ships through the popup form.
        for (String city : new String[]{sameCity, null}) {
            int sendOut = count(SEND_OUT), putAway = count(PUT_AWAY);
            View fh = city == null ? row(R.id.print) : rowOf(city);
            shipped.add(text(fh, R.id.articleNum));
            fh.findViewById(R.id.confirmFH).performClick();
            if (city == null) {
                // each empty field toasts, the filled form ships
                View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                int[] fields = {R.id.etLogistics, R.id.etName, R.id.etPostage};
                String[] toasts = {"请输入快递单号", "请输入快递名称", "请输入邮费"};
                String[] values = {"YT100200300", "圆通速递", "8"};
                // Each press with a field still empty must toast that field's prompt, and filling
                // the field moves the check on to the next one. The fourth press therefore has all
                // three fields filled.
                for (int i = 0; i < 3; i++) {
                    click(form, R.id.positive_button);
                    waitForToast(toasts[i]);
                    ((EditText) form.findViewById(fields[i])).setText(values[i]);
                }
                click(form, R.id.positive_button);
                waitForToast("发货成功");
            }
            // Both ways of shipping must move one order from 待发货 to 待收货.
            waitFor(() -> count(SEND_OUT) == sendOut - 1 && count(PUT_AWAY) == putAway + 1 && laidOut());
        }
        openTab(PUT_AWAY);
        assertTrue(articles().containsAll(shipped));
    }

    @Test
    public void aRefusedReturnConfirmationToastsFailure() {
        // a 待确认 same-city order, which is confirmed elsewhere while this list still offers it
        setStatus("H7001", "7");
        openHome();
        openTab(CONFIRM);
        View row = rowOf("K7001");
        // The server confirms the order after its row is found, so the button still shown acts on
        // an order that can no longer be confirmed.
        post("confirmOneCity", "type", "1", "hoid", "H7001");
        row.findViewById(R.id.confirmTH).performClick();
        waitForToast("确认失败");
    }

    /**
     * The number of goods lines in an order row's nested goods list.
     */
    private static int lines(View row) {
        return ((RecyclerView) row.findViewById(R.id.goodsList)).getAdapter().getItemCount();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void printSendsTheLabelToThePickedPrinter() {
        // Printer is reached through static calls; closing it first gives a start with no
        // connection, which the 请先连接打印机 path needs.
        Printer.close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // One bonded device, so the picker's first row is the printer chosen below.
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice("00:11:22:33:44:55")));
        openHome();

        // one dialog per goods line, the first on top
        View row = row(R.id.print);
        // Starting from the first printable row, keeps the printable row with the most goods
        // lines, so the dialog count and the title's total cover several lines when the data has
        // them.
        for (int i = 0; i < orders().getChildCount(); i++) {
            View r = orders().getChildAt(i);
            if (shown(r, R.id.print) && lines(r) > lines(row)) {
                row = r;
            }
        }
        RecyclerView goods = row.findViewById(R.id.goodsList);
        int lines = lines(row);
        String name = text(goods.getChildAt(0), R.id.name);
        // Drops the first character of the quantity text; the remaining number is later expected
        // as the copy count.
        String quantity = text(goods.getChildAt(0), R.id.num).substring(1);
        Dialog top = printDialogs(row, lines);
        assertEquals("第1个品类/共" + lines + "个品类", text(top.getWindow().getDecorView(), R.id.title_text));
        assertEquals("正在打印.." + name + "  共打印" + quantity + "张", text(top.getWindow().getDecorView(), R.id.name));

        // no printer yet: asks to connect and opens the picker
        top.findViewById(R.id.positive_button).performClick();
        waitForToast("请先连接打印机");
        Intent[] pick = new Intent[1];
        waitFor(() -> (pick[0] = nextStarted(main)) != null);
        assertEquals(BlueToothDeviceActivity.class.getName(), pick[0].getComponent().getClassName());
        // The picker runs on a copy of the requested intent, and its result is handed to
        // MainActivity with receiveResult against the original request.
        BlueToothDeviceActivity picker = start(BlueToothDeviceActivity.class, new Intent(pick[0]));
        android.widget.ListView devices = picker.findViewById(R.id.lv_devices);
        // Row 0 is the single bonded device seeded above.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        shadowOf(main).receiveResult(pick[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("连接成功");
        // The connected printer's address now appears in the dialog content.
        assertTrue(text(top.getWindow().getDecorView(), R.id.content_text).contains("00:11:22:33:44:55"));

        // printing now sends the TSC label, the line's quantity as copy count
        top = printDialogs(row, lines);
        top.findViewById(R.id.positive_button).performClick();
        waitFor(() -> Printer.getPortManager().getSentBytes().length > 0);
        // ISO_8859_1 maps each byte to one char, so the binary bitmap data survives as text and
        // the string offsets equal byte offsets.
        String sent = new String(Printer.getPortManager().getSentBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(sent, sent.contains("CLS\r\nBITMAP 1,1,"));
        // The label must end with a PRINT command whose copy count is the line's quantity.
        assertTrue(sent, sent.endsWith("PRINT 1," + quantity + "\r\n"));
        String image = sent.substring(sent.indexOf("BITMAP"), sent.indexOf("PRINT"));
        // After skipping the first 30 characters, at least one byte other than 0xff or a line end
        // must appear, so the bitmap data is not entirely 0xff.
        assertTrue("label picture printed", image.chars().skip(30).anyMatch(c -> c != 0xff && c != '\r' && c != '\n'));
        Printer.close();
        // Closing the connection must report the disconnect.
        waitForToast("打印机已断开");
    }

    // ------------------------------------------------------------------ helpers

    /** Whether code of the class threw inside a subscriber: RxJava hands that to onError, which ErrorSubscrber logs. */
    public static boolean threwInto(Class<?> cls) {
        // Matching uses the class-name prefix, so frames from nested and anonymous classes of cls
        // count as well.
        return ShadowLog.getLogsForTag("ErrorSubscrber").stream().anyMatch(l -> l.throwable != null
                && Arrays.stream(l.throwable.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(cls.getName())));
    }

    /**
     * Reads the whole server state as JSON through state(null), edits the status of the order with
     * this hoid, and writes the entire state back.
     */
    private static void setStatus(String hoid, String status) {
        JsonObject db = new JsonParser().parse(server.state(null)).getAsJsonObject();
        find(db, "orders", "hoid", hoid).addProperty("status", status);
        server.state(db.toString());
    }

    private void openHome() {
        openHomeAs(MERCHANT_UAID);
    }

    private void openHomeAs(String uaid) {
        // With null, no login is done and whatever login is stored stays; the guest test clears it
        // beforehand.
        if (uaid != null) {
            loginAs(uaid);
        }
        main = start(MainActivity.class, null);
        if (MERCHANT_UAID.equals(uaid)) {
            // onCreateView and onResume both load the page: wait until the list stops being rebuilt
            RecyclerView.Adapter[] last = {null};
            long[] since = {0};
            waitFor(() -> {
                RecyclerView.Adapter now = item() == null ? null : orders().getAdapter();
                if (now != last[0]) {
                    last[0] = now;
                    since[0] = System.currentTimeMillis();
                }
                return now != null && count(WAREHOUSING) >= 0 && laidOut() && System.currentTimeMillis() - since[0] > 1000;
            });
        } else if (uaid != null) {
            waitFor(() -> item() != null && !text(item(), R.id.shopName).equals("未登录"));
        } else {
            waitFor(() -> item() != null);
        }
    }

    private View item() {
        RecyclerView rv = main.findViewById(R.id.rv_home);
        // Null while the home list has no rows; the other helpers call into its result directly
        // and so need the page to be loaded.
        return rv.getChildCount() == 0 ? null : rv.getChildAt(0);
    }

    private RecyclerView orders() {
        return item().findViewById(R.id.rv_order);
    }

    private RecyclerView menu() {
        return item().findViewById(R.id.rv_order_menu);
    }

    private boolean laidOut() {
        RecyclerView list = orders();
        // This can only hold when every order has a child view, so the scans by getChildAt below
        // see every order.
        return list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount() && !list.isLayoutRequested();
    }


    private int count(int tab) {
        return count(menu(), tab);
    }

    private void openTab(int tab) {
        RecyclerView.Adapter before = orders().getAdapter();
        menu().getChildAt(tab).performClick();
        // Waits for a different adapter, so the tab click must install a new one; otherwise the
        // wait cannot succeed.
        waitFor(() -> orders().getAdapter() != before && laidOut());
    }

    /** The first listed order whose button is shown. */
    private View row(int buttonId) {
        // Only attached child views are scanned, so an order counts only after it has been laid
        // out.
        for (int i = 0; i < orders().getChildCount(); i++) {
            View r = orders().getChildAt(i);
            if (r.findViewById(buttonId).getVisibility() == View.VISIBLE) {
                return r;
            }
        }
        throw new AssertionError("no order with that button");
    }

    /**
     * Matches on the article number text and throws an AssertionError naming the article when no
     * row matches.
     */
    private View rowOf(String article) {
        for (int i = 0; i < orders().getChildCount(); i++) {
            if (article.equals(text(orders().getChildAt(i), R.id.articleNum))) {
                return orders().getChildAt(i);
            }
        }
        throw new AssertionError("not listed: " + article);
    }

    private List<String> articles() {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < orders().getChildCount(); i++) {
            out.add(text(orders().getChildAt(i), R.id.articleNum));
        }
        return out;
    }

}
