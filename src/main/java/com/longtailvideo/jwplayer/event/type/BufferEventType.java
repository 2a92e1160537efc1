/*
 * Single-constant enum that ties the "bufferChange" event name to its VideoPlayerEvents listener
 * interface, so buffer changes are handled like any other EventType2.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum BufferEventType implements EventType2 {

    BUFFER_CHANGE("bufferChange", VideoPlayerEvents.OnBufferChangeListener.class);

    /**
     * Assigned only in the constructor; getEventName returns the camelCase string, not the
     * constant name BUFFER_CHANGE.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private BufferEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
