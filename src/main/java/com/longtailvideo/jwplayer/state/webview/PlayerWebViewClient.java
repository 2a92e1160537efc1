/*
 * Drives the player's web view. Link navigations are handed to an external link handler, and
 * requests matched by the asset loader are served locally. Each finished page load runs an
 * initialization script and then notifies the page-finished listeners. The script reads license
 * details from jwplayer.key and reports them and the player version to InitializationHandler. It
 * then creates playerInstance for the "container" element and registers the related and internal
 * plugins, splicing the stored event-handler registration command into the internal plugin's body.
 * The analytics handler is the only listener added by the constructor.
 */
package com.longtailvideo.jwplayer.state.webview;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventHandler;
import com.longtailvideo.jwplayer.bridge.ExternalLinkOpener;
import com.longtailvideo.jwplayer.util.UrlLogger;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerWebViewClient extends WebViewClient {
    /**
     * If this is still null at the first navigation, an ExternalLinkOpener for the stored context
     * is created and kept.
     */
    public ExternalLinkHandler externalLinkHandler;
    private HashSet<String> visitedUrls;
    private final Context context;
    private final WebViewAssetLoader assetLoader;
    /**
     * A copy-on-write set, so the loop in onPageFinished iterates over a snapshot.
     */
    private final CopyOnWriteArraySet<PageFinishedListener> pageFinishedListeners;
    private String initScript;

    public interface PageFinishedListener {
        void onPageLoaded(WebView webView);
    }

    public PlayerWebViewClient(Context context, WebViewAssetLoader webViewAssetLoader, AnalyticsEventHandler analyticsEventHandler, String registerEventHandlersCommand) {
        this.visitedUrls = new HashSet<>();
        this.context = context;
        this.assetLoader = webViewAssetLoader;
        this.pageFinishedListeners = new CopyOnWriteArraySet<>();
        this.pageFinishedListeners.add(analyticsEventHandler);
        // Inserted into the internal plugin callback via %s, so it runs after playerInstance has
        // been reassigned to the internal player API.
        this.initScript = registerEventHandlersCommand;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (externalLinkHandler == null) {
            externalLinkHandler = new ExternalLinkOpener(context);
        }
        externalLinkHandler.openWindow(url);
        // Returning true cancels navigation inside this web view for every URL; the URL is handed
        // to the link handler instead.
        return true;
    }
    
    @Override
    public void onPageFinished(WebView webView, String url) {
        // initScript fills the only %s, and since it is an argument rather than the format, any %
        // inside it is copied unchanged. If the key's edition is free, premium or platinum,
        // jwplayer.key becomes 'INVALID_KEY' before the player is created. A null expiration is
        // sent as -1; otherwise it is sent as epoch milliseconds from getTime.
        webView.evaluateJavascript(String.format("var licenseInfo = {};" +
                "licenseInfo.key = new jwplayer.utils.key(jwplayer.key);" +
                "licenseInfo.edition = licenseInfo.key.edition();" +
                "if (['free','premium','platinum'].indexOf(licenseInfo.edition) !== -1){" +
                "   jwplayer.key = 'INVALID_KEY';" +
                "}" +
                "licenseInfo.token = licenseInfo.key.token();" +
                "licenseInfo.expiration = licenseInfo.key.expiration();" +
                "licenseInfo.expiration = licenseInfo.expiration == null ? -1 : licenseInfo.expiration.getTime();" +
                "" +
                "InitializationHandler.storeKeyInformation(licenseInfo.edition, licenseInfo.token, licenseInfo.expiration);" +
                "InitializationHandler.storeWebplayerVersion(jwplayer.version);" +

                "var playerInstance = jwplayer(\"container\");" +
                "" +
                "Object.assign(RelatedPluginSDK.prototype, playerInstance.Events);" +
                "playerInstance.registerPlugin('related', '8.0', RelatedPluginSDK);" +
                "playerInstance.registerPlugin('internal', '8.0', function(internalPlayerApi) {    playerInstance = internalPlayerApi;  %s });" + 
                "var sharingPlugin = null;" +
                "var relatedPlugin = null;", this.initScript), null);
        
        // evaluateJavascript is asynchronous, so listeners may run before the script has finished;
        // null entries are skipped.
        for (PageFinishedListener listener : this.pageFinishedListeners) {
            if (listener != null) {
                listener.onPageLoaded(webView);
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        webResourceRequest.getUrl().toString();
        // The asset loader returns null for URLs it does not handle, and those fall through to
        // normal loading; every URL is logged either way.
        WebResourceResponse response = assetLoader.shouldInterceptRequest(webResourceRequest.getUrl());
        UrlLogger.onUrlRequest(webResourceRequest.getUrl().toString());
        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
