// Stand-in for the photo-movie SDK view com.stark.photomovie.render.GLTextureView (not served by any
// registry): the plain renderer shows its preview, the first picture with the chosen filter, as an image.
package com.stark.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GLTextureView extends ImageView {
    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
