package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.api.ApiService;
import app.http.ServiceFactory;
import app.store.AppPrefs;
import app.util.RsaUtils;
import common.HttpRequestBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.AppServer;

/**
 * Test helper: starts the server stand-in once on a free loopback port, points the app at it
 * through the api.base.url setting, and idles the main looper until an answer has arrived; and the
 * steps the tests share to drive the screens.
 */
public final class Backend {

    private static AppServer running;

    private Backend() {
    }

    public static synchronized String start() throws Exception {
        if (Looper.getMainLooper() != null) {
            enableClicks();
        }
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
     * ButterKnife's click listeners share one "enabled" flag that a click clears and a message on the
     * main looper sets again. Robolectric drops queued main-looper messages between tests, so a test
     * that ended right after a click would leave every bound view of the next test unclickable; so
     * each test that starts the server from its set-up (a looper exists there) clicks afresh.
     */
    private static void enableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A private field of a screen that gives no other handle on it. */
    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts signed out, with the store the main screen initializes on a real start. */
    public static void signedOut() throws Exception {
        start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPrefs.getInstance().logout();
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

    /** Signs in with the app's own service and key handling and keeps the user as the app does. */
    public static void signIn(String phone, String password) {
        try {
            ApiService api = ServiceFactory.getInstance().create(ApiService.class);
            String key = api.getPublicKey().blockingFirst().data;
            String body = "{\"userPhone\":\"" + phone + "\",\"userPassword\":\"" + RsaUtils.encryptWithPublicKey(password, key) + "\"}";
            LoginEntity user = api.loginWithPassword("application/json;charset=utf-8",
                    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)).blockingFirst().data;
            AppPrefs.getInstance().saveLoginEntity(user);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the main screen's tab with this title from its nav bar (the tabs come from the server)
     * and answers the page it shows.
     */
    public static <T extends Fragment> T tab(MainActivity main, String title, Class<T> page) {
        await(() -> !withText(main.navBarRoot, title).isEmpty());
        click((View) withText(main.navBarRoot, title).get(0).getParent());
        T shown = page.cast(((androidx.fragment.app.FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(main.viewPager.getCurrentItem()));
        await(() -> shown.getView() != null);
        return shown;
    }

    /**
     * Runs the step while the server stand-in takes requests but answers none (its handlers wait for
     * its lock), so the app's requests time out as on a network that drops them.
     */
    public static void stalled(Runnable step) {
        synchronized (running) {
            step.run();
        }
    }

    /** A finger put down in the middle of the view, moved by dy in steps, and lifted. */
    public static void pull(View view, int dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a refresh layout shows its refresh header (first child) or its load-more footer (last). */
    public static boolean spins(ViewGroup layout) {
        return layout.getChildAt(0).getVisibility() == View.VISIBLE
                || layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    /** Clicks and lets the main looper run: ButterKnife re-enables clicks (shared by all views) from a posted task. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Clicks the view and answers the screen it starts, which must be of the given type. */
    public static Intent opens(View view, Class<? extends Activity> type) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(view);
        return next(type);
    }

    /** The screen started last, which must be of the given type. */
    public static Intent next(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened for " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /** The texts of the text views that show under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : find(root, v -> v instanceof TextView && v.isShown())) {
            out.add(text(v));
        }
        return out;
    }

    /** The text views under root that show exactly this text. */
    public static List<View> withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    /** The last row showing this text (a header may show it too), with the whole list laid out; or null. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            row = found.isEmpty() ? row : list.getChildAt(i);
        }
        return row;
    }

    /** Waits for this toast. */
    public static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Whether the dialog shown last is showing with this text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Clicks what shows this text in the dialog shown last; a list row takes the click on its item view. */
    public static void dialogClick(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> hits = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertFalse("no " + text, hits.isEmpty());
        View hit = hits.get(0);
        while (!hit.hasOnClickListeners() && hit.getParent() instanceof View) {
            hit = (View) hit.getParent();
        }
        click(hit);
    }

    /** The drawable resource an image view shows. */
    public static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
