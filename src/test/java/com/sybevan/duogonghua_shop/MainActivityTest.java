/*
 * Checks the main screen's bottom bar under Robolectric: the five tab labels, that selecting a tab
 * shows only that tab's fragment, and that a recreated activity holds one fragment per type and
 * still switches tabs. The fragment helper finds the first fragment of a class in the activity's
 * fragment manager.
 */
package com.sybevan.duogonghua_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sybevan.duogonghua_shop.home.GoodsManageFragment;
import com.sybevan.duogonghua_shop.home.HomeFragment;
import com.sybevan.duogonghua_shop.home.MsgFragment;
import com.sybevan.duogonghua_shop.home.MyFragment;
import com.sybevan.duogonghua_shop.home.TrunOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensWithFiveTabsAndShowsEachTabsFragment() {
        MainActivity main = start(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // The list is compared in order, so the labels must run left to right from index 0 (首页) to
        // index 4 (我的).
        assertEquals(Arrays.asList("首页", "花店转单", "商品管理", "消息", "我的"), texts(bar));
        // Indices match bar positions: fragments[i] is the one tab i must show.
        Class<?>[] fragments = {HomeFragment.class, TrunOrderFragment.class, GoodsManageFragment.class, MsgFragment.class, MyFragment.class};
        // Going from the last tab down to 0 means tab 0, selected at start, is reached at the end
        // by a real switch from tab 1.
        for (int i = fragments.length - 1; i >= 0; i--) {
            bar.selectTab(i);
            waitFor(() -> true);
            for (Class<?> cls : fragments) {
                Fragment f = fragment(main, cls);
                // A fragment not yet added, hidden, or without a view counts as not shown, so tabs
                // created later still pass the negative checks.
                boolean shown = f != null && !f.isHidden() && f.getView() != null;
                // Exactly one fragment may be shown; at i = 2 that is only GoodsManageFragment.
                if (cls == fragments[i]) {
                    assertTrue(cls.getSimpleName(), shown);
                } else {
                    assertFalse(cls.getSimpleName(), shown);
                }
            }
        }
    }

    @Test
    public void aRecreatedMainActivityKeepsOneFragmentPerTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) controller.get().findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        waitFor(() -> true);
        // recreate() destroys the activity and builds a new one, which gets back the fragments its
        // manager saved.
        MainActivity main = controller.recreate().get();
        waitFor(() -> true);
        // Exactly one HomeFragment must exist after the restore, so a second one added on top of
        // the restored one fails here.
        assertEquals(1, main.getFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertFalse(fragment(main, MyFragment.class).isVisible());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        waitFor(() -> true);
        // Every fragment must be visible exactly when it is the GoodsManageFragment of tab 2.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            assertEquals(f instanceof GoodsManageFragment, f.isVisible());
        }
    }

    /**
     * Matches with isInstance, so a subclass also counts; returns null when no such fragment has
     * been added.
     */
    private static Fragment fragment(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
