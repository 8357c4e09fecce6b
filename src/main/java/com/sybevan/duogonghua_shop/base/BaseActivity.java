/*
 * Base for data-bound activities: onCreate inflates the subclass layout into binding, fills the
 * title view only when isTitle says so, then calls the subclass init. It also implements
 * BaseInterface around a single waiting dialog held in the dialog field. showLoadingDialog creates
 * that dialog only when none is stored, while dismissLoadingDialog and onDestroy dismiss it and
 * clear the field. The static show helper builds and displays any view as a dialog at a fixed
 * size.
 */
package com.sybevan.duogonghua_shop.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.apphttp.exception.BaseInterface;

public abstract class BaseActivity<T> extends AppCompatActivity implements BaseInterface {

    public T binding;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before setTitleName and init run, since both work on this content; T
        // is unchecked, so it has to match the binding class of the layout returned by setLyout.
        binding = DataBindingUtil.setContentView(this, setLyout());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // When isTitle returns true the layout must contain a TextView with id title, otherwise
        // findViewById returns null and setText throws.
        if (isTitle()) {
            setTitleName();
        }
        init();
        Log.e("Activity_Name", this.getClass().getName());
    }

    protected abstract int setLyout();

    protected abstract boolean isTitle();

    protected abstract String setTitle();

    public void setTitleName() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(setTitle());
    }

    /**
     * Public with one View argument, the shape a layout onClick attribute needs; it simply
     * finishes this activity.
     */
    public void back(View view) {
        finish();
    }

    protected abstract void init();

    protected void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    protected void showToastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showWitingDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.view_dialogwating, null);
        // Called directly, this always builds a new dialog and replaces the stored reference;
        // showLoadingDialog is the entry point that checks for an existing one first.
        dialog = show(this, dialogView, Gravity.CENTER, 500, 500);
    }

    public void hideWitingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets the null check in showLoadingDialog create a fresh
            // dialog next time.
            dialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog before the window goes away, so it is not left attached to a
        // destroyed activity.
        hideWitingDialog();
        super.onDestroy();
    }

    public static Dialog show(Context context, View view, int gravity, int width, int height) {
        Dialog mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // width and height are in pixels; showWitingDialog passes 500 by 500.
        window.setLayout(width, height);
        window.setGravity(gravity);
        WindowManager.LayoutParams attr = window.getAttributes();
        window.setAttributes(attr);
        mDialog.show();
        return mDialog;
    }


    /**
     * 显示dialog
     */
    @Override
    public void showLoadingDialog() {
        if (dialog == null) {
            showWitingDialog();
        }
    }

    /**
     * 隐藏dialog
     */
    @Override
    public void dismissLoadingDialog() {
        hideWitingDialog();
    }

    /**
     * 显示toast
     */
    @Override
    public void showToast(String msg) {
        showToastShort(msg);
    }

    /**
     * @param msg
     * @param type 0 : Toast.LENGTH_SHORT  1 : Toast.LENGTH_LONG
     */
    @Override
    public void showToast(String msg, int type) {
        // type goes straight to Toast as the duration, so 0 and 1 match the short and long values
        // named above.
        Toast.makeText(this, msg, type).show();
    }

    @Override
    public Context gainContext() {
        return this;
    }

}
