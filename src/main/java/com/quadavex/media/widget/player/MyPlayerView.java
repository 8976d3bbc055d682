/*
 * Hosts a SurfaceView and, once setPlayer runs, a player core and state machine for that player.
 * Video size changes set the aspect ratio and ask for a new layout, in which onMeasure shrinks the
 * surface to fit. Surface created and changed events first make this view's core PlayerManager's
 * current one, then pass the holder and ratio to the state machine. Before setPlayer, surface
 * events are ignored.
 */
package com.quadavex.media.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

import app.player.PlayerManager;
import app.player.core.PlayerCore;
import app.player.state.PlayerStateMachine;

/**
 * Shows an ExoPlayer's video on a SurfaceView kept at the video's aspect ratio, centred. setPlayer
 * builds the player core and the state machine; the surface events go through the state machine,
 * with this view's core made the manager's first, so each view's surface reaches its own player.
 */
public class MyPlayerView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private PlayerStateMachine stateMachine;
    /**
     * Video width / height; 0 until the first frame size is known.
     */
    private float ratio;

    public MyPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public MyPlayerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(this);
    }

    public void setPlayer(SimpleExoPlayer player) {
        PlayerCore playerCore = new PlayerCore(player);
        stateMachine = new PlayerStateMachine(getContext(), playerCore, PlayerManager.getInstance().getPlayerConfig());
        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // 1920x1080 with square pixels gives 1.78; a zero height leaves 0, which keeps the
                // surface at full size.
                ratio = height == 0 ? 0 : width * pixelWidthHeightRatio / height;
                requestLayout();
            }
        });
        // Called directly because the surface's own created callback, if it ran before setPlayer,
        // found no state machine and did nothing.
        surfaceCreated(surfaceView.getHolder());
    }

    public PlayerStateMachine getStateMachine() {
        return stateMachine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Fits the video inside the measured box: at ratio 1.78 a 1080x1080 view gives a 1080x607
        // surface and a 1920x800 view gives 1422x800, and the centre gravity places the surface in
        // the middle.
        if (width > height * ratio) {
            width = (int) (height * ratio);
        } else {
            height = (int) (width / ratio);
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (stateMachine != null) {
            PlayerManager.getInstance().setPlayerCore(stateMachine.getPlayerCore());
            stateMachine.onSurfaceCreated(holder, ratio);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (stateMachine != null) {
            PlayerManager.getInstance().setPlayerCore(stateMachine.getPlayerCore());
            stateMachine.refreshSurface(holder, ratio);
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
