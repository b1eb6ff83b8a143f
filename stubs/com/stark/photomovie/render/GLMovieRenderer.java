// Stand-in for the photo-movie SDK class com.stark.photomovie.render.GLMovieRenderer (not served by any
// registry): it keeps the chosen filter and shows it on the preview.
package com.stark.photomovie.render;

import com.stark.pmu.bean.FilterType;

public class GLMovieRenderer {
    private final GLTextureView mView;
    private FilterType mFilter = FilterType.NONE;

    public GLMovieRenderer(GLTextureView view) {
        mView = view;
    }

    public void setMovieFilter(FilterType filter) {
        mFilter = filter;
        mView.setColorFilter(filter.colorFilter());
    }

    public FilterType getMovieFilter() {
        return mFilter;
    }
}
