/*
 * Checks two bottom-bar tabs of MainActivity. On the transfer-order tab, the all/mine switch
 * toggles which of two lists is visible, and a four-entry menu highlights the picked entry. On the
 * message tab, a row opens a chat. openTab starts the activity, selects a tab by position and
 * waits for the given RecyclerView to have rows; marked detects the highlight from the background
 * colour.
 */
package com.sybevan.duogonghua_shop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.msg.ChatActivity;

import org.junit.Test;

import java.util.Arrays;

public class TransferOrderAndMessageTabsTest extends AppTestBase {

    /**
     * The wait covers both a tab view that may not exist yet and rows that arrive later.
     */
    private static MainActivity openTab(int position, int viewId) {
        MainActivity main = start(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
        waitFor(() -> main.findViewById(viewId) != null && ((RecyclerView) main.findViewById(viewId)).getChildCount() > 0);
        return main;
    }

    private static boolean marked(View v) {
        // Compares the solid colour of the background GradientDrawable with the marked colour; a
        // background of any other type fails the cast.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor() == 0xFFFFE4DC;
    }

    @Test
    public void allAndMyOrdersSwitchListsAndThePickedMenuEntryIsMarked() throws Exception {
        MainActivity main = openTab(1, R.id.trunOrderList);
        View all = main.findViewById(R.id.trunOrderList);
        View mine = main.findViewById(R.id.myorderView);
        // Opening the tab shows the all-orders list and hides the mine view; the tap below swaps
        // them.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(all.getVisibility(), mine.getVisibility()));
        click(main.getWindow().getDecorView(), R.id.tv_myorder);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(all.getVisibility(), mine.getVisibility()));
        assertTrue(marked(main.findViewById(R.id.tv_myorder)));

        RecyclerView menu = main.findViewById(R.id.trunOrderMenu);
        // The menu has four entries, and the first is marked before any pick.
        waitFor(() -> menu.getChildCount() == 4);
        assertTrue(marked(menu.getChildAt(0)));
        menu.getChildAt(2).performClick();
        // Marking may follow the click later, so the test waits; afterwards only the picked entry
        // may stay marked.
        waitFor(() -> marked(menu.getChildAt(2)));
        for (int i : new int[]{0, 1, 3}) {
            assertFalse(marked(menu.getChildAt(i)));
        }

        click(main.getWindow().getDecorView(), R.id.tv_allOrder);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(all.getVisibility(), mine.getVisibility()));
        // the tabs vibrate, which a device allows only with this permission
        String[] asked = main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.VIBRATE));
    }

    @Test
    public void aMessageRowOpensTheChat() {
        MainActivity main = openTab(3, R.id.msgList);
        ((RecyclerView) main.findViewById(R.id.msgList)).getChildAt(0).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("聊天", text(start(ChatActivity.class, chat).getWindow().getDecorView(), R.id.title));
    }
}
