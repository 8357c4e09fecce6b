/*
 * Covers the withdrawal-account screens. CashAccountActivity lists accounts and marks the default
 * with 默认账户. AddAccountActivity adds a bank card or an Alipay account, and EditAccountActivity
 * switches between those two forms. ApplyCashActivity picks an account through the list and
 * submits a withdrawal, which then appears in CashRecordActivity. Form fields are found by their
 * hint through type, and the bank comes from a popup list opened by the 开户银行 row.
 */
package com.sybevan.duogonghua_shop.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The withdrawal accounts, adding one (bank card or Alipay), and picking one for a withdrawal. */
public class AccountsTest extends UserTestBase {

    /**
     * A fresh card number: 62 followed by the nanosecond clock modulo 10^14, e.g.
     * 123456789012345678 gives 6256789012345678; leading zeros of the remainder drop, so it can be
     * shorter.
     */
    static String newCard() {
        return "62" + (System.nanoTime() % 100000000000000L);
    }

    /** Picks the bank from the popup list that the 开户银行 row opens. */
    static void pickBank(AddAccountActivity add, String bank) {
        ((View) add.findViewById(R.id.bankName).getParent()).performClick();
        // The popup is taken as the application's latest PopupWindow, so it must be the one the
        // row click just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView banks = pop.getContentView().findViewById(R.id.rv_bank);
        // Choosing a bank must close the popup and copy its name into bankName.
        clickRow(banks, bank);
        assertFalse(pop.isShowing());
        assertEquals(bank, add.<TextView>findViewById(R.id.bankName).getText().toString());
    }

    static void type(Activity a, String hint, String text) {
        // Finds the field by its hint, so one helper serves both the bank and the Alipay form.
        field(a.getWindow().getDecorView(), hint).setText(text);
    }

    @Test
    public void bankCardIsAddedAndListed() {
        CashAccountActivity list = start(CashAccountActivity.class, tapMyEntry(MERCHANT_UAID, R.id.cashaccount));
        // The seeded card must be listed with its bank and the default mark.
        List<String> first = rowWith(list.findViewById(R.id.rv_account), "张三6222020200001234");
        assertTrue(first.toString(), first.contains("中国工商银行") && first.contains("默认账户"));

        tap(list, "添加提现账户");
        AddAccountActivity add = start(AddAccountActivity.class, nextStarted(list));
        String card = newCard();
        type(add, "请输入开户人姓名", "李四");
        type(add, "请输入银行卡号", card);
        pickBank(add, "招商银行");
        type(add, "请输入所属支行", "深圳南山支行");
        tap(add, "确认添加");
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        // A new list screen fetches the accounts again, so the added card shows up from the
        // server.
        CashAccountActivity again = start(CashAccountActivity.class, null);
        List<String> row = rowWith(again.findViewById(R.id.rv_account), "李四" + card);
        // A newly added card must not carry the default mark.
        assertTrue(row.toString(), row.contains("招商银行") && !row.contains("默认账户"));
    }

