/*
 * View model for the controls shown over an ad, which follows the controls hiding handler. attach
 * adds it to the handler's listeners and detach removes it, so only between those calls does the
 * handler's show or hide set the UI layer visible or hidden. The picture-in-picture fields are
 * public and read or written directly by other code.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;

import com.jwplayer.controllers.AdClickthroughController;
import com.jwplayer.controllers.AdsController;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.ControlsHidingHandler;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;
import com.longtailvideo.jwplayer.pip.PipManager;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.util.PlayerHelper;

/**
 * The controls shown over an ad, with the picture-in-picture icon while that is available.
 */
public final class AdsControlView extends ControlsAwareViewModel implements ControlsHidingHandler.ControlsListener {
    public boolean pipIconVisible;
    public PipManager.PipIconClickListener pipIconClickListener;
    private ControlsHidingHandler controlsHidingHandler;

    public AdsControlView(LocalizedStrings localizedStrings, @NonNull ControlsEventDispatcher controlsEventDispatcher,
                          AdvertisingEventDispatcher advertisingEventDispatcher, FullscreenEventDispatcher resizeEventDispatcher,
                          ControlsEventDispatcher internalControlsEventDispatcher, AdsController adsController,
                          AdClickthroughController adClickthroughController, WebPlayerController webPlayerController,
                          ControlsHidingHandler controlsHidingHandler, PlayerHelper playerHelper) {
        super(controlsEventDispatcher);
        this.controlsHidingHandler = controlsHidingHandler;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        // Must pair with the removal in detach; otherwise the handler keeps this model and goes on
        // toggling its layer after detach.
        controlsHidingHandler.listeners.add(this);
    }

    @Override
    public void detach() {
        super.detach();
        controlsHidingHandler.listeners.remove(this);
    }

    @Override
    public void show() {
        // The handler's show and hide map straight onto the UI layer's visibility.
        setUiLayerVisibility(true);
    }

    @Override
    public void hide() {
        setUiLayerVisibility(false);
    }
}
