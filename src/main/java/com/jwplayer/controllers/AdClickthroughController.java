/*
 * Keeps the click-through URL from each ad impression. On request, it pauses the playing ad
 * through the web player and opens that URL outside the player. A pause reason is set on the web
 * player controller before the pause command is sent.
 */
package com.jwplayer.controllers;

import android.content.Context;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.bridge.ExternalLinkOpener;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.state.WebPlayerController;

/**
 * Opens the click-through page of the ad that plays. The ad is paused meanwhile, and leaving the
 * app for the page does not count as a background pause.
 */
public final class AdClickthroughController implements AdvertisingEvents.OnAdImpressionListener {
    private final AdsController adsController;
    private final PlayerStateTracker playerState;
    private final WebPlayerController webPlayerController;
    private final ExternalLinkOpener linkOpener;
    /**
     * Replaced on every impression and never cleared, so it still holds the last ad's URL after
     * that ad ends. It is null before the first impression or when an impression carries no URL.
     */
    private String clickThroughUrl;

    public AdClickthroughController(Context context, PlaybackController playbackController, AdsController adsController,
                                    AdvertisingEventDispatcher advertisingEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher,
                                    SetupEventDispatcher generalEventDispatcher, PlayerStateTracker playerState,
                                    WebPlayerController webPlayerController) {
        this.adsController = adsController;
        this.playerState = playerState;
        this.webPlayerController = webPlayerController;
        this.linkOpener = new ExternalLinkOpener(context);
        // Only impressions are subscribed to. The playback controller and the playlist and setup
        // dispatchers passed in are not kept.
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_IMPRESSION, this);
    }

    @Override
    public void onAdImpression(AdImpressionEvent adImpressionEvent) {
        clickThroughUrl = adImpressionEvent.getClickThroughUrl();
    }

    public void openClickthrough() {
        // Nothing happens unless the state tracker shows an ad playing and a URL is known.
        if (!playerState.adPlaying || clickThroughUrl == null) {
            return;
        }
        // The reason is set before the pause command, so it is already in place when the pause is
        // handled.
        webPlayerController.pauseReason = PauseReason.CLICK_THROUGH;
        adsController.jsExecutor.execute("playerInstance.pauseAd(true);", true, true);
        // The page opens only after the pause command has been issued.
        linkOpener.openWindow(clickThroughUrl);
    }
}
