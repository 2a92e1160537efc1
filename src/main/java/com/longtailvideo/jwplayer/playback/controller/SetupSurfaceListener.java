/*
 * Keeps the most recently supplied Refreshable surface. When a different surface arrives, the
 * previous one is refreshed. Each SETUP event clears the kept surface, so the first surface after
 * setup replaces nothing and refreshes nothing.
 */
package com.longtailvideo.jwplayer.playback.controller;

import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.provider.RefreshCallback;
import com.jwplayer.provider.Refreshable;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

/**
 * <p>Keeps the last surface, refreshing the previous one when a different surface arrives;
 * cleared on setup</p>
 */
public final class SetupSurfaceListener implements RefreshCallback, OnSetupListener {

    public SetupSurfaceListener(SetupEventDispatcher setupEventDispatcher) {
        // Registers in the constructor, so clearing on SETUP works from creation on.
        setupEventDispatcher.addListener(SetupEventType.SETUP, this);
    }
    @Override
    public final void onSetup(SetupEvent event) {
        // After setup the old surface is forgotten and will not be refreshed by the next accept.
        surface = null;
    }

    /**
     * Last used surface
     */
    Refreshable surface = null;

    /**
     * Callback to set the surface
     */
    @Override
    public final void accept(Refreshable refreshable) {
        // The same instance passed again, or the first one after a reset, causes no refresh.
        if (surface != null && surface != refreshable) {
            surface.refresh();
        }
        surface = refreshable;
    }
}
