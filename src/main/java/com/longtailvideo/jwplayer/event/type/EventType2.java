/*
 * Contract each event-type enum here fulfils: a string event name and a listener class.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;

public interface EventType2 {
    String getEventName();
    Class<? extends EventListener> getListenerClass();
}
