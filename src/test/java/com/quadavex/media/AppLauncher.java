/*
 * Walks the app from its launch screen to the main screen under Robolectric and prints each
 * screen's visible text to standard output. Each screen is built from the intent the previous one
 * started, then every bottom-bar tab of MainActivity is clicked and printed.
 */
package com.quadavex.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadavex.media.ui.activity.LaunchActivity;
import com.quadavex.media.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric against a running server stand-in (-Dapi.base.url), clicks
 * through the agreement and prints the visible text of each screen it reaches:
 * mvn -B test -Dtest=AppLauncher -Dapi.base.url=http://127.0.0.1:8080/app/
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print("LaunchActivity", screen.getWindow().getDecorView());
        Backend.await(() -> true);
        // The agreement and permission note are passed only when the agreement's button is shown;
        // otherwise the walk goes on from the launch screen directly.
        View agree = StartTest.shownView(R.id.tv_agree);
        if (agree != null) {
            print("Agreement", agree.getRootView());
            agree.performClick();
            Backend.await(() -> StartTest.shownText("下一步") != null);
            View next = StartTest.shownText("下一步");
            print("Permission note", next.getRootView());
            next.performClick();
        }
        // Follows started intents by class name until a MainActivity is built; each turn requires
        // the current screen to have started another.
        while (!(screen instanceof MainActivity)) {
            Activity from = screen;
            Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            Thread.sleep(500);
            Backend.await(() -> true);
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        }
        MainActivity main = (MainActivity) screen;
        Backend.await(() -> main.navBarRoot.getChildCount() > 0);
        // Each tab's label is read from its child at index 1, which must be a TextView.
        for (int i = 0; i < main.navBarRoot.getChildCount(); i++) {
            main.navBarRoot.getChildAt(i).performClick();
            Thread.sleep(1000);
            Backend.await(() -> true);
            print("MainActivity, tab " + ((TextView) ((ViewGroup) main.navBarRoot.getChildAt(i)).getChildAt(1)).getText(),
                    main.getWindow().getDecorView());
        }
    }

    private static void print(String title, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        // Output looks like "=== Agreement ===" followed by one indented line per text.
        System.out.println("=== " + title + " ===" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that isn't shown or has no on-screen area is skipped with all its children, so
        // hidden tabs and off-screen parts print nothing; empty texts are skipped too.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence s = ((TextView) view).getText();
            if (s.length() > 0) {
                text.append("\n  ").append(s);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
