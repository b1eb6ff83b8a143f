// Stand-in for the player-engine type j0.j_2 (obfuscated, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package j0;

public class j_2 {
}
