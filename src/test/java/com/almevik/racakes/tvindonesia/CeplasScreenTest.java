/*
 * Checks that after its delay the splash starts an activity resolving to SusunanTipi and finishes
 * itself.
 */
package com.almevik.racakes.tvindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CeplasScreenTest {

    @Test
    public void afterItsWaitTheSplashOpensTheListAndFinishes() throws Exception {
        CeplasScreen splash = Robolectric.buildActivity(CeplasScreen.class).setup().get();
        // waitFor sleeps and runs the main looper until the splash has queued an intent, for five
        // seconds at most.
        FeedServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Resolving through the package manager lets an implicit intent pass as well.
        assertEquals(SusunanTipi.class.getName(), splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }
}
