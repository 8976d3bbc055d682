package com.quadavex.media;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.error.CrashHandler;

/** J39: once the app has started, an uncaught exception is written to jh_error_<seconds>.txt. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionAfterStartIsWrittenWithItsCauses() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        File dir = Environment.getExternalStorageDirectory();
        long before = System.currentTimeMillis() / 1000;

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("上传失败", new IOException("连接被重置"));
        }, "worker");
        worker.start();
        worker.join();

        File[] reports = dir.listFiles((d, name) -> name.matches("jh_error_\\d+\\.txt")
                && Long.parseLong(name.replaceAll("\\D", "")) >= before);
        assertTrue(reports.length > 0);
        assertTrue(Long.parseLong(reports[0].getName().replaceAll("\\D", "")) <= System.currentTimeMillis() / 1000);
        String text = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("java.lang.IllegalStateException: 上传失败"));
        assertTrue(text.contains("java.io.IOException: 连接被重置"));
    }
}
