/*
 * Exercises OrderManageActivity as the merchant: the five status tabs in rv_order_menu, the
 * rv_order list that loads ten orders per page and fetches more at its end, and the print dialog
 * that sends a label to a Bluetooth printer. open sets the screen field, and every helper reads
 * that field, so open must run first in each test. count gives a tab's order total through the
 * shared count(menu, tab), and progressGone marks that a load has finished.
 */
package com.sybevan.duogonghua_shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.printer.BlueToothDeviceActivity;
import com.sybevan.duogonghua_shop.home.printer.Printer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class OrderManageActivityTest extends AppTestBase {
    private OrderManageActivity screen;

    @Test
    public void pagesTenOrdersAtATimeAndOpensDetails() {
        open();
        assertEquals(List.of("待入库", "待确认", "待发货", "待收货", "已完成"), tabNames(menu()));
        int total = count(0);
        // The first tab must hold 11 to 20 orders so there are exactly two pages, a full one of
        // ten and a short one.
        assertTrue(total > 10 && total <= 20);
        assertEquals(10, list().getAdapter().getItemCount());

        // the end of the list loads the next page; a short page stops paging
        list().scrollBy(0, 100000);
        waitFor(() -> list().getAdapter().getItemCount() == total && progressGone());
        // A second scroll to the end must start no further load, because the short second page
        // ended paging.
        list().scrollBy(0, 100000);
        assertTrue(progressGone());
        assertEquals(total, list().getAdapter().getItemCount());

        // another tab starts again at page 1
        RecyclerView.Adapter before = list().getAdapter();
        menu().getChildAt(3).performClick();
        waitFor(() -> list().getAdapter() != before && progressGone());
        assertEquals(count(3), list().getAdapter().getItemCount());

        // The first row's details button must open OrderDetails with that order's hoid.
        click(list().getChildAt(0), R.id.bt_details);
        Intent details = nextStarted(screen);
        assertEquals(OrderDetails.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("hoid").startsWith("H"));
    }

    @Test
    public void aTabTappedWhileAnotherLoadsListsOnlyItsOwnOrders() {
        open();
        // 待入库's full first page is still on its way when 待发货 is tapped
        menu().getChildAt(0).performClick();
        menu().getChildAt(2).performClick();
        // A fixed second gives a late answer for the first tab time to arrive; the list must still
        // show only the second tab's count.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled && progressGone());
        assertEquals(count(2), list().getAdapter().getItemCount());
    }

    @Test
    public void printsToThePrinterPickedForThisScreenAfterAFailedPick() {
        // Closes any printer connection left from elsewhere, so the first 打印 finds none and asks
        // for a device.
        Printer.close();
        // Grants up front the location and storage permissions the print and device-pick path may
        // ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        View row = list().getChildAt(0);
        RecyclerView goods = row.findViewById(R.id.goodsList);
        // The goods count is shown with a one-character prefix; substring(1) keeps the number,
        // which the label's PRINT line must end with.
        String quantity = text(goods.getChildAt(0), R.id.num).substring(1);
        // with Bluetooth off the picked printer fails to connect, and the next 打印 asks for one again
        for (boolean bluetoothOn : new boolean[]{false, true}) {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
            // Reset so each round waits for its own prompt, not the previous round's.
            ShadowToast.reset();
            printDialogs(row, goods.getAdapter().getItemCount()).findViewById(R.id.positive_button).performClick();
            waitForToast("请先连接打印机");
            Intent[] pick = new Intent[1];
            waitFor(() -> (pick[0] = nextStarted(screen)) != null);
            assertEquals(BlueToothDeviceActivity.class.getName(), pick[0].getComponent().getClassName());
            // Hands back the picked address as the device screen would, then waits for a live
            // connection when Bluetooth is on, or for no port manager when it is off.
            shadowOf(screen).receiveResult(pick[0], Activity.RESULT_OK, new Intent().putExtra("address", "00:11:22:33:44:55"));
            waitFor(() -> bluetoothOn ? Printer.getPortManager() != null && Printer.getPortManager().getConnectStatus()
                    : Printer.getPortManager() == null);
        }
        // After the failed round and the successful one, the connection must be to the address
        // picked in the second round.
        assertEquals("00:11:22:33:44:55", Printer.getPortManager().getPrinterDevices().getMacAddress());

        // With a printer connected, 打印 now sends bytes instead of asking for a device.
        printDialogs(row, goods.getAdapter().getItemCount()).findViewById(R.id.positive_button).performClick();
        waitFor(() -> Printer.getPortManager().getSentBytes().length > 0);
        // ISO-8859-1 maps each byte to one char, so the command text can be searched whatever
        // bytes the bitmap holds.
        String sent = new String(Printer.getPortManager().getSentBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(sent, sent.contains("BITMAP 1,1,") && sent.endsWith("PRINT 1," + quantity + "\r\n"));
        Printer.close();
    }

    private void open() {
        loginAs(MERCHANT_UAID);
        screen = start(OrderManageActivity.class, new Intent().putExtra("type", "1"));
        // Waits for the adapter, the first tab's count, the end of loading and at least one
        // laid-out row.
        waitFor(() -> list().getAdapter() != null && count(0) >= 0 && progressGone() && list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.rv_order);
    }

    private RecyclerView menu() {
        return screen.findViewById(R.id.rv_order_menu);
    }

    private boolean progressGone() {
        return screen.findViewById(R.id.progressBar).getVisibility() == View.GONE;
    }


    private int count(int tab) {
        return count(menu(), tab);
    }
}
