/*
 * Maps the open, close and play events of RelatedPluginEvents to string names and listener
 * interfaces exposed by the EventType2 getters.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;

public enum RelatedEventType implements EventType2 {
    /**
     * All three strings repeat names used elsewhere ("open" and "close" in PipEventType, "play" in
     * PlaybackEventType), so telling them apart needs the enum or the listener class.
     */
    OPEN("open", RelatedPluginEvents.OnRelatedOpenListener.class),
    CLOSE("close", RelatedPluginEvents.OnRelatedCloseListener.class),
    PLAY("play", RelatedPluginEvents.OnRelatedPlayListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private RelatedEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
