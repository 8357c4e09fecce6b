/*
 * Screen for adding a withdrawal account that switches between a bank-card form and an Alipay
 * form. The two tab TextViews act as a toggle. Each click handler highlights its own tab with the
 * pink background and resets the other to white. It then shows its own panel and hides the other
 * with GONE, so the hidden form takes no space.
 */
package com.sybevan.duogonghua_shop.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivityBase;

public class EditAccountActivity extends BaseActivityBase {
    @Override
    protected int setLyout() {
        return R.layout.activity_edit_account;
    }

    @Override
    protected void init() {
        TextView tv_bank=findViewById(R.id.tv_bank);
        TextView tv_alipay=findViewById(R.id.tv_alipay);
        LinearLayout bankView=findViewById(R.id.bankView);
        LinearLayout alipayView=findViewById(R.id.alipayView);
        tv_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both backgrounds are set on every click, so exactly one tab stays highlighted
                // whichever one is tapped, including a repeated tap on the same tab.
                tv_bank.setBackground(getResources().getDrawable(R.drawable.bg_pink_5dp));
                tv_alipay.setBackground(getResources().getDrawable(R.drawable.bg_white_5dp));
                bankView.setVisibility(View.VISIBLE);
                alipayView.setVisibility(View.GONE
                );
            }
        });
        tv_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_alipay.setBackground(getResources().getDrawable(R.drawable.bg_pink_5dp));
                tv_bank.setBackground(getResources().getDrawable(R.drawable.bg_white_5dp));
                bankView.setVisibility(View.GONE);
                alipayView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "添加提现账户";
    }
}
