/*
 * Fetches a link's body off the main thread and delivers it to the download_complete given at
 * construction. Each download_data_from_link call starts its own thread, and that thread posts one
 * get_data call to the main looper.
 */
package com.almevik.racakes.tvindonesia;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

/**
 * Downloads a link's body on a background thread and hands it to the caller's get_data on the
 * main thread.
 */
public class PenyambungPoLayoutMina {

    public interface download_complete {
        void get_data(String data);
    }

    private download_complete caller;

    public PenyambungPoLayoutMina(download_complete caller) {
        this.caller = caller;
    }

    public void download_data_from_link(final String link) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole UTF-8 body as one token.
                try (Scanner body = new Scanner(new URL(link).openStream(), "UTF-8").useDelimiter("\\A")) {
                    final String data = body.hasNext() ? body.next() : "";
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            caller.get_data(data);
                        }
                    });
                } catch (IOException e) {
                    // When the open or read fails, get_data is never called for that link.
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
