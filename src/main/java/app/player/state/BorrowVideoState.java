/*
 * Handles player calls while a video borrow is pending, in the same way as the picture state
 * except that it passes 2 instead of 1 to the core's borrow and confirmBorrow. Playback,
 * surface-creation, progress and gesture calls do nothing here, and zoom only logs.
 * refreshSurface, restoreSurface and confirm each end the borrow by setting the machine back to
 * its default state.
 */
package app.player.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.PlayerManager;
import app.player.PlayerManager.GestureEvent;
import lib.common.core.util.LogUtils;

public class BorrowVideoState implements PlayState {
    private PlayerStateMachine stateMachine;

    public BorrowVideoState(PlayerStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    /**
     * Log tag used only by zoom.
     */
    private final String stateName = "BorrowVideoState";

    @Override
    public void setSurface(Surface surface, float ratio) {

    }

    @Override
    public void setDataSource(String path) {

    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float ratio) {

    }

    @Override
    public void refreshSurface(SurfaceHolder holder, float ratio) {
        // As in the picture state, the new holder and ratio are handed to the player first.
        PlayerManager.getInstance().setSurfaceHolder(holder, ratio);
        // Called after the holder is installed, so the new output is already in place when
        // borrow(2) runs.
        stateMachine.getPlayerCore().borrow(2);
        stateMachine.setState(stateMachine.getDefaultState());
    }

    @Override
    public void restoreSurface(SurfaceHolder holder, float ratio) {
        // Restoring installs the holder but makes no borrow or confirm call on the core.
        PlayerManager.getInstance().setSurfaceHolder(holder, ratio);
        stateMachine.setState(stateMachine.getDefaultState());
    }

    @Override
    public void onProgress(boolean online, long totalTime) {

    }

    @Override
    public void onGesture(float progress, float voice, GestureEvent event) {

    }

    @Override
    public void zoom(float startRatio, int scale) {
        LogUtils.log(stateName, "zoom");
    }

    @Override
    public void confirm() {
        // Uses the same 2 as borrow. After the switch, the default state handles any further
        // confirm.
        stateMachine.getPlayerCore().confirmBorrow(2);
        stateMachine.setState(stateMachine.getDefaultState());
    }

}
