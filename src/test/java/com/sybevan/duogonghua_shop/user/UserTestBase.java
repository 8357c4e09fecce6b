package com.sybevan.duogonghua_shop.user;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.MyFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Opens the 我的 tab and reads lists for the my-tab, wallet and shop tests. */
abstract class UserTestBase extends AppTestBase {
    MainActivity main;

    /** Opens the 我的 tab as the given user ("" = logged out), after its answers arrived. */
    View myPage(String uaid) {
        loginAs(uaid);
        main = start(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        waitFor(() -> true);
        View root = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                root = f.getView();
            }
        }
        View page = root;
        if (!uaid.isEmpty()) {
            waitFor(() -> page.findViewById(R.id.exitLogin).getVisibility() == View.VISIBLE
                    && !text(page, R.id.marginAmount).isEmpty());
        }
        while (nextStarted(main) != null) {
            // drop what the home tab started
        }
        return page;
    }

    /** Taps an entry of the 我的 tab as the given user and returns the intent it started. */
    android.content.Intent tapMyEntry(String uaid, int id) {
        click(myPage(uaid), id);
        return nextStarted(main);
    }

    static Dialog dialogOf(View page, int id) {
        click(page, id);
        return ShadowDialog.getLatestDialog();
    }

    /** Each row of the list, bound by the list's own adapter (the screen shows only the first few). */
    static List<View> rows(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    /** The texts of the first row that holds all the given texts, waiting until one does. */
    static List<String> rowWith(RecyclerView rv, String... wanted) {
        List<List<String>> found = new ArrayList<>();
        waitFor(() -> {
            for (View row : rows(rv)) {
                List<String> t = texts(row);
                if (t.containsAll(java.util.Arrays.asList(wanted))) {
                    found.add(t);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** Taps the list row that shows the given text, once the list holds it. */
    static void clickRow(RecyclerView rv, String label) {
        rowWith(rv, label);
        for (View row : rows(rv)) {
            if (texts(row).contains(label)) {
                row.performClick();
                return;
            }
        }
    }
}
