// Stand-in for the label printer maker's SDK (not served): written from this app's callers.
package com.gprinter.io;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;

/**
 * Connects when the MAC is valid and the default adapter is present and enabled. No socket is
 * opened: there is no printer. The listener is called on the main thread.
 */
public class BluetoothPort extends PortManager {

    private final Handler main = new Handler(Looper.getMainLooper());

    public BluetoothPort(PrinterDevices devices) {
        super(devices);
    }

    @Override
    public boolean openPort() {
        CallbackListener listener = devices.getCallbackListener();
        if (listener != null) {
            main.post(listener::onConnecting);
        }
        String mac = devices.getMacAddress();
        boolean found = false;
        if (BluetoothAdapter.checkBluetoothAddress(mac)) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                found = adapter != null && adapter.isEnabled() && adapter.getRemoteDevice(mac) != null;
            } catch (RuntimeException e) {
                found = false;
            }
        }
        if (!found) {
            if (listener != null) {
                main.post(listener::onFailure);
            }
            return false;
        }
        if (listener != null) {
            main.post(listener::onCheckCommand);
        }
        setConnected(true);
        if (listener != null) {
            main.post(() -> listener.onSuccess(devices));
        }
        return true;
    }

    /**
     * onDisconnect() is called only when the port was connected, so a listener that closes the
     * port again from onDisconnect() or onFailure() does not loop.
     */
    @Override
    public boolean closePort() {
        boolean wasConnected = getConnectStatus();
        setConnected(false);
        CallbackListener listener = devices.getCallbackListener();
        if (wasConnected && listener != null) {
            main.post(listener::onDisconnect);
        }
        return true;
    }
}
