// Stand-in for the maker's SDK class stark.common.basic.utils.MimeUtils (not served by any registry).
package stark.common.basic.utils;

import java.util.Locale;

/** Mime types told by a file's extension. */
public class MimeUtils {
    public static String getMimeType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "webp":
            case "gif":
            case "bmp":
                return "image/" + ext;
            case "mp4":
                return "video/mp4";
            case "mov":
                return "video/quicktime";
            case "avi":
                return "video/x-msvideo";
            case "mkv":
                return "video/x-matroska";
            default:
                return null;
        }
    }

    public static boolean isVideoMimeType(String path) {
        String mime = path == null ? null : getMimeType(path);
        return mime != null && mime.startsWith("video/");
    }
}
