/*
 * Splash screen that shows the splashscreen layout without a title bar. It waits two seconds on a
 * background thread, then opens the activity registered for the SusunanTipi action string and
 * finishes itself.
 */
package com.almevik.racakes.tvindonesia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class CeplasScreen extends AppCompatActivity {

    TextView TextApp;
    ImageView imgSplash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // This must come before setContentView, because window features cannot be requested once
       // content is set.
       super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashscreen);

        TextApp = (TextView) findViewById(R.id.text_app);

        imgSplash = (ImageView) findViewById(R.id.img_scre);

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    // The finally block still runs after this return, so an interrupt also moves
                    // straight to the next screen.
                    return;
                } finally {
                    startActivity(new Intent("com.almevik.racakes.tvindonesia.SusunanTipi"));
                    finish();
                }
            }
        };
        splashThread.start();    }
}
