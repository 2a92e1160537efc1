/*
 * Contract for dispatchers keyed by an enum T that also implements EventType2: listeners are
 * added, removed and dispatched to per constant.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.event.type.EventType2;

public interface EventDispatcher<T extends Enum<T> & EventType2> {
    void dispatch(T eventType, Event event);

    boolean addListener(T eventType, EventListener listener);

    boolean removeListener(T eventType, EventListener listener);
}
