// Stand-in for the maker's SDK class stark.common.basic.utils.WorkPathUtil (not served by any registry).
package stark.common.basic.utils;

import java.io.File;
import java.util.UUID;

import util.StorageUtil;

/** Paths in the app's private work folder. */
public class WorkPathUtil {
    public static String generateJpgFilePath() {
        File dir = new File(StorageUtil.getBasePath(), "work");
        dir.mkdirs();
        return new File(dir, UUID.randomUUID() + ".jpg").getPath();
    }
}
