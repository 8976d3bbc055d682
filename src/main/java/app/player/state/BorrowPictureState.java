/*
 * Handles player calls while a picture borrow is pending. Playback, surface-creation, progress and
 * gesture calls do nothing here, and zoom only writes a log line. refreshSurface, restoreSurface
 * and confirm each act on the player and then set the machine back to its default state, so any
 * one of them ends the borrow.
 */
package app.player.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.PlayerManager;
import app.player.PlayerManager.GestureEvent;
import lib.common.core.util.LogUtils;

public class BorrowPictureState implements PlayState {
    private PlayerStateMachine stateMachine;

    public BorrowPictureState(PlayerStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    /**
     * Log tag used only by zoom.
     */
    private final String stateName = "BorrowPictureState";

    @Override
    public void setSurface(Surface surface,float ratio) {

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
        // 设置新的输出
        PlayerManager.getInstance().setSurfaceHolder(holder,ratio);
        // Runs after the new holder and ratio are handed to the player. The 1 passed here is the
        // only difference from the video state, which passes 2.
        stateMachine.getPlayerCore().borrow(1);
        // 恢复默认状态
        stateMachine.setState(stateMachine.getDefaultState());
    }

    @Override
    public void restoreSurface(SurfaceHolder holder, float ratio) {
        // Restoring only puts the holder back in place; unlike refreshSurface it makes no call on
        // the player core before leaving this state.
        PlayerManager.getInstance().setSurfaceHolder(holder,ratio);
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
        // Confirms with the same 1 that refreshSurface passes to borrow. A later confirm then
        // reaches the default state instead of this one.
        stateMachine.getPlayerCore().confirmBorrow(1);
        stateMachine.setState(stateMachine.getDefaultState());
    }
}
