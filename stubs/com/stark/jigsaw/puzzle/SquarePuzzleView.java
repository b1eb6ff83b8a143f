// Stand-in for the maker's SDK class com.stark.jigsaw.puzzle.SquarePuzzleView (not served by any registry).
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/** A PuzzleView as tall as it is wide. */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
