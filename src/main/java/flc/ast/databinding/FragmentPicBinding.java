/*
 * Abstract holder for one StkRelativeLayout, container, and six ImageViews. A subclass constructor
 * stores each once in a final field so callers reach them directly rather than through an id
 * lookup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentPicBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivClips;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivMergeHorizontal;
    @NonNull
    public final ImageView ivMergeRandom;
    @NonNull
    public final ImageView ivMergeVertical;
    @NonNull
    public final ImageView ivSticker;

    /**
     * Six ImageView parameters follow container in alphabetical order; because they share one
     * type, a misordered argument compiles and silently binds the wrong image.
     */
    public FragmentPicBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivClips, ImageView ivFilter, ImageView ivMergeHorizontal, ImageView ivMergeRandom, ImageView ivMergeVertical, ImageView ivSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivClips = ivClips;
        this.ivFilter = ivFilter;
        this.ivMergeHorizontal = ivMergeHorizontal;
        this.ivMergeRandom = ivMergeRandom;
        this.ivMergeVertical = ivMergeVertical;
        this.ivSticker = ivSticker;
    }
}
