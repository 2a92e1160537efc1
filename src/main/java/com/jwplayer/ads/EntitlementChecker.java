/*
 * Runs an ad entitlement lookup off the main thread as an AsyncTask and passes the boolean result
 * to a CanPlayAdsListener. The factory's entitlements URL has its token placeholder filled in and
 * is fetched with one-second timeouts. The response body must be a JSON object, and its
 * "canPlayAds" flag is the result. A non-200 status, an I/O failure or unparsable JSON all give
 * true, so ads stay allowed. The listener hears nothing if the task was cancelled.
 */
package com.jwplayer.ads;

import android.os.AsyncTask;

import com.jwplayer.ads.factory.HttpConnectionFactory;
import com.longtailvideo.jwplayer.util.StreamUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntitlementChecker extends AsyncTask<String, Void, Boolean> {
    private String token;
    private final HttpConnectionFactory connectionFactory;
    private CanPlayAdsListener listener;

    public EntitlementChecker(HttpConnectionFactory httpUrlConnectionFactory, CanPlayAdsListener listener, String token) {
        connectionFactory = httpUrlConnectionFactory;
        this.listener = listener;
        this.token = token;
    }

    private Boolean checkEntitlement() {

        String url = connectionFactory.entitlementsUrl;
        // Substitutes the constructor's token for every "#TOKEN#" in the URL, with no encoding
        // applied. A null token throws here, before any connection is opened.
        url = url.replace("#TOKEN#", token);
        BufferedReader reader = null;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(1000);
            c.setReadTimeout(1000);
            // Any status other than 200 returns true before the body is read, and the finally
            // block still disconnects.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return true;
            }
            reader = new BufferedReader(
                    new InputStreamReader(c.getInputStream(), "UTF-8"));
            StringBuilder jsonBuilder = new StringBuilder();
            // Lines are joined without separators, which a JSON parser accepts.
            for (String line; (line = reader.readLine()) != null;) {
                jsonBuilder.append(line);
            }
            JSONObject entitlements = new JSONObject(jsonBuilder.toString());
            // Throws JSONException if the key is missing or not a boolean. That exception is
            // caught below and the method returns true.
            return entitlements.getBoolean("canPlayAds");
        } catch (JSONException| IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns, so the reader and the connection
            // are both released.
            StreamUtils.closeQuietly(reader);
            if (c != null) {
                c.disconnect();
            }
        }
        return true;
    }

    @Override
    protected final Boolean doInBackground(String[] times) {
        return checkEntitlement();
    }

    @Override
    protected final void onPostExecute(Boolean canPlayAds) {
        // Skips the callback after cancel(), so a listener that has gone away is not called.
        if (!isCancelled()) {
            listener.onCanPlayAds(canPlayAds);
        }
    }
}
