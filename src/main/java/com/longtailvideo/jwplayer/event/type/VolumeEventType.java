/*
 * Pairs the mute and volume events with their names and VideoPlayerEvents listener interfaces; the
 * constructor stores each pair and the EventType2 getters read it back.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum VolumeEventType implements EventType2 {
    MUTE("mute", VideoPlayerEvents.OnMuteListener.class),
    VOLUME("volume", VideoPlayerEvents.OnVolumeListener.class);

    /**
     * Never reassigned after construction, so MUTE and VOLUME keep fixed names and listeners.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private VolumeEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
