// Stand-in for the photo-movie SDK enum com.stark.pmu.bean.FilterType (not served by any registry).
package com.stark.pmu.bean;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public enum FilterType {
    NONE, GRAY, SNOW, KUWAHARA, LUT1, LUT2, CAMEO, LUT3, LUT4, LUT5;

    /**
     * The color filter to draw frames with, or null. Only GRAY is a plain color matrix; the others
     * are shader passes of the real renderer, which is not rebuilt: the saved movie names them.
     */
    public ColorFilter colorFilter() {
        if (this != GRAY) return null;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
