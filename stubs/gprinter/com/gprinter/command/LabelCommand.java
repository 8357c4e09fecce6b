// Stand-in for the label printer maker's SDK (not served): written from this app's callers.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds TSC (TSPL) label commands. Each add method appends one command line; getCommand()
 * returns the bytes to write to the port.
 */
public class LabelCommand {

    // Chinese label printers read text in GB18030.
    private static final Charset CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<>();

    public enum DIRECTION {
        FORWARD(0), BACKWARD(1);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL(0), MIRROR(1);

        private final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    public enum DENSITY {
        DNESITY0(0), DNESITY1(1), DNESITY2(2), DNESITY3(3), DNESITY4(4), DNESITY5(5), DNESITY6(6),
        DNESITY7(7), DNESITY8(8), DNESITY9(9), DNESITY10(10), DNESITY11(11), DNESITY12(12),
        DNESITY13(13), DNESITY14(14), DNESITY15(15);

        private final int value;

        DENSITY(int value) {
            this.value = value;
        }
    }

    public enum RESPONSE_MODE {
        ON, OFF
    }

    public void addUserCommand(String userCommand) {
        addStr(userCommand);
    }

    /**
     * Gap between labels in mm.
     */
    public void addGap(int gap) {
        addStr("GAP " + gap + " mm,0 mm\r\n");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addStr("DIRECTION " + direction.value + "," + mirror.value + "\r\n");
    }

    public void addReference(int x, int y) {
        addStr("REFERENCE " + x + "," + y + "\r\n");
    }

    public void addDensity(DENSITY density) {
        addStr("DENSITY " + density.value + "\r\n");
    }

    public void addTear(RESPONSE_MODE tear) {
        addStr("SET TEAR " + tear + "\r\n");
    }

    public void addCls() {
        addStr("CLS\r\n");
    }

    /**
     * The bitmap scaled to width dots (height in proportion) as a 1-bit raster. In TSC a 0 bit
     * prints a dot, so dark pixels are 0 and light or transparent ones 1.
     */
    public void drawXmlImage(int x, int y, int width, Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int widthBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        addStr("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,");
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < widthBytes; b++) {
                int value = 0xff;
                for (int bit = 0; bit < 8; bit++) {
                    int col = b * 8 + bit;
                    if (col < width && isDark(pixels[row * width + col])) {
                        value &= ~(0x80 >> bit);
                    }
                }
                command.add((byte) value);
            }
        }
        addStr("\r\n");
    }

    public void addPrint(int m, int n) {
        addStr("PRINT " + m + "," + n + "\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int gray = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return gray < 128;
    }

    private void addStr(String str) {
        for (byte b : str.getBytes(CHARSET)) {
            command.add(b);
        }
    }
}
