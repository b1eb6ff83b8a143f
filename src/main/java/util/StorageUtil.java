/*
 * Gives the two folder roots that pictures are stored under: the app's own external files folder,
 * with internal files used when that is absent, and the shared storage root.
 */
package util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class StorageUtil {
    /** The app's own external files folder (no permission needed); own albums live under it. */
    public static String getBasePath() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** The shared storage root (needs all-files access); the privacy album lives under it. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
