// Stand-in for the maker's SDK class com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout (not served by any registry).
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/** A layout of count rectangular pieces; theme picks the arrangement. */
public class NumberStraightLayout extends PuzzleLayout {
    private final int mTheme;

    public NumberStraightLayout(int count, int theme) {
        super(count, theme, 0f);
        mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }
}
