// Stand-in for the maker's SDK class com.stark.imgedit.model.RatioItem (not served by any registry).
package com.stark.imgedit.model;

/** A crop ratio choice: its label, width / height (-1 for the original) and icon drawable. */
public class RatioItem {
    public final String text;
    public final float ratio;
    public final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }
}
