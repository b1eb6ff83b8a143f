// Stand-in for the player-engine type j0.e_2 (obfuscated, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package j0;

public class e_2 {
}
