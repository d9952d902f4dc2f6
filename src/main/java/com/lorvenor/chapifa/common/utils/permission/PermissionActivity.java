/*
 * Base screen for runtime permission checks: requestPermission stores the callback and the reason,
 * and asks the system only when some permission is missing. onRequestPermissionsResult then either
 * runs the callback or shows the reason.
 */
package com.lorvenor.chapifa.common.utils.permission;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * A screen that asks for runtime permissions and runs the callback once all are granted; a refusal
 * shows the given reason.
 */
public class PermissionActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSION = 0x701;
    private PermissionCallback callback;
    private int reasonRes;

    public interface PermissionCallback {
        void onGranted();
    }

    public void requestPermission(PermissionCallback callback, int reasonRes, String... permissions) {
        this.callback = callback;
        this.reasonRes = reasonRes;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole list is requested again, even when only one permission is missing.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                return;
            }
        }
        // Nothing is missing, so the callback runs at once with no dialog.
        callback.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, and the empty result of a cancelled request, are
        // ignored.
        if (requestCode != REQUEST_PERMISSION || callback == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // A single refusal is enough to show the reason resource and skip the callback.
                Toast.makeText(this, reasonRes, Toast.LENGTH_LONG).show();
                return;
            }
        }
        callback.onGranted();
    }
}
