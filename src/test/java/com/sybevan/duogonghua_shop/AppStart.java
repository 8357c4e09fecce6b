/*
 * Opens MainActivity through the shared test base, lets the main looper run once, prints every
 * visible text and draws the screen into a PNG. A dialog that is showing is printed too and drawn
 * centred over a dimmed copy of the screen.
 */
package com.sybevan.duogonghua_shop;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not part of the test suite: the server, then the launcher as a user
 * opens it; prints the first screen's texts and saves target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // A condition that is already true makes waitFor idle the main looper once and return.
        waitFor(() -> true);
        View screen = main.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("Dialog: " + texts(top));
            // Half-transparent black over the screen behind the dialog.
            canvas.drawColor(0x80000000);
            // Centres the dialog: a 400-wide dialog on a 1080-wide screen is shifted by 340.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
