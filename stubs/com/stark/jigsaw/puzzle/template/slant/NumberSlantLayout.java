// Stand-in for the maker's SDK class com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout (not served by any registry).
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/** A layout of count pieces with slanted dividers; theme picks the arrangement. */
public class NumberSlantLayout extends PuzzleLayout {
    private final int mTheme;

    public NumberSlantLayout(int count, int theme) {
        super(count, theme, 0.08f);
        mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }
}
