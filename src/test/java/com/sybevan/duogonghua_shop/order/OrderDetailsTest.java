/*
 * Opens OrderDetails as the merchant for seeded orders, passing the order's hoid as an extra, then
 * reads the rendered screen. It checks the status wording for three orders, the order fields
 * shown, and the two 复制 buttons that put the order number and the address on the clipboard. open
 * waits for the status text to fill in, which marks that the details arrived. copyButtons finds
 * the copy buttons by their label anywhere in the view tree.
 */
package com.sybevan.duogonghua_shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsTest extends AppTestBase {

    @Test
    public void showsTheOrderAndCopiesNumberAndAddress() {
        OrderDetails details = open("H4001");
        View root = details.getWindow().getDecorView();
        List<String> shown = texts(root);
        assertEquals("待收货", text(root, R.id.status));
        // Both the formatted price and the bare 168.0 are expected, as separate texts on the page.
        for (String s : new String[]{"H4001", "南山仓 科苑路99号 B1层", "龟背竹大盆", "x1", "￥168.00", "168.0", "K4001", "物流单号  SF1234567890"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        List<View> copy = copyButtons(root, new ArrayList<>());
        // In tree order the first copy button copies the order number and the second the address.
        assertEquals(2, copy.size());
        copy.get(0).performClick();
        assertEquals("H4001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForToast("复制成功！");
        copy.get(1).performClick();
        assertEquals("南山仓 科苑路99号 B1层", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void namesEachStatus() {
        View pending = open("H3001").getWindow().getDecorView();
        assertEquals("仓库处理中", text(pending, R.id.status));
        // A not-yet-shipped order shows the tracking label followed by two spaces and nothing
        // more.
        assertTrue(texts(pending).contains("物流单号  ")); // not shipped yet: no number (and no "null")
        assertEquals("交易完成", text(open("H5001").getWindow().getDecorView(), R.id.status));
    }

    @Test
    public void copyDoesNothingBeforeTheDetailsLoad() {
        loginAs(MERCHANT_UAID);
        // an order the server no longer finds: its details never load
        OrderDetails details = start(OrderDetails.class, new Intent().putExtra("hoid", "H0000"));
        List<View> copy = copyButtons(details.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, copy.size());
        // The copy buttons exist before any data arrives; clicking them with nothing loaded must
        // show no toast at all.
        copy.forEach(View::performClick);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static OrderDetails open(String hoid) {
        loginAs(MERCHANT_UAID);
        OrderDetails details = start(OrderDetails.class, new Intent().putExtra("hoid", hoid));
        // An empty status text means the details have not arrived yet.
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.status).isEmpty());
        return details;
    }

    /**
     * Depth-first walk that adds every TextView (buttons included) whose text equals 复制, in layout
     * order, and returns out so the call can be used directly.
     */
    private static List<View> copyButtons(View view, List<View> out) {
        if (view instanceof TextView && "复制".contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                copyButtons(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
