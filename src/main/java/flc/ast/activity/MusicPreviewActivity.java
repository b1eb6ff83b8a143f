/*
 * Plays back the video that MusicAlbumActivity made, in a loop, and lets the user keep it. The
 * path comes in through the static sVideoPath, which must be set before this screen starts,
 * because initView hands it to the player at once. Saving passes the file to FileP2pUtil and
 * closes the screen. On destroy the player is released and the file at sVideoPath is deleted, so
 * the save step has to happen before that. Lifecycle methods pause and resume the player, and a
 * playback error closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMusicPreviewBinding;

import listener.VideoPlayListener;

import util.FileUtil;

import player.PlayerConfig;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;

import wowo.shiguang.xiangf.R;

public class MusicPreviewActivity extends BaseAc<ActivityMusicPreviewBinding> implements VideoPlayListener {
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Set by the album screen just before launch and read by initView, the save handler and
     * onDestroy.
     */
    public static String sVideoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_music_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEvent1);
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        // The player's own back and fullscreen buttons are hidden; the layout's ivBack handles
        // going back.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // The shared player config is written before setUp and startPlayLogic run.
        PlayerConfig.playerType = 4;
        mDataBinding.videoPlayer.setUp(sVideoPath, true, null, "");
        mDataBinding.videoPlayer.startPlayLogic();
        // Looping is turned on after playback starts, so the preview repeats.
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while the player is playing; onResume calls onVideoResume without such a
        // check.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.tvSave:
                // The copy call comes before onBackPressed, because closing the screen leads to
                // onDestroy, which deletes the file at sVideoPath. The success toast follows the
                // call directly.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, sVideoPath);
                ToastUtils.showShort(getString(R.string.save_success_text));
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The player callbacks from here on are left empty, except onPlayError.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // On a playback error the screen closes first, then a toast is shown.
        onBackPressed();
        ToastUtils.showShort(R.string.video_explain_error);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused if it is still playing and released before the video file is
        // removed.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        // Remove the generated private video file
        FileUtil.delete(sVideoPath);
    }
}
