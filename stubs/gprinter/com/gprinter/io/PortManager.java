// Stand-in for the label printer maker's SDK (not served): written from this app's callers.
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A connection to one printer. There is no device behind it: written bytes are kept, and
 * getSentBytes() returns everything written since the port connected.
 */
public abstract class PortManager {

    protected final PrinterDevices devices;
    private boolean connected;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    protected PortManager(PrinterDevices devices) {
        this.devices = devices;
    }

    public abstract boolean openPort();

    public abstract boolean closePort();

    public synchronized boolean writeDataImmediately(Vector<Byte> data) throws IOException {
        if (!connected) {
            throw new IOException("Port is not connected");
        }
        for (Byte b : data) {
            sent.write(b);
        }
        return true;
    }

    public synchronized boolean getConnectStatus() {
        return connected;
    }

    public PrinterDevices getPrinterDevices() {
        return devices;
    }

    public synchronized byte[] getSentBytes() {
        return sent.toByteArray();
    }

    // Connecting clears what an earlier connection sent.
    protected synchronized void setConnected(boolean connected) {
        if (connected && !this.connected) {
            sent.reset();
        }
        this.connected = connected;
    }
}
