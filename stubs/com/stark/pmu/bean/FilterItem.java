// Stand-in for the photo-movie SDK bean com.stark.pmu.bean.FilterItem (not served by any registry).
package com.stark.pmu.bean;

/**
 * One filter choice: its picture, its name and its type.
 */
public class FilterItem {
    public int imgRes;
    public String name;
    public FilterType type;
    private boolean selected;

    public FilterItem(int imgRes, String name, FilterType type) {
        this.imgRes = imgRes;
        this.name = name;
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The filter for GLMovieRenderer.setMovieFilter; the stand-in renderer takes the type itself.
     */
    public FilterType initFilter() {
        return type;
    }
}
