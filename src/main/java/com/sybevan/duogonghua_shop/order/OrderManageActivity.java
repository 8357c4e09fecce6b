/*
 * Shows the order-management screen and hands its setup to OrderManageViewModel. After a printer
 * is chosen on another screen, it connects to that printer over Bluetooth using the TSC command
 * set, with the MAC address returned in the result. When the screen is destroyed, the view model
 * is cleared.
 */
package com.sybevan.duogonghua_shop.order;

import android.content.Intent;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseActivity;
import com.sybevan.duogonghua_shop.databinding.ActivityOrdermanageBinding;
import com.sybevan.duogonghua_shop.home.printer.Printer;

public class OrderManageActivity extends BaseActivity<ActivityOrdermanageBinding> {

    private OrderManageViewModel viewModel;

    @Override
    protected void init() {
        // The view model receives this activity as its context.
        viewModel=new OrderManageViewModel(this);
    }

    @Override
    protected String setTitle() {
        return "订单管理";
    }

    @Override
    protected int setLyout() {
        return R.layout.activity_ordermanage;
    }


    @Override
    protected boolean isTitle() {
        return true;
    }

    /**
     * The printer picked in BlueToothDeviceActivity, which the view model starts with request code 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is read only when it comes back with RESULT_OK for request code 0. Its
        // "address" extra is used as the printer's MAC address.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Printer.connect(new PrinterDevices.Build().setContext(this).setConnMethod(ConnMethod.BLUETOOTH)
                    .setMacAddress(data.getStringExtra("address")).setCommand(Command.TSC).build());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view model here ends its work together with the screen.
        viewModel.clear();
    }
}
