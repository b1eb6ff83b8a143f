// Stand-in for the maker's SDK class com.stark.jigsaw.puzzle.PuzzleUtils (not served by any registry).
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    /** type 0 gives a slant layout, any other a straight one. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }

    /**
     * Every slant layout for count pieces (up to three, as the app starts slanted only there), then
     * every straight one: the first is the layout that the app starts with.
     */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> list = new ArrayList<>();
        int themes = PuzzleLayout.arrangements(count).size();
        for (int type = count <= 3 ? 0 : 1; type < 2; type++) {
            for (int theme = 0; theme < themes; theme++) {
                list.add(getPuzzleLayout(type, count, theme));
            }
        }
        return list;
    }
}
