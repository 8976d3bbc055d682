package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiService;
import app.http.ServiceFactory;

/**
 * The start-page ad (issue 2): the server's cover for a few seconds, or straight on without one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void coverIsShownThenTheMainScreenOpens() throws Exception {
        Backend.start();
        Data<SplashEntity> ad = ServiceFactory.getInstance().create(ApiService.class).getSplashAd("android").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("entity", ad.data);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TextView skip = splash.findViewById(R.id.tv_skip);
        Backend.await(splash::isFinishing);
        assertTrue(skip.getText().toString().startsWith("跳过 "));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SplashActivity none = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }
}
