/*
 * Plays the video whose path arrives in the intent extra "data", compresses it with a chosen
 * quality preset, then converts the compressed file to a chosen container format and copies it to
 * public storage. initView sets up the player and two horizontal preset lists, and initData relies
 * on that setup to start a first compression and fill the lists. A tap on a quality item
 * recomputes the size and bit rate from the player's current video dimensions and compresses again
 * from the source. A tap on a format item only records the format. Save works only after a
 * compression has stored mCompressPath, and a successful conversion leaves the screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import compress.CompressCallback;

import holder.CompressorHolder;

import flc.ast.BaseAc;
import flc.ast.adapter.CompressAdapter;
import flc.ast.databinding.ActivityVideoCompressBinding;

import listener.VideoPlayListener;

import java.util.Arrays;

import util.FileUtil;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;

import wowo.shiguang.xiangf.R;

public class VideoCompressActivity extends BaseAc<ActivityVideoCompressBinding> implements VideoPlayListener {
    private String mVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    private CompressAdapter mQualityAdapter;
    private CompressAdapter mFormatAdapter;
    /**
     * Target width passed to the compressor, taken from the player's current video size; for
     * example 1920 wide at the 0.7 preset gives 1344.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Bit rate passed to the compressor; it stays 900000 until a quality item is tapped, then
     * takes that preset's value.
     */
    private int mBitRate = 900000;
    /**
     * Container used by convertVideoFormat; MP4 applies until a format item is tapped.
     */
    private VideoFormat mVideoFormat = VideoFormat.MP4;
    /**
     * Null until a compression succeeds; each later success overwrites it, and Save refuses to run
     * while it is null.
     */
    private String mCompressPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_compress;
    }

    @Override
    public void initView() {

        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        // The caller passes the source video path under the "data" key.
        mVideoPath = getIntent().getStringExtra("data");
        // With no path, the player field and both lists are never set up, so the later null checks
        // on mVideoPlayer, initData's included, matter.
        if (TextUtils.isEmpty(mVideoPath))
            return;
        mVideoPlayer = mDataBinding.videoPlayer;
        // Registering this activity as the player callback lets onPlayError close the screen when
        // the video cannot load.
        mVideoPlayer.setVideoAllCallBack(this);

        mVideoPlayer.getBackButton().setVisibility(View.GONE);//隐藏返回键

        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);//隐藏全屏键
        mVideoPlayer.setUp(mVideoPath, true, null, "");
        mVideoPlayer.startPlayLogic();
        mDataBinding.rvQuality.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        mQualityAdapter = new CompressAdapter();
        mDataBinding.rvQuality.setAdapter(mQualityAdapter);
        // Both lists share this activity as their listener, so onItemClickCallback tells them
        // apart by adapter reference.
        mQualityAdapter.setOnItemClickListener(this);

        mDataBinding.rvFormat.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFormatAdapter = new CompressAdapter();
        mDataBinding.rvFormat.setAdapter(mFormatAdapter);
        mFormatAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        // These clicks pass through onClick, which drops fast repeats and handles back itself.
        mDataBinding.tvCompress.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mQualityAdapter) {
            // The highlight follows the selectedItem string, and notifyDataSetChanged rebinds
            // every row so the old highlight clears.
            mQualityAdapter.selectedItem = mQualityAdapter.getItem(position);
            mQualityAdapter.notifyDataSetChanged();

            // Each quality preset scales the source size and sets the target bit rate
            switch (position) {
                // Example for a 1280x720 source: preset 0 gives 640x360 at 400000, and preset 3
                // keeps 1280x720 at 3000000. The float product is truncated, so 0.7 of 1279 gives
                // 895.
                case 0:
                    mWidth = (int) (mVideoPlayer.getCurrentVideoWidth() * 0.5f);
                    mHeight = (int) (mVideoPlayer.getCurrentVideoHeight() * 0.5f);
                    mBitRate = 400000;
                    break;
                case 1:
                    mWidth = (int) (mVideoPlayer.getCurrentVideoWidth() * 0.7f);
                    mHeight = (int) (mVideoPlayer.getCurrentVideoHeight() * 0.7f);
                    mBitRate = 900000;
                    break;
                case 2:
                    mWidth = (int) (mVideoPlayer.getCurrentVideoWidth() * 0.8f);
                    mHeight = (int) (mVideoPlayer.getCurrentVideoHeight() * 0.8f);
                    mBitRate = 1500000;
                    break;
                case 3:
                    mWidth = mVideoPlayer.getCurrentVideoWidth();
                    mHeight = mVideoPlayer.getCurrentVideoHeight();
                    mBitRate = 3000000;
                    break;
            }
            // Every quality tap starts a new compression of the source file, not of the last
            // output.
            videoCompress();
        } else {
            mFormatAdapter.selectedItem = mFormatAdapter.getItem(position);
            mFormatAdapter.notifyDataSetChanged();

            // Positions map in order to MP4, MOV, AVI and MKV, so the order of the
            // out_format_video array must match; no conversion runs until Save.
            switch (position) {
                case 0:
                    mVideoFormat = VideoFormat.MP4;
                    break;
                case 1:
                    mVideoFormat = VideoFormat.MOV;
                    break;
                case 2:
                    mVideoFormat = VideoFormat.AVI;
                    break;
                case 3:
                    mVideoFormat = VideoFormat.MKV;
                    break;
            }
        }
    }

    /**
     * Each selectedItem is set before setList because CompressAdapter.convert calls equals on it
     * while binding rows.
     */
    private void getQualityPicData() {
        String[] qualityArray = getResources().getStringArray(R.array.quality_video_array);
        mQualityAdapter.selectedItem = qualityArray[0];
        mQualityAdapter.setList(Arrays.asList(qualityArray));

        String[] formatArray = getResources().getStringArray(R.array.out_format_video);
        mFormatAdapter.selectedItem = formatArray[0];
        mFormatAdapter.setList(Arrays.asList(formatArray));
    }

    private void videoCompress() {
        showDialog(getString(R.string.get_compress_data_hint));
        // Compresses the original path with the current mWidth, mHeight and mBitRate; the result
        // path arrives in onSuccess.
        CompressorHolder.instance.compress(mVideoPath, mWidth, mHeight, mBitRate, new CompressCallback() {
            @Override
            public void onSuccess(String destPath) {
                dismissDialog();
                mCompressPath = destPath;
                mDataBinding.tvCompressName.setText(FileUtil.getFileName(mCompressPath));
            }

            @Override
            public void onProgress(int progress) {
                // The dialog is shown again on each update so its text carries the latest
                // percentage.
                showDialog(getString(R.string.compress_tips) + progress + "%");
            }

            @Override
            public void onError(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * Converts the last compressed file to the chosen format, copies it to public storage and
     * leaves the screen. On error the dialog closes and the error is shown.
     */
    private void convertVideoFormat() {
        showDialog(getString(R.string.save_ing_text));
        // Conversion starts from the compressed file, so the output carries both the chosen
        // quality and the chosen format.
        CompressorHolder.instance.convertFormat(mCompressPath, mVideoFormat, new CompressCallback() {
            @Override
            public void onSuccess(String destPath) {
                // The copy and toast come before onBackPressed so the file is saved before the
                // screen closes.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, destPath);
                ToastUtils.showShort(R.string.save_success_text);
                dismissDialog();
                onBackPressed();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    @Override
    public void initData() {
        // Without a player, initView returned early and the adapters are null, so nothing here may
        // run.
        if (mVideoPlayer == null)
            return;
        // The first compression uses half the source size, for example 1920x1080 gives 960x540,
        // with the default bit rate of 900000.
        mWidth = (int) (mVideoPlayer.getCurrentVideoWidth() * 0.5f);
        mHeight = (int) (mVideoPlayer.getCurrentVideoHeight() * 0.5f);
        mDataBinding.tvVideoName.setText(FileUtil.getFileName(mVideoPath));
        videoCompress();

        // The lists are filled after the compression starts; until then, no row is bound.
        getQualityPicData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        // The fast-click filter covers every click, back included.
        if (FastClickUtil.isFastClick()) return;

        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Compress only switches the view to the result state (settings hidden, Save shown, new
        // title); compression itself already ran from initData or a quality tap.
        if (id == R.id.tvCompress) {
            mDataBinding.llSetting.setVisibility(View.GONE);
            mDataBinding.tvSave.setVisibility(View.VISIBLE);
            mDataBinding.tvTitle.setText(R.string.compress_success_text);
        } else if (id == R.id.tvSave) {
            // Nothing is saved before a compression has succeeded.
            if (mCompressPath == null) {
                ToastUtils.showShort(R.string.save_failure);
                return;
            }
            convertVideoFormat();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.load_failure_text);
        onBackPressed();
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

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
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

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
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }
}
