/*
 * Groups the events for player controls, clicks on the display and control-bar visibility, giving
 * each a string name and a VideoPlayerEvents listener interface read through EventType2.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum ControlsEventType implements EventType2 {
    CONTROLS("controls", VideoPlayerEvents.OnControlsListener.class),
    DISPLAY_CLICK("displayClick", VideoPlayerEvents.OnDisplayClickListener.class),
    /**
     * The string spells "controlbar" as one word while the listener class uses "ControlBar";
     * callers matching names must use the string as written.
     */
    CONTROLBAR_VISIBILITY("controlbarVisibility", VideoPlayerEvents.OnControlBarVisibilityListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private ControlsEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
