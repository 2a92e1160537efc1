/*
 * Builds the page HTML in memory and loads it against the fixed base URL. The core scripts always
 * come first, followed by the casting pair and then the IMA pair when their feature modules are
 * enabled. Plain script tags run in document order, so this list order is the order in which the
 * scripts execute.
 */
package com.jwplayer.controllers;

import android.content.Context;
import android.webkit.WebView;

import com.jwplayer.api.json.EmptyHolder;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.state.LabelProvider;
import com.longtailvideo.jwplayer.state.webview.PlayerWebViewClient;
import com.longtailvideo.jwplayer.util.CryptoUtils;
import com.longtailvideo.jwplayer.util.FeatureModule;
import com.longtailvideo.jwplayer.util.drm.DrmUtils;

/**
 * Loads the web player's page into the WebView: the player scripts come from the app's assets
 * through the asset loader's domain, the casting and IMA scripts only with their modules.
 */
public final class WebViewFilesController {
    /**
     * Every script is requested as this base, then "assets/", then its file name.
     */
    private static final String BASE_URL = "https://intercept.jw/";
    private static final String[] SCRIPTS = {"html5_provider_mobile.js", "native_provider_pool.js",
            "native-playlistItem-callback.js", "mobile_workarounds.js", "related.js"};
    private static final String[] CAST_SCRIPTS = {"casting-provider-sdk.js", "casting-plugin-sdk.js"};
    private static final String[] IMA_SCRIPTS = {"ima-plugin-sdk.js", "dai-plugin-sdk.js"};
    private final WebView webView;

    public WebViewFilesController(Context context, WebView webView, PlayerWebViewClient webViewClient, LabelProvider sdkSecrets,
                                  AnalyticsConfig analyticsConfig, LicenseUtil licenseUtil, DrmUtils drmUtils,
                                  CryptoUtils cryptoUtils, EmptyHolder licenseJsonHelper) {
        this.webView = webView;
    }

    public void prepareFiles() {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        appendScripts(page, SCRIPTS);
        if (FeatureModule.CHROMECAST.enabled) {
            appendScripts(page, CAST_SCRIPTS);
        }
        if (FeatureModule.IMA.enabled) {
            appendScripts(page, IMA_SCRIPTS);
        }
        // The body holds one empty container div, and the default body margin is set to zero.
        page.append("</head><body style=\"margin:0\"><div id=\"container\"></div></body></html>");
        webView.loadDataWithBaseURL(BASE_URL, page.toString(), "text/html", "UTF-8", null);
    }

    private static void appendScripts(StringBuilder page, String[] scripts) {
        for (String script : scripts) {
            // File names are appended without escaping, so they must not contain quotes or angle
            // brackets.
            page.append("<script src=\"").append(BASE_URL).append("assets/").append(script).append("\"></script>");
        }
    }
}
