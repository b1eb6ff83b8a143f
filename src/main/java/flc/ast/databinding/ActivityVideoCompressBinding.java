/*
 * Holds final references to the views of a layout with a video player, name texts, a settings
 * block with quality and format lists, and two StkRelativeLayout containers, all assigned once in
 * the constructor. The class is abstract, so a subclass finds the views in the inflated tree and
 * passes them in. The @NonNull marks state that every view is present.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final StkRelativeLayout event5Container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final StkRecycleView rvFormat;
    @NonNull
    public final StkRecycleView rvQuality;
    @NonNull
    public final TextView tvCompress;
    @NonNull
    public final TextView tvCompressName;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVideoName;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Parameters follow the field names in alphabetical order, so a subclass must pass views in
     * that order. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    public ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1Container, StkRelativeLayout event5Container, ImageView ivBack, LinearLayout llSetting, StkRecycleView rvFormat, StkRecycleView rvQuality, TextView tvCompress, TextView tvCompressName, TextView tvSave, TextView tvTitle, TextView tvVideoName, StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.llSetting = llSetting;
        this.rvFormat = rvFormat;
        this.rvQuality = rvQuality;
        this.tvCompress = tvCompress;
        this.tvCompressName = tvCompressName;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvVideoName = tvVideoName;
        this.videoPlayer = videoPlayer;
    }
}
