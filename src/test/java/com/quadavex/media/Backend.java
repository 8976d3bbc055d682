package com.quadavex.media;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import common.HttpRequestBuilder;
import server.AppServer;

/**
 * Test helper: starts the server stand-in once on a free loopback port, points the app at it
 * through the api.base.url setting, and idles the main looper until an answer has arrived.
 */
public final class Backend {

    private static AppServer running;

    private Backend() {
    }

    public static synchronized String start() throws Exception {
        if (running == null) {
            running = AppServer.start(0, "stubs/server/data.json");
            System.setProperty("api.base.url", running.baseUrl());
            // the application of the first test was made before the setting: point the factory at the
            // server before anything (ApiRepository keeps the service it first gets) asks it for one
            new HttpRequestBuilder().baseUrl(running.baseUrl()).timeout(5).build();
        }
        return running.baseUrl();
    }

    /**
     * Runs the main looper until done holds, for at most thirty seconds; its clock moves on with
     * real time, so delayed posts and timers of the app come due as they would on a device.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
