/*
 * Callback with one method, which receives the SetupEvent holding the player config.
 */
package com.jwplayer.core.events.setup.listeners;

import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.pub.api.events.EventListener;

public interface OnSetupListener extends EventListener {
    void onSetup(SetupEvent setupEvent);
}
