/*
 * Declares the calls that the player state machine accepts. PlayerStateMachine implements it to
 * forward each call, and each state implements it to decide what that call does.
 */
package app.player.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.PlayerManager.GestureEvent;

public interface PlayState {

    void setSurface(Surface surface, float ratio);

    void setDataSource(String path);

    void start();

    void pause();

    void stop();

    void onSurfaceCreated(SurfaceHolder holder, float ratio);

    void refreshSurface(SurfaceHolder holder, float ratio);

    void restoreSurface(SurfaceHolder holder, float ratio);

    void onProgress(boolean online, long totalTime);

    void onGesture(float progress, float voice, GestureEvent event);

    void zoom(float startRatio, int scale);

    void confirm();


}
