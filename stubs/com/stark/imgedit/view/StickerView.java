// Stand-in for the maker's SDK class com.stark.imgedit.view.StickerView (not served by any registry).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers, each fitted to half the view's smaller side, with a frame while the help tool
 * shows. A new sticker starts at the centre; a drag that starts on a sticker (the topmost there)
 * moves it.
 */
public class StickerView extends View {
    private final List<Bitmap> mStickers = new ArrayList<>();
    /** Each sticker's centre, as an offset from the view's centre. */
    private final List<PointF> mOffsets = new ArrayList<>();
    private int mDragged = -1;
    private float mLastX;
    private float mLastY;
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
    public void addSticker(Bitmap bitmap) {
        mStickers.add(bitmap);
        mOffsets.add(new PointF());
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    private RectF rectOf(int i) {
        Bitmap bitmap = mStickers.get(i);
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float scale = Math.min(size / bitmap.getWidth(), size / bitmap.getHeight());
        float hw = bitmap.getWidth() * scale / 2;
        float hh = bitmap.getHeight() * scale / 2;
        float cx = getWidth() / 2f + mOffsets.get(i).x;
        float cy = getHeight() / 2f + mOffsets.get(i).y;
        return new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = -1;
                for (int i = mStickers.size() - 1; i >= 0 && mDragged < 0; i--) {
                    if (rectOf(i).contains(event.getX(), event.getY())) mDragged = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragged >= 0) {
                    mOffsets.get(mDragged).offset(event.getX() - mLastX, event.getY() - mLastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragged = -1;
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return mDragged >= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mStickers.size(); i++) {
            RectF rect = rectOf(i);
            canvas.drawBitmap(mStickers.get(i), null, rect, mPaint);
            if (mShowHelpTool) {
                canvas.drawRect(rect, mFramePaint);
            }
        }
    }
}
