// Stand-in for the maker's SDK class com.stark.imgedit.view.StickerView (not served by any registry).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws its stickers centred, each fitted to half the view's smaller side, with a frame while the help tool shows. */
public class StickerView extends View {
    private final List<Bitmap> mStickers = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowHelpTool = true;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setColor(0xFF4983FF);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Adds a sticker. */
    public void a(Bitmap bitmap) {
        mStickers.add(bitmap);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 2f;
        for (Bitmap bitmap : mStickers) {
            float scale = Math.min(size / bitmap.getWidth(), size / bitmap.getHeight());
            float hw = bitmap.getWidth() * scale / 2;
            float hh = bitmap.getHeight() * scale / 2;
            RectF rect = new RectF(getWidth() / 2f - hw, getHeight() / 2f - hh, getWidth() / 2f + hw, getHeight() / 2f + hh);
            canvas.drawBitmap(bitmap, null, rect, mPaint);
            if (mShowHelpTool) {
                canvas.drawRect(rect, mFramePaint);
            }
        }
    }
}
