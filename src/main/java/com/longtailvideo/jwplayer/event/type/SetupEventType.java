/*
 * Covers the setup, ready and setup-error events, each bound to a string name and a listener
 * interface returned by the EventType2 getters.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum SetupEventType implements EventType2 {
    /**
     * Unlike the other two constants, SETUP takes OnSetupListener from the core setup listeners
     * package rather than from VideoPlayerEvents.
     */
    SETUP("setup", OnSetupListener.class),
    READY("ready", VideoPlayerEvents.OnReadyListener.class),
    SETUP_ERROR("setupError", VideoPlayerEvents.OnSetupErrorListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private SetupEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
        this.eventName = eventName;
        this.listenerClass = eventListenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
