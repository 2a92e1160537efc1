/*
 * Delivers the Related OPEN, PLAY and CLOSE events to RelatedPluginEvents listeners on the handler
 * thread, one callback per type.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;
import com.longtailvideo.jwplayer.event.type.RelatedEventType;

import java.util.Set;

public final class RelatedEventDispatcher extends BaseEventDispatcher<RelatedEventType> {
    public RelatedEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            RelatedEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        // Case order does not matter, since each dispatch carries one type; what matters is that
        // each case's cast matches the listener class registered for that type.
        switch (eventType) {
            case OPEN:
                RelatedOpenEvent openEvent = (RelatedOpenEvent) event;
                for (final EventListener listener : listeners) {
                    ((RelatedPluginEvents.OnRelatedOpenListener) listener).onRelatedOpen(openEvent);
                }
                break;
            case PLAY:
                // RelatedPlayEvent goes to onRelatedPlay; it is separate from the playback
                // dispatcher's PLAY type and its OnPlayListener, so registering for one does not
                // receive the other.
                RelatedPlayEvent playEvent = (RelatedPlayEvent) event;
                for (final EventListener listener : listeners) {
                    ((RelatedPluginEvents.OnRelatedPlayListener) listener).onRelatedPlay(playEvent);
                }
                break;
            case CLOSE:
                RelatedCloseEvent closeEvent = (RelatedCloseEvent) event;
                for (final EventListener listener : listeners) {
                    ((RelatedPluginEvents.OnRelatedCloseListener) listener).onRelatedClose(closeEvent);
                }
                break;
        }
    }
}
