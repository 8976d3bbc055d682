/*
 * A screen for recording and reviewing audio, built around the AudioRecorder from getInstance. The
 * middle button starts or stops a recording, the left one plays it back, the right one resets the
 * display, and the top-right action returns the file's Uri to the caller. While a recording runs,
 * a Timer fires ProgressTimerTask every 50 ms, and its ProgressUpdater updates the time and the
 * progress ring and ends the recording at maxDuration. Stopping schedules preparePlayer, which
 * loads the file into a new MediaPlayer and sets recordUri; playback and returning a result both
 * wait for that Uri.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.common.base.PermissionActivity;
import com.quadavex.media.R;
import com.quadavex.media.widget.RoundProgressBar;

import lib.audio.recorder.AudioRecorder;
import lib.audio.recorder.RecordFiles;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class RecordingActivity extends PermissionActivity {
    /**
     * 已录制时长（毫秒）
     */
    public long elapsedTime;
    /**
     * 最长录音时间
     */
    public long maxDuration;
    /**
     * Stays null from the start of a recording until preparePlayer has built it from the saved
     * file; tv_right and togglePlayback both check it.
     */
    private Uri recordUri;
    /**
     * Set when a recording starts, and used again by preparePlayer to find the same file in the
     * cache directory.
     */
    private String fileName;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Position in ms that playback seeks to when it starts; it goes back to 0 on pause and on
     * completion.
     */
    private int playPosition;
    @BindView(R.id.pg_circle)
    public RoundProgressBar pgCircle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    private SimpleDateFormat timeFormat;
    private AudioRecorder recorder;
    private Timer recordTimer;
    private Timer playTimer;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_middle)
    public ImageView ivMiddle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    public RecordingActivity() {
        elapsedTime = 50;
        // 3 * 60 * 1000 = 180000 ms, a three-minute limit that ProgressUpdater compares
        // elapsedTime against.
        maxDuration = 3 * 60 * 1000;
    }

    // 供计时任务访问私有成员
    public static MediaPlayer getMediaPlayer(RecordingActivity activity) {
        return activity.mediaPlayer;
    }

    public static SimpleDateFormat getTimeFormat(RecordingActivity activity) {
        return activity.timeFormat;
    }

    /**
     * Stores the position and returns it, so a listener can pass the result straight to seekTo.
     */
    public static int setPlayPosition(RecordingActivity activity, int playPosition) {
        activity.playPosition = playPosition;
        return playPosition;
    }

    public static AudioRecorder getRecorder(RecordingActivity activity) {
        return activity.recorder;
    }

    public static void onRecordingFinished(RecordingActivity activity) {
        activity.stopRecording();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recording;
    }

    @Override
    public void initData() {
        recorder = AudioRecorder.getInstance();
        // preparePlayer uses the same cache directory to find the finished file.
        recorder.setCacheDir(this.getCacheDir().getAbsolutePath());
    }

    @Override
    public int initView() {
        // 申请录音及存储权限
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE});
        return 0;
    }

    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.ll_left, R.id.ll_middle, R.id.ll_right, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                finish();
                break;
            case R.id.ll_left:
                // Playback does nothing unless the recorder reports STATUS_NO_READY; any other
                // status ignores the tap.
                if (recorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                    togglePlayback();
                }
                break;
            case R.id.ll_middle:
                try {
                    // The recorder's status picks the action: when idle it starts a new file named
                    // from the current time, and in any other status it stops; an
                    // IllegalStateException from either branch is shown as a toast.
                    if (recorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                        fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                        recorder.setFileName(fileName);
                        recorder.start(null);
                        startRecording();
                        //录音
                    } else {
                        //录音中
                        recorder.stop();
                        stopRecording();
                    }
                } catch (IllegalStateException e) {
                    showToast(e.getMessage());
                }
                break;
            case R.id.ll_right:
                if (recorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                    resetRecording();
                }
                break;
            case R.id.tv_right:
                // recordUri is null until preparePlayer finishes, about a second after stopping,
                // so an early tap only shows the saving toast.
                if (null == recordUri) {
                    showToast("正在保存");
                } else {
                    Intent data = new Intent();
                    data.setData(recordUri);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始或停止回放录音
     */
    private void togglePlayback() {
        // Without a prepared recording there is nothing to play.
        if (recordUri == null) return;
        timeFormat = new SimpleDateFormat("mm:ss");
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            ivLeft.setImageResource(R.drawable.icon_pause_red);
            mediaPlayer.seekTo(playPosition);
            cancelTimers();
        } else {
            // The position goes back to 0, so the next play starts from the beginning.
            playPosition = 0;
            mediaPlayer.pause();
            ivLeft.setImageResource(R.mipmap.play_record_red);
        }
    }

    /**
     * 重置录音
     *
     */
    private void resetRecording() {
        // Resetting only changes the display and the timers; recordUri and the prepared player are
        // left as they were.
        elapsedTime = 0;
        // 重置时间进度  停止定时器
        pgCircle.setProgress(0);
        tvTime.setText("00:00");
        cancelTimers();
        // 重置按钮状态
        ivMiddle.setImageResource(R.mipmap.record_start);
        ivRight.setImageResource(R.mipmap.try_again);
        ivLeft.setImageResource(R.mipmap.play_record);
    }

    /**
     * 开始录音
     */
    private void startRecording() {

        // 重置指针、进度、文件路径
        elapsedTime = 0;
        pgCircle.setProgress(0);
        // Unlike stop, reset is allowed in every state, also before the first recording is prepared.
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnCompletionListener(null);
        recordUri = null;
        ivMiddle.setImageResource(R.mipmap.record_stop);
        ivRight.setImageResource(R.mipmap.try_again);
        ivLeft.setImageResource(R.mipmap.play_record);
        timeFormat = new SimpleDateFormat("mm:ss");

        // 开始计时
        final long startTime = System.currentTimeMillis();
        // 销毁定时器并重新创建
        cancelTimers();
        // A cancelled Timer cannot schedule again, so a new one is made after cancelTimers; the
        // task's first run has a delay of 0.
        recordTimer = new Timer();
        //每50毫秒执行一次
        recordTimer.schedule(new ProgressTimerTask(this, startTime), 0, 50);
    }


    /**
     * 停止录音
     */
    private void stopRecording() {
        //销毁定时器，停止更新界面
        cancelTimers();

        // 更新按钮状态
        ivMiddle.setImageResource(R.mipmap.record_start);
        ivRight.setImageResource(R.mipmap.try_again_red);
        ivLeft.setImageResource(R.mipmap.play_record_red);
        // preparePlayer runs one second later on the UI thread, posted through ivLeft.
        ivLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                preparePlayer();
            }
        }, 1000);

    }

    @Override
    public void onDestroy() {
        // Every cleanup step sits in one try, so an exception in any step skips the steps after it
        // but still reaches super.onDestroy.
        try {
            recorder.cancel();
            recorder.release();
            recorder = null;
            if (recordTimer != null) {
                recordTimer.purge();
                recordTimer.cancel();
            }

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer = null;
            }
            if (playTimer != null) {
                playTimer.cancel();
                playTimer = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * 销毁定时器
     */
    public void cancelTimers() {
        // purge drops cancelled tasks from the queue before cancel discards the timer; the fields
        // keep pointing at the cancelled timers.
        if (recordTimer != null) {
            recordTimer.purge();
            recordTimer.cancel();
        }
        if (playTimer != null) {
            playTimer.purge();
            playTimer.cancel();
        }
    }

    /**
     * 获取一个文件的Uri  7.0 以上版本要使用FileProvider
     */
    public Uri buildFileUri(final File file) {
        // Returns null for a file that does not exist.
        if (file.exists()) {
            // Above M means API 24 and above. The authority must match the FileProvider
            // declared in the manifest.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                return FileProvider.getUriForFile(this, "com.quadavex.newslu.fileprovider", file);
            } else {
                return Uri.fromFile(file);
            }
        }
        return null;
    }

    public void preparePlayer() {
        try {
            // The path is built from the cache directory given to the recorder and the fileName
            // set when the recording started.
            File voiceFile = RecordFiles.getFile(this.getCacheDir().getAbsolutePath(), fileName);
            voiceFile.getPath();
            try {
                // Any earlier player is stopped and released before a new one is made; errors
                // while tearing it down are ignored.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.setOnPreparedListener(null);
                    mediaPlayer.setOnCompletionListener(null);
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception ignored) {
            }
            mediaPlayer = new MediaPlayer();
            // If the file does not exist, buildFileUri returns null and the next call throws; the
            // outer catch logs it and recordUri stays null.
            recordUri = buildFileUri(voiceFile);
            recordUri.toString();
            mediaPlayer.setDataSource(this, recordUri);
            // prepare runs synchronously, so the player is ready to start once this returns.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    tvTime.setText(timeFormat.format(getMediaPlayer(RecordingActivity.this).getDuration()) + "");
                }
            });
            // On completion the stored position and the player both go back to 0 and the play icon
            // is restored, so the next tap plays from the start.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    getMediaPlayer(RecordingActivity.this).seekTo(setPlayPosition(RecordingActivity.this, 0));
                    ivLeft.setImageResource(R.mipmap.play_record_red);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
