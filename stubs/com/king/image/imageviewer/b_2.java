// Stand-in for the (shrunk) config object of the image viewer library com.king.image.imageviewer (not served by any registry).
package com.king.image.imageviewer;

import java.util.List;

/** The viewer's shared config, filled before {@link ImageViewerActivity} starts. */
public final class b_2 {
    public static final b_2 INSTANCE = new b_2();
    /** The pictures (paths or urls). */
    public List<?> a;
    public ImageLoader b;
    /** Theme resource. */
    public int c;
    /** Requested screen orientation. */
    public int d;
}
