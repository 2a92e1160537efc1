/*
 * Binds the single cast event to the name "cast" and to a listener interface from CastingEvents
 * rather than VideoPlayerEvents, behind the EventType2 getters.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;

public enum CastEventType implements EventType2 {
    CAST("cast", CastingEvents.OnCastListener.class);

    /**
     * Written only by the constructor, so the pair returned for CAST never changes.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private CastEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
