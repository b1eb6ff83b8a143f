// Stand-in for the player-engine type g0.c_2 (obfuscated, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package g0;

public interface c_2 {
}
