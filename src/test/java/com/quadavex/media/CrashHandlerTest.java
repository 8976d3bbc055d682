/*
 * Checks that starting the app installs a CrashHandler as the default uncaught-exception handler,
 * and that an exception escaping a thread is written to a jh_error_ file named by the time in
 * seconds, with its message and its cause, and then passed once to the handler that was the
 * default before. RecordingApp puts a recording handler in place before the app's own start, so
 * that handler is the one the CrashHandler hands on to.
 */
package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.error.CrashHandler;
import com.quadavex.media.base.AppApplication;

/**
 * Once the app has started, an uncaught exception is written to jh_error_<seconds>.txt and
 * handed on to the default handler that was there before (the platform's, which ends the process).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashHandlerTest.RecordingApp.class)
public class CrashHandlerTest {

    /** The app, started where a default handler that records what reaches it is already in place. */
    public static class RecordingApp extends AppApplication {
        /**
         * Static because Robolectric creates the application itself; the test reads what was
         * handed on through the class.
         */
        static final List<Throwable> handedOn = new ArrayList<>();

        @Override
        public void onCreate() {
            // Must come before super.onCreate: the app's handler is then installed over this one
            // and hands on to it. Set after, it would replace the CrashHandler and the check at
            // the start of the test would fail.
            Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
            super.onCreate();
        }
    }

    @Test
    public void uncaughtExceptionAfterStartIsWrittenWithItsCausesAndHandedOn() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        File dir = Environment.getExternalStorageDirectory();
        // Kept in seconds like the number in the file name, so reports left by earlier runs, with
        // smaller numbers, are filtered out.
        long before = System.currentTimeMillis() / 1000;

        IllegalStateException failure = new IllegalStateException("上传失败", new IOException("连接被重置"));
        Thread worker = new Thread(() -> {
            throw failure;
        }, "worker");
        worker.start();
        // The default handler runs on the worker before that thread ends, so once join returns the
        // report has been written and the exception handed on.
        worker.join();

        // Stripping every non-digit leaves the seconds, so jh_error_42.txt gives 42, which passes
        // only if 42 is at least before.
        File[] reports = dir.listFiles((d, name) -> name.matches("jh_error_\\d+\\.txt")
                && Long.parseLong(name.replaceAll("\\D", "")) >= before);
        assertTrue(reports.length > 0);
        assertTrue(Long.parseLong(reports[0].getName().replaceAll("\\D", "")) <= System.currentTimeMillis() / 1000);
        String text = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("java.lang.IllegalStateException: 上传失败"));
        assertTrue(text.contains("java.io.IOException: 连接被重置"));
        // The exact instance that was thrown, handed on once and only once.
        assertEquals(Collections.singletonList(failure), RecordingApp.handedOn);
    }
}
