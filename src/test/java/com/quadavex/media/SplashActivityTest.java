package com.quadavex.media;

import static com.quadavex.media.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start page without an ad (the launch screen hands none on when the settings fail) goes
 * straight on to the main screen; the ad's own path is the one StartTest passes through.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutAnAdTheMainScreenOpensAtOnce() {
        SplashActivity none = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(none.isFinishing());
        next(MainActivity.class);
    }
}
