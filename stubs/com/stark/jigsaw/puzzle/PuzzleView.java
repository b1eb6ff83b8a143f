// Stand-in for the maker's SDK class com.stark.jigsaw.puzzle.PuzzleView (not served by any registry).
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a puzzle layout: piece i centre-cropped into area i, empty areas in grey, and optionally
 * the area outlines and the outer border.
 */
public class PuzzleView extends View {
    private PuzzleLayout mLayout;
    private final List<Bitmap> mPieces = new ArrayList<>();
    private boolean mNeedDrawLine;
    private boolean mNeedDrawOuterLine;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the layout and drops the pieces. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        invalidate();
    }

    /** Adds pieces to the next free areas, in order. */
    public void addPieces(List<Bitmap> bitmaps) {
        mPieces.addAll(bitmaps);
        invalidate();
    }

    public void setNeedDrawLine(boolean need) {
        mNeedDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        mNeedDrawOuterLine = need;
        invalidate();
    }

    /** This stand-in has no touch handling (no moving or swapping of pieces). */
    public void setTouchEnable(boolean enable) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayout == null) {
            return;
        }
        List<Path> areas = mLayout.getAreas(getWidth(), getHeight());
        for (int i = 0; i < areas.size(); i++) {
            Path area = areas.get(i);
            RectF bounds = new RectF();
            area.computeBounds(bounds, true);
            canvas.save();
            canvas.clipPath(area);
            Bitmap piece = i < mPieces.size() ? mPieces.get(i) : null;
            if (piece == null) {
                canvas.drawColor(Color.LTGRAY);
            } else {
                float scale = Math.max(bounds.width() / piece.getWidth(), bounds.height() / piece.getHeight());
                int sw = (int) (bounds.width() / scale);
                int sh = (int) (bounds.height() / scale);
                int left = (piece.getWidth() - sw) / 2;
                int top = (piece.getHeight() - sh) / 2;
                canvas.drawBitmap(piece, new Rect(left, top, left + sw, top + sh), bounds, mPaint);
            }
            canvas.restore();
            if (mNeedDrawLine) {
                canvas.drawPath(area, mLinePaint);
            }
        }
        if (mNeedDrawOuterLine) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mLinePaint);
        }
    }
}
