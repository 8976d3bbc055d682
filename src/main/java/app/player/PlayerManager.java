package app.player;

import android.view.SurfaceHolder;

import app.player.core.PlayerCore;

/**
 * Holds the player core of the playback view whose surface event is being handled and hands it the
 * surface to draw on.
 */
public class PlayerManager {

    private static PlayerManager instance;

    private PlayerCore playerCore;
    private final PlayerConfig playerConfig = new PlayerConfig();

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public void setPlayerCore(PlayerCore playerCore) {
        this.playerCore = playerCore;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /**
     * The video is drawn on holder from now on; ratio (video width / height, 0 while unknown) is
     * kept in the config.
     */
    public void setSurfaceHolder(SurfaceHolder holder, float ratio) {
        playerConfig.ratio = ratio;
        if (playerCore != null) {
            playerCore.setSurfaceHolder(holder);
        }
    }

    /**
     * The phase of a drag on the playback view.
     */
    public enum GestureEvent {
        START, MOVE, END
    }

    /**
     * Settings the state machine is built with.
     */
    public static class PlayerConfig {
        public float ratio;
    }
}
