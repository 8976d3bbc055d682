/*
 * On each Timer tick it checks the recorder status and, only while that status is STATUS_START,
 * posts its one shared ProgressUpdater to the activity's UI thread, where the view changes are
 * made.
 */
package com.quadavex.media.ui.activity;

import lib.audio.recorder.AudioRecorder;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    public final RecordingActivity activity;
    public final long startTime;
    public Runnable progressRunnable = new ProgressUpdater(this);

    public ProgressTimerTask(RecordingActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        if (RecordingActivity.getRecorder(activity).getStatus() == AudioRecorder.Status.STATUS_START) {
            activity.runOnUiThread(progressRunnable);
        }
    }
}
