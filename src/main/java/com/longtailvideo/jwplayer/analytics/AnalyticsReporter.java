/*
 * Holds the WebView that is set when a page finishes loading, plus a Handler and a list of Ping
 * objects; it defines no methods of its own.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.Handler;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsReporter {
    WebView webView;
    private final Handler handler;
    private final List<Ping> pings = new ArrayList<>();

    public AnalyticsReporter(Handler handler) {
        this.handler = handler;
    }
}
