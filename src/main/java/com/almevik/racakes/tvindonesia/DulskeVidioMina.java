package com.almevik.racakes.tvindonesia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

/**
 * Player screen; plays the stream "tvLink" under the title "judul1" that the detail screen puts on
 * its intent.
 */
public class DulskeVidioMina extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dulske_vidio_mina);

        Intent objIntent = getIntent();
        // Title comes from "judul1"; a missing extra only leaves the screen untitled.
        setTitle(objIntent.getStringExtra("judul1"));

        VideoView video = (VideoView) findViewById(R.id.video);
        // start() may run before the stream is prepared; VideoView keeps playing as its target and
        // begins once the URI is open.
        video.setVideoURI(Uri.parse(objIntent.getStringExtra("tvLink")));
        video.start();
    }
}
