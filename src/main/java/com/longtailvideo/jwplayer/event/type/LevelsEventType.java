/*
 * Collects the level events (the level list, level changes and visual quality), each paired with a
 * name and a VideoPlayerEvents listener interface exposed by EventType2.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum LevelsEventType implements EventType2 {
    LEVELS("levels", VideoPlayerEvents.OnLevelsListener.class),
    LEVELS_CHANGED("levelsChanged", VideoPlayerEvents.OnLevelsChangedListener.class),
    /**
     * VISUAL_QUALITY does not share the levels prefix, so its string is "visualQuality".
     */
    VISUAL_QUALITY("visualQuality", VideoPlayerEvents.OnVisualQualityListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private LevelsEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
