// Stand-in for the player-engine type com.google.android.exoplayer2.o_2 (obfuscated, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package com.google.android.exoplayer2;

public class o_2 {
}
