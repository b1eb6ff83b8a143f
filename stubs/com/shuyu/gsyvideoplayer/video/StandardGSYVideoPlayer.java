// Stand-in for the player view com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, not
// served by any registry): a plain view that plays one url through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import listener.VideoPlayListener;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private VideoPlayListener mListener;
    private String mUrl;
    private boolean mLooping;
    private boolean mPrepared;
    /**
     * Whether playback should run once the player is prepared.
     */
    private boolean mWantPlay;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setVideoAllCallBack(VideoPlayListener listener) {
        mListener = listener;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * Sets up url; caching and the title are not used by the stand-in.
     */
    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        // Returns nothing, unlike GSYVideoPlayer's setUp, which returns a boolean.
        release();
        mUrl = url;
    }

    /**
     * Starts playback, preparing the player first when needed.
     */
    public void startPlayLogic() {
        mWantPlay = true;
        if (mPlayer != null) {
            if (mPrepared && !mPlayer.isPlaying()) mPlayer.start();
            return;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(mLooping);
        if (mSurface != null) mPlayer.setSurface(mSurface);
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mListener.onPrepared(mUrl);
            if (mWantPlay) mp.start();
        });
        mPlayer.setOnCompletionListener(mp -> mListener.onAutoComplete(mUrl));
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            playError();
            return true;
        });
        // mListener is called with no null check, so setVideoAllCallBack must come before
        // startPlayLogic; GSYVideoPlayer skips its callbacks when none is set.
        mListener.onStartPrepared(mUrl);
        try {
            mPlayer.setDataSource(mUrl);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // Reported after the caller's own set-up, as MediaPlayer reports its errors.
            new Handler(Looper.getMainLooper()).post(this::playError);
        }
    }

    private void playError() {
        release();
        mListener.onPlayError(mUrl);
    }

    /**
     * Whether the video is playing.
     */
    public boolean isInPlayingState() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    /**
     * Releases the player.
     */
    public void release() {
        mWantPlay = false;
        mPrepared = false;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void onVideoPause() {
        mWantPlay = false;
        if (isInPlayingState()) mPlayer.pause();
    }

    public void onVideoResume() {
        if (mPlayer != null) startPlayLogic();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) mPlayer.setLooping(looping);
    }

    public int getCurrentVideoWidth() {
        return mPlayer == null ? 0 : mPlayer.getVideoWidth();
    }

    public int getCurrentVideoHeight() {
        return mPlayer == null ? 0 : mPlayer.getVideoHeight();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) mPlayer.setSurface(mSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null) mPlayer.setSurface(null);
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
