package media.events;

import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * One listener type carries the callbacks of all four parent interfaces, so an implementation has
 * to supply their methods as well as the ones below.
 */
public interface MediaEventListener extends h1.w_2, com.google.android.exoplayer2.y_2.d_2, d2.e_2.a_2,
        com.google.android.exoplayer2.drm.e_2 {

    void reset();

    /**
     * periodId may be null.
     */
    void updateMediaPeriodQueue(List<h1.t_2.b_2> mediaPeriodQueue, @Nullable h1.t_2.b_2 periodId);

    void setPlayer(com.google.android.exoplayer2.y_2 player, Looper applicationLooper);

    void addListener(g0.c_2 listener);

    void onAudioCodecError(Exception audioCodecError);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(j0.e_2 counters);

    void onAudioEnabled(j0.e_2 counters);

    void onAudioInputFormatChanged(com.google.android.exoplayer2.o_2 format, @Nullable j0.j_2 reuseEvaluation);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioSinkError(Exception audioSinkError);

    /**
     * bufferSize and bufferSizeMs describe the same buffer, first as a size and then as a
     * duration.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(j0.e_2 counters);

    void onVideoEnabled(j0.e_2 counters);

    /**
     * This offset is in microseconds, unlike the millisecond values used elsewhere in this
     * interface.
     */
    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void onVideoInputFormatChanged(com.google.android.exoplayer2.o_2 format, @Nullable j0.j_2 reuseEvaluation);

    void release();
}
