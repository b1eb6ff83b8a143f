/*
 * Shrinks a picture file in two steps and then writes it. First a power-of-two sampled decode
 * keeps the bitmap at or above the target size, then an exact scale brings it to that size. The
 * public settings fields must be assigned before compress is called, because the constructor
 * stores only the destination directory.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Scales a picture down to fit maxWidth x maxHeight, keeping its ratio, and writes it with quality
 * and compressFormat as fileName into destinationDirectoryPath.
 */
public class ImageCompressor {
    public float maxWidth;
    public float maxHeight;
    public int quality;
    public Bitmap.CompressFormat compressFormat;
    public String fileName;
    public String destinationDirectoryPath;

    public ImageCompressor(Context context, String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
    }

    public File compress(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions into outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // Capped at 1, so small pictures are never enlarged. For example, fitting 4000x3000 into
        // 1000x1000 gives min(0.25, 0.33) = 0.25, so the target is 1000x750.
        float scale = Math.min(1f, Math.min(maxWidth / options.outWidth, maxHeight / options.outHeight));
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles inSampleSize while one more halving still stays at or above the target. With
        // 4000 wide and a target of 1000, it stops at 4 and decodes about 1000 wide.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        Bitmap bitmap = Bitmap.createScaledBitmap(decoded, width, height, true);
        File dest = new File(destinationDirectoryPath, fileName);
        // Creates the destination directory if it does not exist yet.
        dest.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(compressFormat, quality, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // The scaled bitmap can be the decoded one when no size change was needed, so that
            // object is recycled only once.
            if (bitmap != decoded) decoded.recycle();
            bitmap.recycle();
        }
        return dest;
    }
}
