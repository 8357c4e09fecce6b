package com.sybevan.duogonghua_shop.home.printer;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.BluetoothPort;
import com.gprinter.io.PortManager;

/**
 * Holds the one open printer port. connect() replaces it; the port reports through the devices'
 * CallbackListener.
 */
public class Printer {

    private static Printer printer;
    private static volatile PortManager portManager;

    public static synchronized Printer getInstance() {
        if (printer == null) {
            printer = new Printer();
        }
        return printer;
    }

    public static void connect(PrinterDevices devices) {
        close();
        PortManager port = new BluetoothPort(devices);
        portManager = port;
        ThreadPoolManager.getInstance().addTask(() -> {
            // a port that failed to open is dropped, so the next print asks for a printer again
            if (!port.openPort() && portManager == port) {
                portManager = null;
            }
        });
    }

    /**
     * Null when no port is open.
     */
    public static PortManager getPortManager() {
        return portManager;
    }

    public static void close() {
        if (portManager != null) {
            portManager.closePort();
            portManager = null;
        }
    }
}
