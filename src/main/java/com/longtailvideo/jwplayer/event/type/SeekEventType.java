/*
 * Pairs the seek, seeked and time events with string names and VideoPlayerEvents listener
 * interfaces, returned through EventType2.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum SeekEventType implements EventType2 {
    SEEK("seek", VideoPlayerEvents.OnSeekListener.class),
    SEEKED("seeked", VideoPlayerEvents.OnSeekedListener.class),
    /**
     * TIME is grouped in this enum despite its name, with the string "time"; callers looking for
     * it must use SeekEventType.
     */
    TIME("time", VideoPlayerEvents.OnTimeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private SeekEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
