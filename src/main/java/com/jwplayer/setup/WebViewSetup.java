/*
 * Configures the player WebView and builds the objects that talk to it, which are returned
 * together in WebViewComponents. Apart from the transparent background, every WebView change is
 * posted to the given Handler, so it runs later on that handler's thread, in the order it was
 * posted. The script given to PlayerWebViewClient joins the scripts of all filtered event
 * handlers, and bundled assets are served under a fixed domain through a WebViewAssetLoader.
 */
package com.jwplayer.setup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;

import com.longtailvideo.jwplayer.DebugFlags;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventHandler;
import com.longtailvideo.jwplayer.state.EmptyLabelProvider;
import com.longtailvideo.jwplayer.state.LabelProvider;
import com.longtailvideo.jwplayer.state.WebScriptExecutor;
import com.longtailvideo.jwplayer.bridge.InitializationBridge;
import com.longtailvideo.jwplayer.bridge.WebResultBridge;
import com.longtailvideo.jwplayer.events.handler.FilteredEventHandler;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.event.parse.EventBundles;
import com.longtailvideo.jwplayer.state.webview.PlayerWebChromeClient;
import com.longtailvideo.jwplayer.state.webview.PlayerWebViewClient;
import com.longtailvideo.jwplayer.player.UserAgentProvider;

import java.util.List;

public final class WebViewSetup {

    /**
     * Returns before the posted settings have run, so the client in the result may not yet be
     * attached to the view when the caller gets it.
     */
    public static WebViewComponents setUpWebView(
            WebView webView,
            Context context,
            Handler looper,
            EventBundles.HandlerSet factoryResults,
            AnalyticsEventHandler analyticsEventHandler,
            PlaybackEventHandler playbackEventHandler,
            WebScriptExecutor executor) {
        // Applied at once on the calling thread, unlike every later change, which is posted.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Only a build with isDebug false and isRelease true skips these two settings.
        if (DebugFlags.isDebug || !DebugFlags.isRelease) {
            looper.post(() -> WebView.setWebContentsDebuggingEnabled(true));
            looper.post(() -> webView.getSettings().setUseWideViewPort(true));
        }

        // Setting the View layer to hardware
        looper.post(() -> webView.setLayerType(View.LAYER_TYPE_HARDWARE, null));

        // Needed for the injected event script and JavascriptInterface objects to work in the
        // page.
        looper.post(() -> webView.getSettings().setJavaScriptEnabled(true));

        looper.post(() -> webView.getSettings().setUserAgentString(UserAgentProvider.getUserAgent(context)));

        // Keeps scripts on file:// pages from accessing content of other origins;
        // bundled assets are served through the asset loader instead
        looper.post(() -> webView.getSettings().setAllowUniversalAccessFromFileURLs(false));
        looper.post(() -> webView.getSettings().setAllowFileAccessFromFileURLs(false));

        looper.post(() -> webView.getSettings().setDomStorageEnabled(true));

        looper.post(() -> webView.setHorizontalScrollBarEnabled(false));
        looper.post(() -> webView.setVerticalScrollBarEnabled(false));

        // Lets media in the page start playing without a user tap.
        looper.post(() -> webView.getSettings().setMediaPlaybackRequiresUserGesture(false));

        // The chrome client is given the internal error dispatcher and the playback event handler.
        looper.post(() -> webView.setWebChromeClient(
                new PlayerWebChromeClient(factoryResults.primary.general, playbackEventHandler)));

        InitializationBridge initializationHandler = new InitializationBridge
                (
                        context,
                        webView,
                        looper,
                        executor
                );

        WebResultBridge webResultHandler = new WebResultBridge(looper, webView);

        LabelProvider sdkSecrets = new EmptyLabelProvider();

        // Scripts are joined in list order with no separator, and an empty handler list gives an
        // empty script.
        List<FilteredEventHandler> filteredHandlers = factoryResults.handlers.filteredHandlers;
        StringBuilder script = new StringBuilder();
        for (FilteredEventHandler handler : filteredHandlers) {
            script.append(handler.buildScript());
        }
        // Requests to the intercept.jw domain under /assets/ are answered from the app's bundled
        // assets, so the path /assets/x.js reads the asset x.js.
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .setDomain("intercept.jw")
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(context))
                .build();
        PlayerWebViewClient webViewClient =
                new PlayerWebViewClient(context, assetLoader, analyticsEventHandler, script.toString());
        // Posted after the settings above, so the client is set last.
        looper.post(() -> webView.setWebViewClient(webViewClient));

        return new WebViewComponents(webViewClient, initializationHandler, sdkSecrets, webResultHandler);
    }

    /**
     * LOAD_NO_CACHE makes every load go to the network instead of the WebView cache.
     */
    private static void configureCache(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Immutable holder for the four objects setUpWebView creates, so one call can hand them back
     * together.
     */
    public static final class WebViewComponents {

        public final PlayerWebViewClient webViewClient;

        public final InitializationBridge initializationHandler;

        public final LabelProvider sdkSecrets;

        public final WebResultBridge webResultHandler;

        public WebViewComponents(PlayerWebViewClient webViewClient, InitializationBridge initializationHandler, LabelProvider sdkSecrets, WebResultBridge webResultHandler) {
            this.webViewClient = webViewClient;
            this.initializationHandler = initializationHandler;
            this.sdkSecrets = sdkSecrets;
            this.webResultHandler = webResultHandler;
        }
    }
}
