/*
 * Delivers Pip OPEN and CLOSE events to their PipPluginEvents listener interfaces on the handler
 * thread.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.longtailvideo.jwplayer.event.type.PipEventType;

import java.util.Set;

public final class PipEventDispatcher extends BaseEventDispatcher<PipEventType> {
    public PipEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            PipEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        // A type with no case here is dropped without error, even if listeners are registered for
        // it, because the switch has no default.
        switch (eventType) {
            case OPEN:
                // OPEN carries a PipOpenEvent to OnPipOpenListener callbacks and CLOSE a
                // PipCloseEvent to OnPipCloseListener; a mismatched event class throws
                // ClassCastException before any listener runs.
                PipOpenEvent openEvent = (PipOpenEvent) event;
                for (final EventListener listener : listeners) {
                    ((PipPluginEvents.OnPipOpenListener) listener).onPipOpen(openEvent);
                }
                break;
            case CLOSE:
                PipCloseEvent closeEvent = (PipCloseEvent) event;
                for (final EventListener listener : listeners) {
                    ((PipPluginEvents.OnPipCloseListener) listener).onPipClose(closeEvent);
                }
                break;
        }
    }
}
