package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.webkit.WebSettings;

import androidx.media3.common.util.Util;

/**
 * The user agent sent by the player's web view and by its own HTTP requests: the system web view's
 * user agent followed by the application's name and version.
 */
public final class UserAgentProvider {
    private static String userAgent;

    public static synchronized String getUserAgent(Context context) {
        if (userAgent == null) {
            String applicationName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            userAgent = WebSettings.getDefaultUserAgent(context) + " " + Util.getUserAgent(context, applicationName);
        }
        return userAgent;
    }
}
