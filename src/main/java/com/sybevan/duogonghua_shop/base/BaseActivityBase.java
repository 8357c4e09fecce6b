/*
 * Same lifecycle skeleton as BaseActivity without data binding: onCreate sets the layout by
 * resource id, applies the translucent status flag, fills the title when isTitle is true, then
 * calls init. It has no loading dialog and does not implement BaseInterface.
 */
package com.sybevan.duogonghua_shop.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sybevan.duogonghua_shop.R;

public abstract class BaseActivityBase extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLyout());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (isTitle()) {
            setTitleName();
        }
        init();
    }

    protected abstract int setLyout();

    protected abstract boolean isTitle();

    protected abstract String setTitle();

    /**
     * Needs a TextView with id title in the layout whenever isTitle returns true, or setText
     * throws on null.
     */
    public void setTitleName() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(setTitle());
    }

    public void back(View view) {
        finish();
    }

    protected abstract void init();

    protected void showToastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
