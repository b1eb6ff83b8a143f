// Stand-in for the player-engine type com.google.android.exoplayer2.drm.DrmSessionEventListener (ExoPlayer, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package com.google.android.exoplayer2.drm;

/**
 * No callbacks, unlike ExoPlayer's DrmSessionEventListener with its DRM session events.
 */
public interface DrmSessionEventListener {
}
