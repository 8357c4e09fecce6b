package com.sybevan.duogonghua_shop.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions. All granted -> doAfterGrand; otherwise the missing ones are
 * requested and reported at once through doAfterDenied. Runs on the UI thread, since callers
 * reach it from pool threads and toast in the listener.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 100;
    private final Activity activity;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String rationale, PermissionListener listener, String... permissions) {
        activity.runOnUiThread(() -> {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.doAfterGrand(permissions);
                return;
            }
            String[] deniedArray = denied.toArray(new String[0]);
            ActivityCompat.requestPermissions(activity, deniedArray, REQUEST_CODE);
            listener.doAfterDenied(deniedArray);
        });
    }

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }
}
