package app.player.core;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The ExoPlayer behind a playback view. Its surface can be lent for a picture (borrow type 1) or
 * another video (type 2): playback pauses while lent and resumes when the same type confirms.
 */
public class PlayerCore {

    private final SimpleExoPlayer player;
    private int borrowType;
    private boolean resumeAfterBorrow;

    public PlayerCore(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        player.setVideoSurfaceHolder(holder);
    }

    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    public void setDataSource(String path) {
        player.setMediaItem(MediaItem.fromUri(path));
        player.prepare();
    }

    public void start() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void borrow(int type) {
        borrowType = type;
        resumeAfterBorrow = player.getPlayWhenReady();
        player.pause();
    }

    public void confirmBorrow(int type) {
        if (borrowType != type) {
            return;
        }
        borrowType = 0;
        if (resumeAfterBorrow) {
            player.play();
        }
    }
}
