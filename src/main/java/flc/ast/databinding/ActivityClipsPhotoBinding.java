/*
 * Gives the clip-photo screen typed, final references to its views: back and save controls, a
 * zoomable image, a crop view and the clip list. A subclass finds the views and passes them to the
 * constructor, which only stores them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityClipsPhotoBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImgView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final StkRecycleView rvClip;
    @NonNull
    public final TextView tvSave;

    /**
     * The fields are final, so each view reference is fixed for the life of the binding.
     */
    public ActivityClipsPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, CropImageView cropImgView, ImageView ivBack, ImageViewTouch ivImage, StkRecycleView rvClip, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImgView = cropImgView;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.rvClip = rvClip;
        this.tvSave = tvSave;
    }
}
