/*
 * Exposes the cover-photo screen's views as typed, final fields: back button, title and save text,
 * the photo model view and the rlEvent5 container. The subclass looks them up and hands them to
 * this constructor, which only stores them for the screen's code to use.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCoverPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final PhotoModelView photoModelView;
    @NonNull
    public final StkRelativeLayout rlEvent5;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * The view parameters arrive in field order, not in the slot order the subclass uses to find
     * them.
     */
    public ActivityCoverPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, PhotoModelView photoModelView, StkRelativeLayout rlEvent5, TextView tvSave, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.photoModelView = photoModelView;
        this.rlEvent5 = rlEvent5;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
