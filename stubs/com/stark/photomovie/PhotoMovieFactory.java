// Stand-in for the photo-movie SDK class com.stark.photomovie.PhotoMovieFactory (not served by any registry).
package com.stark.photomovie;

public class PhotoMovieFactory {
    /**
     * Transition between pictures.
     */
    public enum PhotoMovieType {
        SCALE_TRANS, WINDOW, GRADIENT, VERTICAL_TRANS, HORIZONTAL_TRANS
    }
}
