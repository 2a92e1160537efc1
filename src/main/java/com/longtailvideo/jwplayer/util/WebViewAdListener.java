/*
 * Registers itself with the advertising and setup dispatchers when constructed. It switches the
 * given WebView to software rendering after a VAST ad break ends, or after a JavaScript or
 * VPAID-JS creative is skipped. The ready callback is registered but does nothing. No listener is
 * removed here.
 */
package com.longtailvideo.jwplayer.util;

import android.view.View;
import android.webkit.WebView;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.state.WebPlayer;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

public final class WebViewAdListener implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdSkippedListener, VideoPlayerEvents.OnReadyListener {
    private final WebPlayer player;
    private final PlaybackController playbackController;
    private final WebView webView;

    /**
     * Registration happens in the constructor, so events can arrive as soon as it returns; a null
     * dispatcher makes construction throw.
     */
    public WebViewAdListener(WebView webView, WebPlayer webPlayer, PlaybackController playbackController, AdvertisingEventDispatcher advertisingEventDispatcher, SetupEventDispatcher setupEventDispatcher) {
        this.player = webPlayer;
        this.playbackController = playbackController;
        this.webView = webView;
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_SKIPPED, this);
        setupEventDispatcher.addListener(SetupEventType.READY, this);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Breaks from other ad clients leave the layer type unchanged; the null Paint selects the
        // default.
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public final void onAdSkipped(AdSkippedEvent adSkippedEvent) {
        String creativeType = adSkippedEvent.getCreativeType();
        // The comparison is exact and case-sensitive. Calling equals on the literals means a null
        // creative type simply does not match.
        if ("application/javascript".equals(creativeType) || "vpaid-js".equals(creativeType)) {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
    }
}
