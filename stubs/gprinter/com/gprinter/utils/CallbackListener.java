// Stand-in for the label printer maker's SDK (not served): written from this app's callers.
package com.gprinter.utils;

import com.gprinter.bean.PrinterDevices;

/**
 * Connection events of a printer port.
 */
public interface CallbackListener {
    void onConnecting();

    void onCheckCommand();

    void onSuccess(PrinterDevices printerDevices);

    void onReceive(byte[] data);

    void onFailure();

    void onDisconnect();
}
