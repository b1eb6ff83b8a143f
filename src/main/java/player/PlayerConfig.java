package player;

/**
 * Player settings read when a player is set up.
 */
public class PlayerConfig {
    /**
     * Player engine kind; the stand-in player always plays through android.media.MediaPlayer.
     */
    public static int playerType;
}
