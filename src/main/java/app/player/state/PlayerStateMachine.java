/*
 * Routes every player call to whichever PlayState is current, starting from the default state. The
 * two borrow states switch the machine back to default through setState after a surface refresh, a
 * restore or a confirm. The three state objects are created once per machine and then reused, and
 * they reach the player core and the machine through the getters here. Each state change is
 * therefore just a reassignment of currentState.
 */
package app.player.state;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.PlayerManager.GestureEvent;
import app.player.PlayerManager.PlayerConfig;
import app.player.core.PlayerCore;

public class PlayerStateMachine implements PlayState {
    private Context context;
    private PlayState defaultState;
    private PlayState borrowPictureState;
    private PlayState borrowVideoState;
    private PlayState currentState;
    private PlayerCore playerCore;

    /**
     * The states are built with this before playerCore is assigned. That order works because they
     * read the core through getPlayerCore only while handling a call.
     */
    public PlayerStateMachine(Context context, PlayerCore playerCore, PlayerConfig  playerConfig) {
        this.context = context;
        defaultState = new DefaultState(this);
        borrowPictureState = new BorrowPictureState(this);
        borrowVideoState = new BorrowVideoState(this);
        this.currentState = defaultState;
        this.playerCore = playerCore;
    }

    @Override
    public void setSurface(Surface surface,float ratio) {
        // This and every other PlayState method below forward to currentState unchanged. What
        // happens therefore depends entirely on which state was set last.
        currentState.setSurface(surface,ratio);
    }

    @Override
    public void setDataSource(String path) {
        currentState.setDataSource(path);
    }

    @Override
    public void start() {
        currentState.start();
    }

    @Override
    public void pause() {
        currentState.pause();
    }

    @Override
    public void stop() {
        currentState.stop();
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float ratio) {
        currentState.onSurfaceCreated(holder,ratio);
    }

    @Override
    public void refreshSurface(SurfaceHolder holder, float ratio) {
        currentState.refreshSurface(holder,ratio);
    }

    @Override
    public void restoreSurface(SurfaceHolder holder, float ratio) {
        currentState.restoreSurface(holder,ratio);
    }

    @Override
    public void onProgress(boolean online, long totalTime) {
        currentState.onProgress(online, totalTime);
    }

    @Override
    public void onGesture(float progress, float voice, GestureEvent event) {
        currentState.onGesture(progress, voice, event);
    }

    @Override
    public void zoom(float startRatio, int scale) {
        currentState.zoom(startRatio, scale);
    }

    /**
     * Exposes the shared borrow instances so a caller can pass them to setState to begin a borrow.
     */
    public PlayState getBorrowPictureState() {
        return borrowPictureState;
    }

    public PlayState getBorrowVideoState() {
        return borrowVideoState;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void confirm() {
        currentState.confirm();
    }

    public PlayState getDefaultState() {
        return defaultState;
    }

    public PlayState getCurrentState() {
        return currentState;
    }

    public PlayerCore getPlayerCore() {
        return playerCore;
    }

    /**
     * Accepts any PlayState without checks. A null here would make every later forwarded call
     * throw.
     */
    public void setState(PlayState state) {
        currentState = state;
    }

}
