// Stand-in for the maker's SDK class com.stark.imgedit.view.CropImageView (not served by any registry).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Keeps a crop rectangle in view coordinates and draws it over a dimmed outside. */
public class CropImageView extends View {
    private final RectF mCropRect = new RectF();
    private final Paint mDimPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDimPaint.setColor(0x99000000);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropRect(RectF rect) {
        synchronized (mCropRect) {
            mCropRect.set(rect);
        }
        postInvalidate();
    }

    /** A copy, so callers may map it; also read off the main thread. */
    public RectF getCropRect() {
        synchronized (mCropRect) {
            return new RectF(mCropRect);
        }
    }

    /** The largest rectangle of ratio (width / height) centred in bitmapRect; all of it for ratio -1. */
    public void setRatioCropRect(RectF bitmapRect, float ratio) {
        float w = bitmapRect.width();
        float h = bitmapRect.height();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float cx = bitmapRect.centerX();
        float cy = bitmapRect.centerY();
        setCropRect(new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = getCropRect();
        if (r.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, r.top, mDimPaint);
        canvas.drawRect(0, r.bottom, w, h, mDimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mDimPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, mDimPaint);
        canvas.drawRect(r, mLinePaint);
    }
}
