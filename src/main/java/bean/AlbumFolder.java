/*
 * Plain holder with public mutable fields and no logic; selected can be flipped in place.
 */
package bean;

/**
 * A file or folder shown in an album grid: its path, name, date text and whether it is selected.
 */
public class AlbumFolder {
    public String path;
    public String name;
    public String date;
    public boolean selected;

    public AlbumFolder(String path, String name, String date, boolean selected) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.selected = selected;
    }
}
