/*
 * Shows one channel's details passed in by the list screen. onCreate reads the four string extras
 * judul1, berita1, tvLink and img1, writes them into three TextViews and the window title, and
 * hands the image URL to Picasso. The button forwards only the title and link to DulskeVidioMina
 * under the same extra keys, so those key names must match on both sides. A Facebook 320x50 banner
 * is added to adViewContainer and loaded last.
 */
package com.almevik.racakes.tvindonesia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

public class Banyak_TVMina extends AppCompatActivity {


    private AdView adView;
    private Button btnView;
    private ImageView imgTv;
    private TextView txname, txberita, txlink;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.plitkom__tv_mina);

            txname = (TextView) findViewById(R.id.textnama);
            txberita = (TextView) findViewById(R.id.textberita);
            txlink = (TextView) findViewById(R.id.textlink);
            imgTv = (ImageView) findViewById(R.id.img_ictv);
            btnView = (Button) findViewById(R.id.btn_tv);


            // getStringExtra returns null for any key the sending screen did not put.
            Intent objIntent = getIntent();

            String judul = objIntent.getStringExtra("judul1");
            String berita = objIntent.getStringExtra("berita1");
            String tvLink = objIntent.getStringExtra("tvLink");
            String img = objIntent.getStringExtra("img1");

            setTitle(judul);

            txname.setText(judul);
            txberita.setText(berita);
            txlink.setText(tvLink);
            loadImage(img, imgTv);


            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // This new Intent shadows the outer one. judul and tvLink are onCreate's locals,
                // which are never reassigned, so the anonymous listener can capture them.
                Intent objIntent = new Intent(Banyak_TVMina.this, DulskeVidioMina.class);
                objIntent.putExtra("judul1",judul);
                objIntent.putExtra("tvLink", tvLink);
                startActivity(objIntent);

                }
            });
            RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            adView = new AdView(this, getString(R.string.Banner), AdSize.BANNER_320_50);
            adViewContainer.addView(adView);
            adView.loadAd();
        }
           private void loadImage(){}
            public void loadImage(String img, ImageView imgTv) {
                // Picasso fetches the image from img in the background and sets it on imgTv, using
                // the view's own context.
                Picasso.with(imgTv.getContext()).load(img).into(imgTv);
         }
}
