/*
 * Holds one Bluetooth device's name, MAC address and signal strength as three strings. They are
 * set and read through plain accessors, with no checks or conversion.
 */
package com.sybevan.duogonghua_shop.home.printer.bean;

public class BluetoothParameter {
    private String bluetoothName;
    private String bluetoothMac;
    /**
     * Strength is stored as a String, not as a number.
     */
    private String bluetoothStrength;

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBluetoothStrength() {
        return bluetoothStrength;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.bluetoothMac = bluetoothMac;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setBluetoothStrength(String bluetoothStrength) {
        this.bluetoothStrength = bluetoothStrength;
    }
}
