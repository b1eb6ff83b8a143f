// Stand-in for the loader interface of the image viewer library com.king.image.imageviewer (not served by any registry).
package com.king.image.imageviewer;

import android.content.Context;
import android.widget.ImageView;

/** Loads one picture of the viewer's data into an ImageView. */
public interface ImageLoader {
    void load(Context context, ImageView imageView, Object data);
}
