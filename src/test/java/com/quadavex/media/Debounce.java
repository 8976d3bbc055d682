package com.quadavex.media;

import java.lang.reflect.Field;

/**
 * ButterKnife's click listeners share one "enabled" flag that a click clears and a message on the
 * main looper sets again. Robolectric drops queued main-looper messages between tests, so a test
 * that ended right after a click would leave every bound view of the next test unclickable.
 */
public final class Debounce {

    private Debounce() {
    }

    public static void reset() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
