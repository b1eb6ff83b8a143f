// Stand-in for the maker's SDK class com.stark.jigsaw.puzzle.PuzzleLayout (not served by any registry).
package com.stark.jigsaw.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The areas of a puzzle: the pieces sit in lines (rows, or columns when vertical), the pieces of
 * each line side by side. Dividers lean by the slant (a fraction of the size), alternating in
 * direction; 0 gives rectangles.
 */
public abstract class PuzzleLayout {
    private final int[] mLines;
    private final boolean mVertical;
    private final float mSlant;

    protected PuzzleLayout(int count, int theme, float slant) {
        List<int[]> arrangements = arrangements(count);
        int[] a = arrangements.get(Math.floorMod(theme, arrangements.size()));
        mVertical = a[0] == 1;
        mLines = Arrays.copyOfRange(a, 1, a.length);
        mSlant = slant;
    }

    /**
     * The distinct arrangements of count pieces in one to three even lines, each as {vertical (0
     * or 1), pieces per line...}; a theme is an index into this list.
     */
    static List<int[]> arrangements(int count) {
        List<int[]> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int l = 1; l <= Math.max(1, Math.min(count, 3)); l++) {
            for (int v = 0; v < 2; v++) {
                int[] a = new int[l + 1];
                a[0] = v;
                for (int i = 0; i < l; i++) {
                    a[i + 1] = count / l + (i < count % l ? 1 : 0);
                }
                // Even lines form a grid: key it by rows x columns, so equal grids count once.
                String key = count % l != 0 ? Arrays.toString(a) : v == 0 ? l + "x" + a[1] : a[1] + "x" + l;
                if (seen.add(key)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** One closed polygon per piece inside a width x height rect, line by line. */
    public List<Path> getAreas(float width, float height) {
        List<Path> areas = new ArrayList<>();
        int lines = mLines.length;
        for (int i = 0; i < lines; i++) {
            for (int j = 0; j < mLines[i]; j++) {
                // u runs along a line, v across the lines, both from 0 to 1.
                float ul0 = divider(j, mLines[i], 1);
                float ul1 = divider(j, mLines[i], -1);
                float ur0 = divider(j + 1, mLines[i], 1);
                float ur1 = divider(j + 1, mLines[i], -1);
                float[] uv = {ul0, lineEdge(i, lines, ul0), ur0, lineEdge(i, lines, ur0),
                    ur1, lineEdge(i + 1, lines, ur1), ul1, lineEdge(i + 1, lines, ul1)};
                Path path = new Path();
                for (int k = 0; k < uv.length; k += 2) {
                    float x = (mVertical ? uv[k + 1] : uv[k]) * width;
                    float y = (mVertical ? uv[k] : uv[k + 1]) * height;
                    if (k == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                areas.add(path);
            }
        }
        return areas;
    }

    /** The u of divider j of n pieces at one side of a line (side 1 or -1); the ends stay put. */
    private float divider(int j, int n, int side) {
        return j == 0 || j == n ? (float) j / n : (float) j / n + side * Math.min(mSlant, 0.4f / n);
    }

    /** The v of the edge between line i - 1 and line i at u; it leans one way or the other by i. */
    private float lineEdge(int i, int lines, float u) {
        float v = (float) i / lines;
        return i == 0 || i == lines ? v : v + mSlant * (u - 0.5f) * (i % 2 == 0 ? 2 : -2);
    }
}
