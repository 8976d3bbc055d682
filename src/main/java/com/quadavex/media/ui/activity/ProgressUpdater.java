/*
 * Runs on the UI thread for each recording tick. It derives the elapsed time from the task's start
 * time and stops the recording once the activity's limit is reached. It then writes the mm:ss
 * label and the percentage on the progress ring.
 */
package com.quadavex.media.ui.activity;

import lib.audio.recorder.AudioRecorder;

public class ProgressUpdater implements Runnable {
    public final ProgressTimerTask task;

    public ProgressUpdater(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 更新时间进度
        task.activity.elapsedTime = System.currentTimeMillis() - task.startTime;
        // 判断是否超时
        if (task.activity.elapsedTime >= task.activity.maxDuration) {
            if (RecordingActivity.getRecorder(task.activity).getStatus() != AudioRecorder.Status.STATUS_NO_READY) {
                RecordingActivity.getRecorder(task.activity).stop();
                RecordingActivity.onRecordingFinished(task.activity);
            }
        }

        task.activity.tvTime.setText(RecordingActivity.getTimeFormat(task.activity).format(task.activity.elapsedTime) + "");
        // 更新进度条
        task.activity.pgCircle.setProgress((int) (task.activity.elapsedTime * 100 / task.activity.maxDuration));
    }
}
