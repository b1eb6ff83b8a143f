// Stand-in for the player-engine type d2.e_2 (obfuscated, not served by any registry): only so that
// media.events.MediaEventListener compiles.
package d2;

public interface e_2 {
    interface a_2 {
    }
}
