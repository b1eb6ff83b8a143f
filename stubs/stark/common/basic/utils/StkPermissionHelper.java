// Stand-in for the maker's SDK class stark.common.basic.utils.StkPermissionHelper (not served by any registry).
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the platform for permissions and calls {@link ACallback#onGranted()} once they are granted.
 * The resumed activity reports itself through {@link #onResume(Activity)} and hands on the platform's
 * answer through {@link #onRequestPermissionsResult(int, int[])}.
 */
public class StkPermissionHelper {
    /** Reading pictures and videos. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5354;
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);
    private static StkPermissionHelper sPending;

    /** The permissions asked for; null for all-files access. */
    private final String[] mPermissions;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(null);
    }

    /** The reason shown with the request; this stand-in shows none. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        Activity activity = sActivity.get();
        if (activity == null) {
            return;
        }
        if (isGranted(activity)) {
            mCallback.onGranted();
            return;
        }
        sPending = this;
        if (mPermissions == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        } else {
            activity.requestPermissions(platformPermissions(), REQUEST_CODE);
        }
    }

    /** Called by the resumed activity; finishes a pending all-files request (it has no result callback). */
    public static void onResume(Activity activity) {
        sActivity = new WeakReference<>(activity);
        StkPermissionHelper pending = sPending;
        if (pending != null && pending.mPermissions == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sPending = null;
            if (pending.isGranted(activity)) {
                pending.mCallback.onGranted();
            }
        }
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        StkPermissionHelper pending = sPending;
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        sPending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            pending.mCallback.onGranted();
        }
    }

    private boolean isGranted(Activity activity) {
        if (mPermissions == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        for (String permission : platformPermissions()) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private String[] platformPermissions() {
        if (mPermissions == null) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        List<String> list = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                list.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return list.toArray(new String[0]);
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
