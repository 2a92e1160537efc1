package com.jwplayer.provider;

import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

/**
 * Only one player at a time holds the player view: when another one starts playing, the one before
 * it is refreshed so that it gives its player up. A new setup starts without a holder.
 */
public final class ProviderManager implements RefreshCallback, OnSetupListener {
    private Refreshable current;

    public ProviderManager(SetupEventDispatcher internalGeneralEventDispatcher) {
        internalGeneralEventDispatcher.addListener(SetupEventType.SETUP, this);
    }

    @Override
    public void accept(Refreshable refreshable) {
        if (current != null && current != refreshable) {
            current.refresh();
        }
        current = refreshable;
    }

    @Override
    public void onSetup(SetupEvent setupEvent) {
        current = null;
    }
}
