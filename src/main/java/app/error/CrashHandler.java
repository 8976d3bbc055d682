/*
 * Uncaught-exception handler that writes a crash's stack traces to a timestamped text file in
 * external storage. It then passes the exception to the default handler captured when the instance
 * was built.
 */
package app.error;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    // The default handler in place when this one is made; on a device it ends the process.
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable cause = ex;
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }

        String result = sw.toString();
        // The name uses whole seconds since the epoch, so two crashes within one second write to
        // the same file name.
        File txt = new File(Environment.getExternalStorageDirectory(), "jh_error_" + System.currentTimeMillis() / 1000 + ".txt");
        try {
            txt.createNewFile();
            FileOutputStream fos = new FileOutputStream(txt);
            fos.write(result.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pw.close();
        // Delegation comes last so the file is written before the default handler takes over.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
