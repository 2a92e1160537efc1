/*
 * Receives cue and buffering callbacks from JavaScript and fans them out to registered native
 * listeners. Both entry points post their work to the UI handler, so listeners run on that
 * handler's thread rather than on the thread that called the JavaScript interface.
 */
package com.longtailvideo.jwplayer.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jwplayer.api.json.CueMarkerJson;

import java.util.HashSet;
import java.util.Set;

public final class WebResultBridge {
    private Handler uiHandler;
    /**
     * Listeners are added to these public sets directly; a listener added twice is kept once.
     */
    public Set<WebListeners.CueListener> cueListeners;
    public Set<WebListeners.BufferingStateListener> bufferingListeners;

    public WebResultBridge(Handler uiHandler, final WebView webView) {
        this.uiHandler = uiHandler;
        this.cueListeners = new HashSet<>();
        this.bufferingListeners = new HashSet<>();
        this.uiHandler.post(() -> {
            webView.addJavascriptInterface(WebResultBridge.this, "WebResultHandler");
        });
    }

    @JavascriptInterface
    public final void getCues(final String cueJson) {
        this.uiHandler.post(() -> {
            CueMarkerJson jsonConverter = new CueMarkerJson();
            for (WebListeners.CueListener listener : WebResultBridge.this.cueListeners) {
                // The JSON is parsed again inside the loop, so each listener gets its own list;
                // with no listeners nothing is parsed.
                listener.onCues(jsonConverter.listFromJson(cueJson));
            }
        });
    }

    @JavascriptInterface
    public final void handleBufferingState() {
        this.uiHandler.post(() -> {
            for (WebListeners.BufferingStateListener listener : WebResultBridge.this.bufferingListeners) {
                listener.onBufferingState();
            }
        });
    }
}
