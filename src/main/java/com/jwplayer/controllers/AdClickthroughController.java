package com.jwplayer.controllers;

import android.content.Context;

import com.jwplayer.pub.api.PauseReason;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.state.WebPlayerController;

/**
 * Opens the click-through page of the ad that plays. The ad stays paused while the page is open,
 * and leaving the app for it does not count as a background pause.
 */
public final class AdClickthroughController {
    private final AdsController adsController;
    private final PlayerStateTracker playerState;
    private final WebPlayerController webPlayerController;

    public AdClickthroughController(Context context, PlaybackController playbackController, AdsController adsController,
                                    AdvertisingEventDispatcher advertisingEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher,
                                    SetupEventDispatcher generalEventDispatcher, PlayerStateTracker playerState,
                                    WebPlayerController webPlayerController) {
        this.adsController = adsController;
        this.playerState = playerState;
        this.webPlayerController = webPlayerController;
    }

    public void openClickthrough() {
        if (!playerState.adPlaying) {
            return;
        }
        webPlayerController.pauseReason = PauseReason.CLICK_THROUGH;
        adsController.jsExecutor.execute("playerInstance.pauseAd(true);playerInstance.trigger('adClick', {});", true, true);
    }
}
