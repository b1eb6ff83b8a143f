// Stand-in for the photo-movie SDK interface com.stark.pmu.PhotoMovieView (not served by any registry).
package com.stark.pmu;

import com.stark.photomovie.render.GLTextureView;

/**
 * The screen that PhotoMoviePresenter reports to, on the main thread.
 */
public interface PhotoMovieView {
    /**
     * progress is the fraction of the pictures decoded so far, 0 to 1.
     */
    void onPreparingPhoto(float progress);

    void onPreparedPhoto(int loadPhotoSuccessNum, int loadPhotoFailNum);

    /**
     * No picture could be decoded.
     */
    void onPreparedError();

    GLTextureView getGLTextureView();
}
