/*
 * Turns a URL string from the player into an Android Intent and starts an activity for it, logging
 * rather than throwing when the URL cannot be parsed or no activity can handle it.
 */
package com.longtailvideo.jwplayer.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

import java.net.URISyntaxException;

public final class ExternalLinkOpener implements ExternalLinkHandler {
    private Context context;

    public ExternalLinkOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void openWindow(String url) {
        try {
            Intent intent = Intent.parseUri(url, 0);
            // The BROWSABLE category plus the cleared component and selector leave resolution to
            // activities that accept browser links, not to a target named inside the URL.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No activity to handle URI: " + e.getMessage());
        }
    }
}
