// Stand-in for the maker's SDK class stark.common.basic.utils.WorkPathUtil (not served by any registry).
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.UUID;

/** Paths in the app's private work folder. */
public class WorkPathUtil {
    public static String generateJpgFilePath() {
        return generateFilePath(".jpg");
    }

    /** A new path with the extension in the work folder, which it makes. */
    public static String generateFilePath(String extension) {
        Context context = Utils.getApp();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "work");
        dir.mkdirs();
        return new File(dir, UUID.randomUUID() + extension).getPath();
    }
}
