// Stand-in for the maker's SDK class com.stark.imgedit.view.imagezoom.ImageViewTouchBase (not served by any registry).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its bitmap fitted to the view and centred, drawing it itself; the bitmap is volatile as
 * getImageViewMatrix is also read off the main thread.
 */
public class ImageViewTouchBase extends ImageView {
    public enum DisplayType { FIT_TO_SCREEN }

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private volatile Bitmap mBitmap;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bitmap is always fitted to the view, the one type callers ask for. */
    public void setDisplayType(DisplayType type) {
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        postInvalidate();
    }

    /** The matrix that takes bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix();
        Bitmap bitmap = mBitmap;
        if (bitmap != null) {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        }
        return matrix;
    }

    /** Where the bitmap is shown, in view coordinates; empty without a bitmap. */
    public RectF getBitmapRect() {
        Bitmap bitmap = mBitmap;
        RectF rect = new RectF();
        if (bitmap != null) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            getImageViewMatrix().mapRect(rect);
        }
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = mBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, getImageViewMatrix(), mPaint);
        }
    }
}
