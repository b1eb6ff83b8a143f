// Stand-in for the player-engine type com.google.android.exoplayer2.y_2 (obfuscated, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package com.google.android.exoplayer2;

public interface y_2 {
    interface d_2 {
    }
}
