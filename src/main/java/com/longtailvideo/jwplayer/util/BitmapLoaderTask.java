/*
 * Downloads one image on an AsyncTask background thread and passes the decoded Bitmap to a
 * listener when done. The listener is held through a WeakReference, so the task does not keep it
 * alive. If the listener has been collected by the time the download ends, the result is dropped.
 * Any failure yields null to the listener: a wrong argument count, a null or malformed URL, a
 * non-200 status, an IO error or undecodable data.
 */
package com.longtailvideo.jwplayer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoaderTask extends AsyncTask<String, Void, Bitmap> {

    WeakReference<BitmapListener> listenerRef;

    @Override
    protected Bitmap doInBackground(String... urls) {
        return downloadBitmap(urls);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // AsyncTask runs this on the main thread after doInBackground, so the listener can touch
        // UI.
        BitmapListener listener = (BitmapListener)this.listenerRef.get();
        if (listener != null) {
            listener.onBitmapReady(bitmap);
        }
    }

    public interface BitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }

    public BitmapLoaderTask(BitmapListener listener) {
        this.listenerRef = new WeakReference(listener);
    }

    private static Bitmap downloadBitmap(String... urls) {
        // Exactly one URL must be passed to execute; zero or several give null.
        if (urls.length != 1) {
            return null;
        } else if (urls[0] == null) {
            return null;
        } else {
            URL url;
            try {
                url = new URL(urls[0]);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }

            HttpURLConnection connection = null;
            BufferedInputStream stream = null;

            Bitmap bitmap = null;
            try {
                connection = (HttpURLConnection)url.openConnection();
                // Only status 200 is read; any other status leaves bitmap null.
                if (connection.getResponseCode() == 200) {
                    stream = new BufferedInputStream(connection.getInputStream());
                    bitmap = BitmapFactory.decodeStream(stream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not decoding succeeded; the connection is disconnected first and
                // the stream is closed after.
                if (connection != null) {
                    connection.disconnect();
                }

                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return bitmap;
        }
    }
}
