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

import java.util.Arrays;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensWithFiveTabsAndShowsEachTabsFragment() {
        MainActivity main = start(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        assertEquals(Arrays.asList("首页", "花店转单", "商品管理", "消息", "我的"), texts(bar));
        Class<?>[] fragments = {HomeFragment.class, TrunOrderFragment.class, GoodsManageFragment.class, MsgFragment.class, MyFragment.class};
        for (int i = fragments.length - 1; i >= 0; i--) {
            bar.selectTab(i);
            waitFor(() -> true);
            for (Class<?> cls : fragments) {
                Fragment f = fragment(main, cls);
                boolean shown = f != null && !f.isHidden() && f.getView() != null;
                if (cls == fragments[i]) {
                    assertTrue(cls.getSimpleName(), shown);
                } else {
                    assertFalse(cls.getSimpleName(), shown);
                }
            }
        }
    }

    private static Fragment fragment(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
