/*
 * Forwards CAST events to OnCastListener listeners, sharing one event instance per call.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.longtailvideo.jwplayer.event.type.CastEventType;

import java.util.Set;

public final class CastEventDispatcher extends BaseEventDispatcher<CastEventType> {
    @Override
    final void dispatchToListeners(CastEventType eventType, Set<EventListener> listeners, Event event) {
        // Other CastEventType values notify nobody; the event must be a CastEvent and each
        // listener an OnCastListener or the cast fails.
        if (eventType == CastEventType.CAST) {
            CastEvent castEvent = (CastEvent)event;
            for (EventListener eventListener : listeners) {
                ((CastingEvents.OnCastListener)eventListener).onCast(castEvent);
            }
        }

    }

    public CastEventDispatcher(Handler uiHandler) {
        super(uiHandler);
    }
}
