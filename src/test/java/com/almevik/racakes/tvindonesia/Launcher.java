/*
 * Walks the app the way a launch does and prints each screen. It starts the activity named by the
 * package's launch intent, waits for the splash to queue its next intent, and opens the activity
 * that intent resolves to. It then waits for the grid to fill and prints each cell's name2 and
 * name texts. It makes no assertions, so it fails only if a step throws.
 */
package com.almevik.racakes.tvindonesia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the host does and prints what its screens show. Not a test:
 * run it by name (README) with the feed from stubs/ served.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the launch intent's component rather than fixed here, so a
        // change of launcher activity is followed.
        Activity splash = open(launch, launch.getComponent().getClassName());
        System.out.println("splash: " + ((TextView) splash.findViewById(R.id.text_app)).getText());

        FeedServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity list = open(next, app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        System.out.println("list: " + list.getTitle());

        GridView grid = (GridView) list.findViewById(R.id.list);
        // Without a served feed the grid stays empty; after five seconds the loop below prints no
        // cells.
        FeedServer.waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.name2)).getText()
                    + " - " + ((TextView) cell.findViewById(R.id.name)).getText());
        }
    }

    /**
     * asSubclass throws ClassCastException when the resolved class is not an Activity.
     */
    private static Activity open(Intent intent, String className) throws Exception {
        return Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent)
                .setup().get();
    }
}
