/*
 * Binds the Pip open and close events to string names and to listener interfaces from
 * PipPluginEvents, read back through EventType2.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;

public enum PipEventType implements EventType2 {
    /**
     * "open" and "close" are also the names in RelatedEventType, so a name alone does not tell
     * which enum it came from; the listener class does.
     */
    OPEN("open", PipPluginEvents.OnPipOpenListener.class),
    CLOSE("close", PipPluginEvents.OnPipCloseListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private PipEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
