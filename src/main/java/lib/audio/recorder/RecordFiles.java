package lib.audio.recorder;

import java.io.File;

/**
 * Where AudioRecorder keeps a recording: the named file (".m4a") in the given dir.
 */
public class RecordFiles {

    public static File getFile(String dir, String name) {
        new File(dir).mkdirs();
        return new File(dir, name + ".m4a");
    }
}
