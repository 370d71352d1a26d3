/*
 * Robolectric tests of the channel detail screen and the player it opens. The detail screen is
 * built from an intent carrying judul1, berita1, tvLink and img1. The tests check what that screen
 * shows, and that its button starts the player with the same title and link. They also check that
 * the player sets its title, hands the link to its VideoView and starts it.
 */
package com.almevik.racakes.tvindonesia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class Banyak_TVMinaTest {
    private static final String LINK = "http://127.0.0.1/merah.m3u8";
    private static final int RED = 0xffd32f2f;

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads pixel (0,0) only once the logo holds a loaded bitmap. Any other drawable, or none,
     * gives 0, which can never equal RED because RED's alpha byte is ff.
     */
    private static int logoColor(ImageView logo) {
        return logo.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void theDetailShowsItsChannelAndItsButtonOpensThePlayer() throws Exception {
        // An empty feed is enough here, since the server only has to answer the logo request.
        FeedServer server = new FeedServer("[]");
        try {
            // The logo's link is its own: Picasso is shared by all tests, and a request for a link
            // that an earlier test left loading when its server stopped would wait on that load.
            Intent intent = new Intent().putExtra("judul1", "Merah").putExtra("berita1", "Berita")
                    .putExtra("tvLink", LINK).putExtra("img1", FeedServer.link().resolve("red.png?detail").toString());
            Banyak_TVMina detail = Robolectric.buildActivity(Banyak_TVMina.class, intent).setup().get();
            ImageView logo = (ImageView) detail.findViewById(R.id.img_ictv);
            // The logo loads asynchronously, so this runs the main looper until the pixel turns
            // red or five seconds pass. A timeout then shows up as a colour mismatch in the assert
            // below.
            FeedServer.waitFor(() -> logoColor(logo) == RED);

            assertEquals(RED, logoColor(logo));
            assertEquals("Merah", detail.getTitle());
            assertEquals("Merah Berita " + LINK, text(detail, R.id.textnama) + " " + text(detail, R.id.textberita)
                    + " " + text(detail, R.id.textlink));

            detail.findViewById(R.id.btn_tv).performClick();
            // getNextStartedActivity returns the intent the click recorded; the player is not
            // actually launched.
            Intent player = shadowOf(detail).getNextStartedActivity();
            assertEquals(DulskeVidioMina.class.getName(), player.getComponent().getClassName());
            assertEquals("Merah " + LINK, player.getStringExtra("judul1") + " " + player.getStringExtra("tvLink"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePlayerPlaysTheChannelsLink() {
        Intent intent = new Intent().putExtra("judul1", "Merah").putExtra("tvLink", LINK);
        DulskeVidioMina player = Robolectric.buildActivity(DulskeVidioMina.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));

        assertEquals("Merah", player.getTitle());
        assertEquals(LINK, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
