/*
 * Checks a runtime permission and requests it when it is missing, returning whether the caller may
 * go ahead now.
 */
package app.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public static boolean checkOrRequestPermission(Activity activity, String permission, int requestCode) {
        // From API 33 storage reads are never granted; a document picker needs no permission there.
        if (Build.VERSION.SDK_INT >= 33 && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // A false return means a request dialog is shown; the outcome reaches the activity's
        // permission result callback with requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
