// Stand-in for the maker's SDK class com.stark.imgedit.view.imagezoom.ImageViewTouch (not served by any registry).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in has no zoom gestures, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }
}
