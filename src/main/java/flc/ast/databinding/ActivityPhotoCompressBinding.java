/*
 * Holds final references to the views of a layout with an image preview, left and right arrows,
 * size and page texts and two StkRecycleView lists, each assigned once in the constructor. The
 * class is abstract, so a subclass finds the views in the inflated tree and passes them in. The
 * @NonNull marks state that every view is present.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhotoCompressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final StkRelativeLayout rlEvent5;
    @NonNull
    public final StkRecycleView rvQuality;
    @NonNull
    public final StkRecycleView rvStyle;
    @NonNull
    public final TextView tvCompress;
    @NonNull
    public final TextView tvNewSize;
    @NonNull
    public final TextView tvOldSize;
    @NonNull
    public final TextView tvPage;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field names in alphabetical order, so a subclass must pass views in
     * that order. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    public ActivityPhotoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivImage, ImageView ivLeft, ImageView ivRight, LinearLayout llData, StkRelativeLayout rlEvent5, StkRecycleView rvQuality, StkRecycleView rvStyle, TextView tvCompress, TextView tvNewSize, TextView tvOldSize, TextView tvPage, TextView tvSave, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llData = llData;
        this.rlEvent5 = rlEvent5;
        this.rvQuality = rvQuality;
        this.rvStyle = rvStyle;
        this.tvCompress = tvCompress;
        this.tvNewSize = tvNewSize;
        this.tvOldSize = tvOldSize;
        this.tvPage = tvPage;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
