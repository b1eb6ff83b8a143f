/*
 * Plain holder with public mutable fields; type is the PhotoMovieFactory movie type the choice
 * stands for, and imageRes holds a resource id.
 */
package bean;

import com.stark.photomovie.PhotoMovieFactory;

/**
 * A transition choice of the photo movie: its image, name, movie type and selection.
 */
public class TransitionBean {
    public int imageRes;
    public String name;
    public PhotoMovieFactory.PhotoMovieType type;
    public boolean selected;

    public TransitionBean(int imageRes, String name, PhotoMovieFactory.PhotoMovieType type, boolean selected) {
        this.imageRes = imageRes;
        this.name = name;
        this.type = type;
        this.selected = selected;
    }
}
