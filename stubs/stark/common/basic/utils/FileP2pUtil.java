// Stand-in for the maker's SDK class stark.common.basic.utils.FileP2pUtil (not served by any registry).
package stark.common.basic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** Copies of private files in the public Pictures and Movies folders, registered with the media store. */
public class FileP2pUtil {
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    /** Writes the bitmap as a PNG into the public Pictures folder; null on failure. */
    public static Uri saveBitmap2Png(Context context, Bitmap bitmap) {
        File file = publicFile(Environment.DIRECTORY_PICTURES, System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return register(context, file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private static Uri copyToPublic(Context context, String path, String dirType, Uri table) {
        File src = new File(path);
        File dest = publicFile(dirType, src.getName());
        try {
            Files.copy(src.toPath(), dest.toPath());
        } catch (IOException e) {
            return null;
        }
        return register(context, dest, table);
    }

    /** A file of that name in the public folder, prefixed with the time when the name is taken. */
    private static File publicFile(String dirType, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(dirType);
        dir.mkdirs();
        File file = new File(dir, name);
        return file.exists() ? new File(dir, System.currentTimeMillis() + "_" + name) : file;
    }

    private static Uri register(Context context, File file, Uri table) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, MimeUtils.getMimeType(file.getPath()));
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(table, values);
        } catch (IllegalArgumentException | SecurityException e) {
            // A scoped-storage media store refuses a given _data path; the copy stays unregistered.
        }
        return uri != null ? uri : Uri.fromFile(file);
    }
}
