// Stand-in for the player-engine type com.google.android.exoplayer2.analytics.AnalyticsListener (ExoPlayer, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package com.google.android.exoplayer2.analytics;

/**
 * No callbacks, unlike ExoPlayer's AnalyticsListener with its many default event methods.
 */
public interface AnalyticsListener {
}
