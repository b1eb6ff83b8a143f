/*
 * Holds final references to the views of a layout with a GLTextureView, three StkRecycleView lists
 * and their text views, each assigned exactly once in the constructor. The class is abstract, so
 * it is created through a subclass that finds the views in the inflated tree and passes them in.
 * The @NonNull marks tell callers that none of the views is null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMusicAlbumBinding extends ViewDataBinding {
    @NonNull
    public final GLTextureView glTextureView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final StkRelativeLayout rlEvent1;
    @NonNull
    public final RelativeLayout rlModify;
    @NonNull
    public final StkRecycleView rvFilter;
    @NonNull
    public final StkRecycleView rvMusic;
    @NonNull
    public final StkRecycleView rvTransfer;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvMusic;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTransfer;

    /**
     * Parameters follow the field names in alphabetical order, so a subclass must pass views in
     * that order. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    public ActivityMusicAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, GLTextureView glTextureView, ImageView ivBack, LinearLayout llBottom, StkRelativeLayout rlEvent1, RelativeLayout rlModify, StkRecycleView rvFilter, StkRecycleView rvMusic, StkRecycleView rvTransfer, TextView tvFilter, TextView tvMusic, TextView tvSave, TextView tvTransfer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glTextureView = glTextureView;
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.rlEvent1 = rlEvent1;
        this.rlModify = rlModify;
        this.rvFilter = rvFilter;
        this.rvMusic = rvMusic;
        this.rvTransfer = rvTransfer;
        this.tvFilter = tvFilter;
        this.tvMusic = tvMusic;
        this.tvSave = tvSave;
        this.tvTransfer = tvTransfer;
    }
}
