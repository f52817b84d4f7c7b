package com.google.android.gms.c;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests one URL (GET) on a background thread, sending the host's version as the User-Agent;
 * the answer is not read.
 */
final class ev {

    /**
     * Sent as the User-Agent. The Context given to the constructor is not kept.
     */
    private final String version;

    private final String url;

    ev(Context context, String version, String url) {
        this.version = version;
        this.url = url;
    }

    /** Starts the request and returns at once. */
    void e() {
        // A new thread is started for every call; nothing bounds how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ev.this.url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("User-Agent", ev.this.version);
                    // Asking for the status code is what sends the request; the body is never
                    // read.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    // A failed ping is only logged, and the caller never hears of it.
                    ex.e("Unable to ping URL: " + ev.this.url);
                }
            }
        }).start();
    }

}
