/*
 * Holds typed references to the rotate-photo screen's views: back button, title and save text, and
 * a SubsamplingScaleImageView for the picture. The constructor only stores what the subclass
 * passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivityDirectionPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SubsamplingScaleImageView scaleImgView;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow field order; the subclass supplies each view from its own slot.
     */
    public ActivityDirectionPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, SubsamplingScaleImageView scaleImgView, TextView tvSave, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.scaleImgView = scaleImgView;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
