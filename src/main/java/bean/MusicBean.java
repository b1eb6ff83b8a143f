/*
 * Plain holder with public mutable fields; rawId and imgRes hold resource ids, and selected can be
 * flipped in place.
 */
package bean;

/**
 * A music choice of the photo movie: its raw resource (0 for none), image, name and selection.
 */
public class MusicBean {
    public int rawId;
    public int imgRes;
    public String name;
    public boolean selected;

    public MusicBean(int rawId, int imgRes, String name, boolean selected) {
        this.rawId = rawId;
        this.imgRes = imgRes;
        this.name = name;
        this.selected = selected;
    }
}
