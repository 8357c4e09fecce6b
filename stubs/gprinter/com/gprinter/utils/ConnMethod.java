// Stand-in for the label printer maker's SDK (not served): written from this app's callers.
package com.gprinter.utils;

public enum ConnMethod {
    BLUETOOTH
}
