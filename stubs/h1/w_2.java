// Stand-in for the player-engine type h1.w_2 (obfuscated, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package h1;

public interface w_2 {
}