    @Test
    public void emptyFieldsToastInTurnOnBothForms() {
        loginAs(MERCHANT_UAID);
        AddAccountActivity add = start(AddAccountActivity.class, null);
        // Each step gives the hint to fill, its value and the toast expected before filling it;
        // the null step picks a bank instead. The steps follow the form's own check order, so each
        // tap fails on the next empty field.
        String[][] steps = {{"请输入开户人姓名", "王五", "请输入账户名"}, {"请输入银行卡号", newCard(), "请输入卡号"},
                {null, null, "请选择开户银行"}, {"请输入所属支行", "福田支行", "请输入所属支行"}};
        for (String[] step : steps) {
            // Reset so an earlier toast cannot satisfy this step's assertion.
            ShadowToast.reset();
            tap(add, "确认添加");
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            if (step[0] != null) {
                type(add, step[0], step[1]);
            } else {
                pickBank(add, "中国建设银行");
            }
        }

        // The Alipay form shows the same name and number toasts, under its own hints.
        AddAccountActivity alipay = start(AddAccountActivity.class, null);
        alipay.findViewById(R.id.tv_alipay).performClick();
        ShadowToast.reset();
        tap(alipay, "确认添加");
        assertEquals("请输入账户名", ShadowToast.getTextOfLatestToast());
        type(alipay, "请输入支付宝实名姓名", "赵六");
        tap(alipay, "确认添加");
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowReusedForAnotherAccountShowsTheDefaultMarkOnlyForTheDefault() {
        String uaid = newUser();
        // Seeds two accounts for a new user directly through the server, with isdefault 1 and 2.
        post("saveWithdrawalAccount", "token", uaid, "type", "2", "name", "甲", "cardnum", "a@example.com", "isdefault", "1");
        post("saveWithdrawalAccount", "token", uaid, "type", "2", "name", "乙", "cardnum", "b@example.com", "isdefault", "2");
        loginAs(uaid);
        RecyclerView rv = start(CashAccountActivity.class, null).findViewById(R.id.rv_account);
        // Waits until the second account is listed, so both rows are loaded.
        rowWith(rv, "乙b@example.com");
        // One view holder is bound to position 0 and then to position 1. The default mark shown
        // for the first binding must be cleared for the second, and the checkbox stays hidden.
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(row, 0);
        assertTrue(texts(row.itemView).contains("默认账户"));
        rv.getAdapter().bindViewHolder(row, 1); // as when scrolling reuses the row
        assertFalse(texts(row.itemView).contains("默认账户"));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.checkBox).getVisibility());
    }

    @Test
    public void noAccountsShowTheEmptyView() {
        loginAs(USER_UAID);
        CashAccountActivity list = start(CashAccountActivity.class, null);
        View empty = list.findViewById(R.id.nullview);
        // The empty view becomes visible once the empty answer arrives.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_account)).getAdapter().getItemCount());
    }

    @Test
    public void editAccountSwitchesBetweenTheForms() {
        loginAs(MERCHANT_UAID);
        CashAccountActivity list = start(CashAccountActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_account);
        rowWith(rv, "张三6222020200001234");
        // rowWith first makes sure the seeded card is listed, then the first row's edit button is
        // used.
        rows(rv).get(0).findViewById(R.id.edit).performClick();
        EditAccountActivity edit = start(EditAccountActivity.class, nextStarted(list));
        View bank = edit.findViewById(R.id.bankView), alipay = edit.findViewById(R.id.alipayView);
        // For a bank account the edit form opens with the Alipay view hidden.
        assertEquals(View.GONE, alipay.getVisibility());
        // Tapping each tab in turn must show only its own view, Alipay first, then bank.
        for (int tab : new int[]{R.id.tv_alipay, R.id.tv_bank}) {
            edit.findViewById(tab).performClick();
            assertEquals(tab == R.id.tv_bank, bank.getVisibility() == View.VISIBLE);
            assertEquals(tab == R.id.tv_alipay, alipay.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void alipayAccountPickedForAWithdrawalIsHandedBackAndPaidTo() {
        loginAs(MERCHANT_UAID);
        AddAccountActivity add = start(AddAccountActivity.class, null);
        add.findViewById(R.id.tv_alipay).performClick();
        String card = "zl" + System.nanoTime() + "@example.com";
        type(add, "请输入支付宝实名姓名", "赵六");
        type(add, "请输入支付宝账号", card);
        tap(add, "确认添加");
        waitForToast("添加成功");

        ApplyCashActivity apply = start(ApplyCashActivity.class, null);
        TextView account = apply.findViewById(R.id.account);
        // The apply screen first shows the default bank account; the test waits for it before
        // opening the picker.
        waitFor(() -> account.getText().toString().startsWith("中国工商银行"));
        ((View) account.getParent()).performClick();
        Intent pick = nextStarted(apply);
        // The list is started with a copy of the intent the apply screen sent. A row click must
        // then finish it, and its result is handed back to the apply screen through receiveResult.
        CashAccountActivity list = start(CashAccountActivity.class, new Intent(pick));
        RecyclerView rv = list.findViewById(R.id.rv_account);
        clickRow(rv, "赵六" + card);
        assertTrue(list.isFinishing());
        shadowOf(apply).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The picked account is shown as 支付宝 with the name and number, followed by two spaces and
        // >.
        assertEquals("支付宝 赵六" + card + "  >", account.getText().toString());

        apply.<TextView>findViewById(R.id.et_amount).setText("1");
        tap(apply, "确认提现");
        waitForToast("提现申请已提交，请等待审核");
        CashRecordActivity records = start(CashRecordActivity.class, null);
        // The 1.00 withdrawal must be recorded against the account, with a negative amount and the
        // pending status.
        rowWith(records.findViewById(R.id.rv_record), "提现至账户 " + card, "-1.00", "待审核");
    }
}
