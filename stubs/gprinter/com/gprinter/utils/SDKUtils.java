// Stand-in for the label printer maker's SDK (not served): written from this app's callers.
package com.gprinter.utils;

public class SDKUtils {

    /**
     * Two lower-case hex digits per byte, no separators; null for null.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : src) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
