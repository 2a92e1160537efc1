/*
 * Names the internal-only events and the listener type each one expects. The seek range event goes
 * to OnSeekRangeListener, while playlist item transitions use the plain EventListener type. Each
 * constant returns its name and listener class unchanged through the two getters.
 */
package com.jwplayer.core.events.internalonly;

import com.jwplayer.core.events.internalonly.listeners.OnSeekRangeListener;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.event.type.EventType2;

public enum SeekRangeEventType implements EventType2 {
    SEEK_RANGE("seekRange", OnSeekRangeListener.class),
    PLAYLIST_ITEM_TRANSITION("playlistItemTransition", EventListener.class);

    private final String eventName;
    private final Class<? extends EventListener> listenerClass;

    SeekRangeEventType(String eventName, Class<? extends EventListener> listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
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
