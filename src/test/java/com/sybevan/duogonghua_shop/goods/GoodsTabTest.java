/*
 * Exercises the merchant's goods tab in MainActivity: the four status tabs and what each lists,
 * moving goods between them with the row buttons, deleting behind a confirm dialog, search and the
 * zero-stock box, and editing goods in UpdataGoodsActivity with its validation toasts.
 * openGoodsTab sets the shared fields main, tab and list; names() reads the visible rows and
 * showTab taps a status tab and waits for a name known to be there. The tall screen keeps every
 * row laid out, so the list's children cover the whole list.
 */
package com.sybevan.duogonghua_shop.goods;

import static com.sybevan.duogonghua_shop.goods.ReleaseGoodsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sybevan.duogonghua_shop.AppTestBase;
import com.sybevan.duogonghua_shop.MainActivity;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.home.goods.UpdataGoodsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The goods tab and editing goods from it. A tall screen lays out every row. */
@Config(qualifiers = "h3000dp")
public class GoodsTabTest extends AppTestBase {
    /**
     * These three are set by openGoodsTab, which a test must call before names() or showTab.
     */
    private MainActivity main;
    private View tab;
    private RecyclerView list;

    private void openGoodsTab() {
        loginAs(MERCHANT_UAID);
        main = start(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        tab = main.getWindow().getDecorView();
        // The list is looked up inside the wait, since rv_child is only found once the tab's
        // fragment has its view; the assignment keeps it for the helpers.
        waitFor(() -> (list = tab.findViewById(R.id.rv_child)) != null && names().contains("红玫瑰11枝花束"));
    }

    /** The names of the listed goods. */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        // A hidden list, as when the empty view shows, gives no names rather than its old rows.
        if (list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only laid-out children are read, which is why the class runs on a tall screen.
                out.add(text(list.getChildAt(i), R.id.name));
            }
        }
        return out;
    }

    private void showTab(int id, String listed) {
        click(tab, id);
        // Waiting for a name known to be on the target tab shows its list has arrived; checking
        // for absences before then could pass against the old list.
        waitFor(() -> names().contains(listed));
    }

    @Test
    public void eachTabListsTheShopsGoodsOfItsStatus() {
        openGoodsTab();
        assertTrue(names().containsAll(Arrays.asList("红玫瑰11枝花束", "白百合5枝")));
        // On the first tab the shelves button of a listed goods reads 下架.
        assertEquals("下架", text(row(list, "红玫瑰11枝花束"), R.id.shelves));
        showTab(R.id.tab2, "多肉拼盘");
        assertFalse(names().contains("红玫瑰11枝花束"));
        List<String> row = texts(row(list, "多肉拼盘"));
        // The last three texts of a row on tab 2 are its buttons, in this order.
        assertEquals(Arrays.asList("删除", "编辑", "上架"), row.subList(row.size() - 3, row.size()));
        showTab(R.id.tab3, "白玫瑰9枝");
        assertFalse(names().contains("多肉拼盘"));
        assertEquals("撤回审核", text(row(list, "白玫瑰9枝"), R.id.shelves));
        showTab(R.id.tab4, "绿萝吊盆");
        assertFalse(names().contains("白玫瑰9枝"));
        assertTrue(names().stream().noneMatch(n -> n.contains("已删除")));
    }

    @Test
    public void offSaleReviewWithdrawAndDeleteMoveTheGoods() {
        openGoodsTab();
        // One goods walks through every status: 下架 on tab 1 moves it to tab 2, 上架 there to tab 3,
        // 撤回审核 back to tab 2, and then it is deleted.
        String goods = "粉玫瑰19枝花束";
        click(row(list, goods), R.id.shelves);
        waitFor(() -> !names().contains(goods));
        showTab(R.id.tab2, goods);
        click(row(list, goods), R.id.shelves);
        waitFor(() -> !names().contains(goods));
        showTab(R.id.tab3, goods);
        click(row(list, goods), R.id.shelves);
        waitFor(() -> !names().contains(goods));
        showTab(R.id.tab2, goods);

        click(row(list, goods), R.id.delelt);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认删除该商品？", ((TextView) ask.findViewById(R.id.content_text)).getText().toString());
        // Cancelling closes the dialog and keeps the goods, which is clicked again just below.
        ask.findViewById(R.id.negative_button).performClick();
        assertFalse(ask.isShowing());
        click(row(list, goods), R.id.delelt);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        waitFor(() -> !names().contains(goods));
        showTab(R.id.tab1, "红玫瑰11枝花束");
        // The deleted goods does not come back on tab 1 either.
        assertFalse(names().contains(goods));
    }

    @Test
    public void searchAndStockFilterNarrowTheListAndEmptyShowsTheEmptyView() {
        openGoodsTab();
        EditText search = tab.findViewById(R.id.goods_sarech);
        View empty = tab.findViewById(R.id.EmptyView);
        // The spaces around the word must not stop the match: every listed name still contains 玫瑰.
        search.setText(" 玫瑰 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !names().contains("白百合5枝"));
        assertTrue(names().contains("红玫瑰11枝花束"));
        assertTrue(names().stream().allMatch(n -> n.contains("玫瑰")));

        // The box together with the 玫瑰 search leaves no rows, so the empty view shows and the list
        // is GONE.
        click(tab, R.id.checkbox);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // Clearing the search with the box still checked lists every zero-stock goods, each row
        // showing 库存0.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names().contains("白百合5枝"));
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue(names().stream().allMatch(n -> text(row(list, n), R.id.stock).equals("库存0")));

        // the box filters 出售中 only; its row is hidden on the other tabs
        showTab(R.id.tab2, "多肉拼盘");
        // The box's row is hidden on tab 2.
        assertEquals(View.GONE, tab.findViewById(R.id.checkboxView).getVisibility());
        showTab(R.id.tab1, "白百合5枝");
        // The box is still checked from before, so this tap clears it and the stocked 红玫瑰11枝花束
        // returns.
        click(tab, R.id.checkbox);
        waitFor(() -> names().contains("红玫瑰11枝花束"));
    }

    @Test
    public void editSavesTheNewValuesAndTheTabListsThem() {
        openGoodsTab();
        showTab(R.id.tab4, "绿萝吊盆");
        View row = row(list, "绿萝吊盆");
        click(row, R.id.edit);
        // The edit button starts UpdataGoodsActivity with the intent that is handed to the form
        // below.
        Intent edit = nextStarted(main);
        UpdataGoodsActivity form = start(UpdataGoodsActivity.class, edit);
        assertEquals("编辑商品", text(form.getWindow().getDecorView(), R.id.title));
        assertEquals("绿萝吊盆", form.binding.etName.getText().toString());
        assertEquals(text(row, R.id.newPrice), form.binding.newPrice.getText().toString());
        // The row shows the stock with the 库存 prefix; the form shows the bare number.
        assertEquals(text(row, R.id.stock), "库存" + form.binding.stock.getText());

        // The price changes from run to run: 20 + nanoTime mod 50 lies in 20 to 69, e.g. 37.50, so
        // a value saved by an earlier run cannot end the wait; floorMod stays non-negative even
        // for a negative nanoTime.
        String price = String.format("%d.50", 20 + Math.floorMod(System.nanoTime(), 50));
        form.binding.newPrice.setText(price);
        form.binding.stock.setText("7");
        form.binding.desc.setText("垂吊绿萝，耐阴");
        byText(form.getWindow().getDecorView(), "保存").performClick();
        waitForToast("修改成功");
        assertTrue(form.isFinishing());

        // Tapping tab 4 again fetches the list anew; the wait ends when the new price shows.
        click(tab, R.id.tab4);
        waitFor(() -> text(row(list, "绿萝吊盆"), R.id.newPrice).equals(price));
        View saved = row(list, "绿萝吊盆");
        assertEquals("库存7", text(saved, R.id.stock));
        assertEquals("垂吊绿萝，耐阴", text(saved, R.id.desc));
    }

    @Test
    public void editToastsMissingFieldsAndTheServersRefusal() {
        loginAs(MERCHANT_UAID);
        // The form is opened directly with isupdata and an item's JSON, with no list needed.
        Intent intent = new Intent().putExtra("isupdata", true).putExtra("data",
                "{\"ciid\":\"C1004\",\"name\":\"多肉拼盘\",\"nowprice\":\"45.00\",\"oldprice\":\"58.00\",\"stock\":\"30\",\"desc\":\"组合多肉\"}");
        UpdataGoodsActivity form = start(UpdataGoodsActivity.class, intent);
        View save = byText(form.getWindow().getDecorView(), "保存");
        // Each row empties one field, in the order name, price, stock, and gives the toast
        // expected at once, without waiting.
        String[][] cases = {{"", "45.00", "30", "请输入产品名称"}, {"多肉拼盘", "", "30", "请输入售价"}, {"多肉拼盘", "45.00", "", "请输入库存"}};
        for (String[] c : cases) {
            form.binding.etName.setText(c[0]);
            form.binding.newPrice.setText(c[1]);
            form.binding.stock.setText(c[2]);
            save.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // A fractional stock passes the three checks above; its toast is waited for rather than
        // read at once, and the form stays open.
        form.binding.stock.setText("3.5");
        save.performClick();
        waitForToast("请输入正确的库存");
        assertFalse(form.isFinishing());
    }
}
