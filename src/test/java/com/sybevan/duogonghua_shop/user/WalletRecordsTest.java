/*
 * Robolectric tests for the three record lists the merchant opens from 我的: the wallet ledger, the
 * pending settlement and the withdrawal records. rowWith waits until some row, bound through the
 * list's own adapter, holds all the given texts, and returns that row's texts in order. Each
 * assertEquals on a whole row therefore fixes both the order of the row's texts and its empty
 * ones.
 */
package com.sybevan.duogonghua_shop.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The wallet ledger, the pending settlement and the withdrawal records, opened from 我的. */
public class WalletRecordsTest extends UserTestBase {

    @Test
    public void incomeRecordsShowTheWalletLedgerWithSignsAndTypes() {
        IncomeRecordActivity a = start(IncomeRecordActivity.class, tapMyEntry(MERCHANT_UAID, R.id.income));
        assertEquals("钱包明细", text(a.getWindow().getDecorView(), R.id.title));
        RecyclerView rv = a.findViewById(R.id.rv_record);
        // A full ledger row reads: name, signed amount, type, an empty text, time, an empty text.
        assertEquals(Arrays.asList("转单交易收入", "+268.00", "转单交易", "", "2024-05-20 09:30:00", ""),
                rowWith(rv, "转单交易收入"));
        rowWith(rv, "同城交易收入", "+139.00", "同城交易");
        rowWith(rv, "基地直发收入", "+450.00", "基地直发");
        // Deductions such as the deposit, postage and withdrawal show a minus sign.
        rowWith(rv, "入驻保证金", "-1000.00");
        rowWith(rv, "邮费", "-12.00");
        rowWith(rv, "提现", "-2000.00", "2024-05-10 10:00:00");
    }

    @Test
    public void balanceOpensTheSameLedger() {
        // The balance entry starts the same IncomeRecordActivity as the income entry.
        IncomeRecordActivity a = start(IncomeRecordActivity.class, tapMyEntry(MERCHANT_UAID, R.id.ll_balance));
        rowWith(a.findViewById(R.id.rv_record), "转单交易收入", "+268.00");
    }

    @Test
    public void pendingSettlementListsOrderLinesWithStatusNames() {
        WaitCashActivity a = start(WaitCashActivity.class, tapMyEntry(MERCHANT_UAID, R.id.waitView));
        assertEquals("待结算明细", text(a.getWindow().getDecorView(), R.id.title));
        RecyclerView rv = a.findViewById(R.id.rv_record);
        // rows() binds every item the adapter holds, so the loop below only needs the adapter to
        // be non-empty.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<String> statuses = new java.util.ArrayList<>();
        for (android.view.View row : rows(rv)) {
            List<String> t = texts(row);
            // Text 1 is a plus sign and a number with optional decimals, for example "+168.00";
            // text 2 has the form "单价：168.00 数量：1".
            assertTrue(t.toString(), t.get(1).matches("\\+\\d+(\\.\\d+)?"));
            assertTrue(t.toString(), t.get(2).matches("单价：\\S+ 数量：\\d+"));
            statuses.add(t.get(3).trim());
        }
        // Each of the four status names must occur in at least one row.
        assertTrue(statuses.toString(), statuses.containsAll(Arrays.asList("待入库", "待确认", "待发货", "待收货")));
        rowWith(rv, "龟背竹大盆", "单价：168.00 数量：1");
    }

    @Test
    public void withdrawalRecordsShowStatusNamesAndFees() {
        CashRecordActivity a = start(CashRecordActivity.class, tapMyEntry(MERCHANT_UAID, R.id.cashRecord));
        RecyclerView rv = a.findViewById(R.id.rv_record);
        // The amount actually received is the amount minus the fee: 2000.00 - 12.00 = 1988.00.
        assertEquals(Arrays.asList("提现至账户 6222020200001234", "-2000.00", "打款完成", "实际应到账：1988.00",
                "2024-05-10 10:00:00", "手续费：12.00"), rowWith(rv, "-2000.00", "2024-05-10 10:00:00"));
        // The same rule holds for a rejected withdrawal: 500.00 - 3.00 = 497.00.
        rowWith(rv, "-500.00", "已驳回", "2024-05-12 10:00:00", "实际应到账：497.00", "手续费：3.00");
    }
}
