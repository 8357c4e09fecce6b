/*
 * Shows the merchant settle-in choice screen and opens CheckInInformationActivity with the chosen
 * category in the "type" string extra. The three handlers differ only in the value they send.
 */
package com.sybevan.duogonghua_shop.login;

import android.content.Intent;
import android.view.View;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivity;

public class CheckInActivity extends BaseActivity {


    @Override
    protected int setLyout() {
        return R.layout.activity_checkin;
    }

    @Override
    protected void init() {
    }

    public void setTypeOne(View view) {
        Intent intent = new Intent(CheckInActivity.this, CheckInInformationActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    public void setTypeTwo(View view) {
        Intent intent = new Intent(CheckInActivity.this, CheckInInformationActivity.class);
        intent.putExtra("type", "4");
        startActivity(intent);
    }

    /**
     * Sends "1", while setTypeOne sends "3" and setTypeTwo sends "4". CheckInInformationActivity
     * passes the value on unchanged.
     */
    public void setTypethe(View view) {
        Intent intent = new Intent(CheckInActivity.this, CheckInInformationActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }


    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "商家入驻";
    }
}
