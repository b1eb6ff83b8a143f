/*
 * Static bitmap helpers that decode a file, read its EXIF turn, rotate or scale a bitmap, and
 * render a view. The rotate and scale helpers hand back their input unchanged when there is
 * nothing to do, so a caller must not recycle the input if it got that same object back.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import java.io.IOException;

public class ViewBitmapUtil {
    public static Bitmap decodeBitmap(String path) {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /** The EXIF orientation of a picture in degrees (0 when it has none). */
    public static int getRotation(String path) {
        try {
            // Mirrored and transposed orientations fall to the default, so they read as 0, like an
            // untagged file.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Rotates about (px, py); gives the bitmap itself for 0 degrees, else a new one (recycling the old if asked). */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, float px, float py, boolean recycle) {
        // Any multiple of 360 counts as no turn, negative ones too, since -360 % 360 is 0.
        if (degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle) bitmap.recycle();
        return rotated;
    }

    /** Scales to width x height; gives the bitmap itself when it already has that size. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean recycle) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) return bitmap;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (recycle) bitmap.recycle();
        return scaled;
    }

    /** Draws a view as it is laid out now into a new bitmap of its size. */
    public static Bitmap createBitmap(View view) {
        // Bitmap.createBitmap throws for a zero width or height, so a view that has not been laid
        // out yet gives a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
