/*
 * Robolectric tests of the channel list screen SusunanTipi. Each test starts a FeedServer with a
 * JSON feed, builds the screen, and waits for its grid list.list to fill. It then checks the
 * cells, the dialog field, a cell tap, and the share, rate and privacy menu items. The server
 * lives in a field so the @After method stops it even when an assertion fails, which frees the
 * port for the next test.
 */
package com.almevik.racakes.tvindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SusunanTipiTest {
    private FeedServer server;

    @After
    public void stopServer() {
        // JUnit makes a fresh instance for each test, so server is still null if the FeedServer
        // constructor threw.
        if (server != null) server.stop();
    }

    private SusunanTipi open(String feed) throws Exception {
        server = new FeedServer(feed);
        return Robolectric.buildActivity(SusunanTipi.class).setup().get();
    }

    private static String text(GridView grid, int cell, int id) {
        return ((TextView) grid.getChildAt(cell).findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedFillsTheGridBesideTheBannerAndClosesTheDialog() throws Exception {
        SusunanTipi list = open("[" + FeedServer.row("Merah", "red.png") + "," + FeedServer.row("Hijau", "green.png")
                + "," + FeedServer.row("Jingga", "orange.png") + "]");
        FeedServer.waitFor(() -> list.list.getChildCount() == 3);

        assertEquals(3, list.list.getChildCount());
        assertEquals("Jingga", text(list.list, 2, R.id.name2));
        assertEquals("Jingga info", text(list.list, 2, R.id.name));
        // The third cell must end within the grid's height, so all three rows are visible beside
        // the banner rather than pushed out of view.
        assertTrue(list.list.getChildAt(2).getBottom() <= list.list.getHeight());
        assertFalse(list.dialog.isShowing());
    }

    @Test
    public void aRowWithoutAKeyClosesTheDialogAndShowsTheRowsBeforeIt() throws Exception {
        // The second row has only judul. The screen is expected to keep the one full row before it
        // and still close the loading dialog.
        SusunanTipi list = open("[" + FeedServer.row("Merah", "red.png") + ",{\"judul\":\"Hijau\"}]");
        FeedServer.waitFor(() -> list.list.getChildCount() == 1);

        assertEquals(1, list.list.getChildCount());
        assertFalse(list.dialog.isShowing());
    }

    @Test
    public void tappingACellOpensItsChannel() throws Exception {
        SusunanTipi list = open("[" + FeedServer.row("Merah", "red.png") + "," + FeedServer.row("Hijau", "green.png") + "]");
        FeedServer.waitFor(() -> list.list.getChildCount() == 2);
        // Clicking position 1 with id 1 must start Banyak_TVMina with the second row's four fields
        // as extras.
        list.list.performItemClick(list.list.getChildAt(1), 1, 1);

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Banyak_TVMina.class.getName(), detail.getComponent().getClassName());
        assertEquals("Hijau", detail.getStringExtra("judul1"));
        assertEquals("Hijau info", detail.getStringExtra("berita1"));
        // tvLink and img1 are absolute links resolved against the feed link, so only their ends
        // are compared.
        assertTrue(detail.getStringExtra("tvLink").endsWith("/Hijau.m3u8"));
        assertTrue(detail.getStringExtra("img1").endsWith("/green.png"));
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        SusunanTipi list = open("[]");
        shadowOf(list).clickMenuItem(R.id.shared);

        Intent chooser = shadowOf(list).getNextStartedActivity();
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + list.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOkOpensTheMarket() throws Exception {
        SusunanTipi list = open("[]");
        shadowOf(list).clickMenuItem(R.id.rated);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog dispatches a button's listener through a handler message, so the main looper
        // must idle before the market intent exists.
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + list.getPackageName(), market.getDataString());
    }

    @Test
    public void privacyShowsThePolicy() throws Exception {
        SusunanTipi list = open("[]");
        shadowOf(list).clickMenuItem(R.id.privacy);
        Dialog policy = ShadowDialog.getLatestDialog();

        assertTrue(policy.isShowing());
        // Only the opening of the policy text is compared, so later wording can change without
        // breaking the test.
        assertTrue(((TextView) policy.findViewById(android.R.id.message)).getText().toString()
                .startsWith("1. Our policy is not to collect"));
    }
}
