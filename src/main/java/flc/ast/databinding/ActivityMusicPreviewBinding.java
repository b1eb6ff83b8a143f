/*
 * Holds typed references to the music preview screen's views: back button, the rlEvent1 container,
 * save text and a GSY video player. The constructor stores exactly what the subclass looks up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMusicPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkRelativeLayout rlEvent1;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Parameters follow field order; the subclass must pass the player as the last argument.
     */
    public ActivityMusicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, StkRelativeLayout rlEvent1, TextView tvSave, StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlEvent1 = rlEvent1;
        this.tvSave = tvSave;
        this.videoPlayer = videoPlayer;
    }
}
