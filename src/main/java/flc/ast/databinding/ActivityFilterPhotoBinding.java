/*
 * Holds typed references to the filter screen's views: back button, the filtered image, the filter
 * list and save text. The constructor simply keeps what the subclass passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityFilterPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFilterImage;
    @NonNull
    public final StkRecycleView rvFilter;
    @NonNull
    public final TextView tvSave;

    /**
     * View parameters follow field order, not the slot order used to find them.
     */
    public ActivityFilterPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivFilterImage, StkRecycleView rvFilter, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFilterImage = ivFilterImage;
        this.rvFilter = rvFilter;
        this.tvSave = tvSave;
    }
}
