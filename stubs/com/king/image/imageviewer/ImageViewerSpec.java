// Stand-in for the config object ImageViewerSpec of the image viewer library com.king.image.imageviewer (not served by any registry).
package com.king.image.imageviewer;

import java.util.List;

/** The viewer's shared config, filled before {@link ImageViewerActivity} starts. */
public final class ImageViewerSpec {
    public static final ImageViewerSpec INSTANCE = new ImageViewerSpec();
    /** The pictures (paths or urls). */
    public List<?> listData;
    public ImageLoader imageLoader;
    /** Theme resource. */
    public int theme;
    /** Requested screen orientation. */
    public int orientation;
}
