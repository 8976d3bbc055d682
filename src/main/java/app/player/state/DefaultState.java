/*
 * Plays the normal state, and its two routes reach the core differently. Playback calls use the
 * state machine's core. Surface events go through the PlayerManager singleton, which stores the
 * ratio in its config and passes the holder on only when a core has been set there. Progress,
 * gesture and zoom events are only logged.
 */
package app.player.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.PlayerManager;
import app.player.PlayerManager.GestureEvent;
import lib.common.core.util.LogUtils;

/**
 * The normal state: playback calls go to the player core and every surface event hands the holder
 * to the player. Nothing is borrowed here, so confirm does nothing.
 */
public class DefaultState implements PlayState {
    /**
     * This is the owner the state reads the player core from on every playback call, and nothing
     * here replaces it.
     */
    private PlayerStateMachine stateMachine;

    public DefaultState(PlayerStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    private final String stateName = "DefaultState";

    @Override
    public void setSurface(Surface surface, float ratio) {
        // The ratio is not used on this path, and only the SurfaceHolder route stores it.
        stateMachine.getPlayerCore().setSurface(surface);
    }

    @Override
    public void setDataSource(String path) {
        stateMachine.getPlayerCore().setDataSource(path);
    }

    @Override
    public void start() {
        stateMachine.getPlayerCore().start();
    }

    @Override
    public void pause() {
        stateMachine.getPlayerCore().pause();
    }

    @Override
    public void stop() {
        stateMachine.getPlayerCore().stop();
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float ratio) {
        // In this state all three surface events do the same thing: record the ratio and rebind
        // the holder.
        PlayerManager.getInstance().setSurfaceHolder(holder, ratio);
    }

    @Override
    public void refreshSurface(SurfaceHolder holder, float ratio) {
        PlayerManager.getInstance().setSurfaceHolder(holder, ratio);
    }

    @Override
    public void restoreSurface(SurfaceHolder holder, float ratio) {
        PlayerManager.getInstance().setSurfaceHolder(holder, ratio);
    }

    @Override
    public void onProgress(boolean online, long totalTime) {
        // Logged under stateName only, and progress neither changes state nor touches the player.
        LogUtils.log(stateName, "progress " + online + " " + totalTime);
    }

    @Override
    public void onGesture(float progress, float voice, GestureEvent event) {
        LogUtils.log(stateName, "gesture " + event + " " + progress + " " + voice);
    }

    @Override
    public void zoom(float startRatio, int scale) {
        LogUtils.log(stateName, "zoom");
    }

    @Override
    public void confirm() {
    }
}
