package lib.audio.recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone into a file of the cache dir (AAC in an MPEG-4 file) with
 * android.media.MediaRecorder. start begins a recording of the file named by setFileName;
 * stop finishes it and cancel drops it. State errors are thrown as IllegalStateException with a
 * message for the user.
 */
public class AudioRecorder {

    public enum Status {
        STATUS_NO_READY,
        STATUS_START
    }

    public interface RecordListener {
        void onStop(File file);
    }

    private static AudioRecorder instance;

    private Status status = Status.STATUS_NO_READY;
    private String cacheDir;
    private String fileName;
    private MediaRecorder mediaRecorder;
    private FileOutputStream output;
    private RecordListener listener;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Starts recording; the listener (may be null) hears when the recording stops.
     */
    public void start(RecordListener listener) {
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音中");
        }
        this.listener = listener;
        try {
            output = new FileOutputStream(RecordFiles.getFile(cacheDir, fileName));
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(output.getFD());
            mediaRecorder.prepare();
            mediaRecorder.start();
            status = Status.STATUS_START;
        } catch (IOException | RuntimeException e) {
            release();
            throw new IllegalStateException("录音失败，请检查是否允许了录音权限");
        }
    }

    public void stop() {
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("录音尚未开始");
        }
        File file = RecordFiles.getFile(cacheDir, fileName);
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio was written: the file holds nothing to play.
            file.delete();
        }
        release();
        if (listener != null) {
            listener.onStop(file);
        }
    }

    /**
     * Stops a running recording and deletes its file.
     */
    public void cancel() {
        if (status == Status.STATUS_START) {
            listener = null;
            stop();
            RecordFiles.getFile(cacheDir, fileName).delete();
        }
    }

    public void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
        status = Status.STATUS_NO_READY;
    }
}
