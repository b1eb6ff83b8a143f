// Stand-in for the player-engine type com.google.android.exoplayer2.decoder.DecoderReuseEvaluation (ExoPlayer, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package com.google.android.exoplayer2.decoder;

/**
 * No fields, unlike ExoPlayer's DecoderReuseEvaluation, which names the decoder and result.
 */
public class DecoderReuseEvaluation {
}
