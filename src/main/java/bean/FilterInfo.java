/*
 * Plain holder with public mutable fields; imgRes holds a resource id.
 */
package bean;

/**
 * A picture filter choice: its name, preview image and selection.
 */
public class FilterInfo {
    public String name;
    public int imgRes;
    public boolean selected;

    public FilterInfo(String name, int imgRes, boolean selected) {
        this.name = name;
        this.imgRes = imgRes;
        this.selected = selected;
    }
}
