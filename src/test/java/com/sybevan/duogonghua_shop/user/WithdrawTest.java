/*
 * Robolectric tests for ApplyCashActivity. Each test waits for the available amount to arrive and
 * reads it back as a BigDecimal. A new activity is started after an action to read the balance
 * again, and the withdrawal record is checked in CashRecordActivity. Covered cases: a confirmed
 * request, an amount above the balance, the 全部 button before any balance has loaded, and a user
 * with no withdrawal account.
 */
package com.sybevan.duogonghua_shop.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sybevan.duogonghua_shop.R;

import org.junit.Test;

import java.math.BigDecimal;

/** Withdrawing from the available amount. */
public class WithdrawTest extends UserTestBase {

    /** The available amount ApplyCashActivity shows once the server answered. */
    static BigDecimal available(ApplyCashActivity a) {
        TextView amount = a.findViewById(R.id.amount);
        // The text ends with 元 only after the server has answered.
        waitFor(() -> amount.getText().toString().endsWith("元"));
        // Every character other than digits and the point is dropped, so a text such as
        // "…1234.50元" parses as 1234.50.
        return new BigDecimal(amount.getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void confirmedAmountIsRecordedForReviewAndLowersTheAvailableAmount() {
        ApplyCashActivity apply = start(ApplyCashActivity.class, tapMyEntry(MERCHANT_UAID, R.id.applyCash));
        BigDecimal before = available(apply);
        assertEquals("声明：尊敬的店主，提现有0.6%的税率，感谢您的理解.", text(apply.getWindow().getDecorView(), R.id.tvRate));
        assertTrue(text(apply.getWindow().getDecorView(), R.id.account).startsWith("中国工商银行6222020200001234"));
        apply.<TextView>findViewById(R.id.et_amount).setText("10");
        // At the 0.6% rate, 10 carries a fee of 0.06, so 9.94 arrives.
        waitFor(() -> "9.94".equals(text(apply.getWindow().getDecorView(), R.id.nowAmount)));
        tap(apply, "确认提现");
        waitForToast("提现申请已提交，请等待审核");
        assertTrue(apply.isFinishing());

        // A fresh activity reads the balance again, and it must be exactly 10 lower.
        assertEquals(before.subtract(BigDecimal.TEN), available(start(ApplyCashActivity.class, null)));
        CashRecordActivity records = start(CashRecordActivity.class, null);
        // The new record is pending review and shows the same fee and net amount.
        rowWith(records.findViewById(R.id.rv_record), "-10.00", "待审核", "手续费：0.06", "实际应到账：9.94");
    }

    @Test
    public void allFillsTheAvailableAmountAndMoreIsRefusedWithTheServersMsg() {
        loginAs(MERCHANT_UAID);
        ApplyCashActivity apply = start(ApplyCashActivity.class, null);
        BigDecimal before = available(apply);
        tap(apply, "全部");
        TextView input = apply.findViewById(R.id.et_amount);
        waitFor(() -> input.length() > 0);
        // compareTo ignores scale, so "500" and "500.00" count as equal here, whereas equals would
        // not.
        assertEquals(0, before.compareTo(new BigDecimal(input.getText().toString())));
        // One more than the available amount must be refused by the server.
        input.setText(before.add(BigDecimal.ONE).toPlainString());
        tap(apply, "确认提现");
        waitForToast("提现金额超过可提现余额");
        assertFalse(apply.isFinishing());
        // equals compares scale too; this works because both values are parsed from the same
        // display format.
        assertEquals(before, available(start(ApplyCashActivity.class, null)));
    }

    @Test
    public void allBeforeTheBalanceAndALoneDecimalPointFillNothing() {
        ApplyCashActivity apply = start(ApplyCashActivity.class, null); // logged out: no balance comes
        TextView input = apply.findViewById(R.id.et_amount);
        tap(apply, "全部");
        // With no balance loaded, 全部 leaves the input empty.
        assertEquals("", input.getText().toString());
        input.setText(".");
        // A lone decimal point is taken as the amount "0".
        assertEquals("0", apply.amount);
    }

    @Test
    public void withoutAnAccountItAsksToAddOne() {
        loginAs(USER_UAID);
        ApplyCashActivity apply = start(ApplyCashActivity.class, null);
        // Waiting for the balance ensures the account text has been set before it is read.
        available(apply);
        assertEquals("请添加提现账户 >", text(apply.getWindow().getDecorView(), R.id.account));
        tap(apply, "确认提现");
        waitForToast("请选择提现账户");
    }
}
