/*
 * Tracks which MediaProvider the web page has made active and tells listeners about each
 * selection. The page calls setActiveProvider through the JavaScript interface named
 * activeProviderTracker, the matching provider is stored, and every listener is then notified on
 * the handler's thread.
 */
package com.jwplayer.provider;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.playback.controller.MediaProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActiveProviderTracker implements ActiveProviderSource {

    private final Handler handler;

    private final List<MediaProvider> providers;

    /**
     * In a copy-on-write set, duplicate listeners are ignored and a notification loop is not
     * broken by adds or removes from other threads.
     */
    private final CopyOnWriteArraySet<ActiveProviderListener> listeners =
            new CopyOnWriteArraySet<>();

    private volatile MediaProvider activeProvider;

    public ActiveProviderTracker(
            List<MediaProvider> providerList,
            Handler uiThreadHandler,
            WebView webView) {
        providers = providerList;
        handler = uiThreadHandler;
        // The first provider stays active until the page picks one; an empty list makes get(0)
        // throw.
        activeProvider = providerList.get(0);
        // Registration is posted to the handler, so JavaScript can reach this object only after
        // that post has run.
        uiThreadHandler.post(() -> webView.addJavascriptInterface(this, "activeProviderTracker"));
    }

    /**
     * Matches providers by getProviderId. If several share the id, the last one wins, and if none
     * matches, the active provider stays as it was, yet listeners are still notified with it.
     */
    @JavascriptInterface
    public final void setActiveProvider(String activeProviderId) {
        for (MediaProvider provider : providers) {
            String providerId = provider.getProviderId();
            if (providerId != null && providerId.equals(activeProviderId)) {
                activeProvider = provider;
            }
        }

        final MediaProvider selectedProvider = activeProvider;
        handler.post(() -> {
            for (ActiveProviderListener listener : listeners) {
                listener.onProviderSelected(selectedProvider);
            }
        });
    }

    @Override
    public final void addListener(ActiveProviderListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeListener(ActiveProviderListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final MediaProvider getActiveProvider() {
        return activeProvider;
    }
}
