/*
 * Declares one listener type that joins ExoPlayer's media source, player, bandwidth and DRM
 * session callbacks with audio and video renderer callbacks, so one object can take every playback
 * event. It also declares setup and teardown: setPlayer binds a player and its application looper,
 * addListener attaches AnalyticsListener instances, and reset and release end its work.
 */
package media.events;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;

public interface MediaEventListener extends MediaSourceEventListener, Player.Listener, BandwidthMeter.EventListener,
        DrmSessionEventListener {

    void reset();

    /**
     * The second argument may be null while the queue list is given.
     */
    void updateMediaPeriodQueue(List<MediaSource.MediaPeriodId> mediaPeriodQueue, @Nullable MediaSource.MediaPeriodId periodId);

    void setPlayer(Player player, Looper applicationLooper);

    void addListener(AnalyticsListener listener);

    void onAudioCodecError(Exception audioCodecError);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation reuseEvaluation);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioSinkError(Exception audioSinkError);

    /**
     * bufferSize is in bytes and bufferSizeMs is the same buffer as a duration.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(DecoderCounters counters);

    void onVideoEnabled(DecoderCounters counters);

    /**
     * Average offset per frame is totalProcessingOffsetUs divided by frameCount, for example 30000
     * over 10 frames gives 3000 microseconds.
     */
    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void onVideoInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation reuseEvaluation);

    void release();
}
