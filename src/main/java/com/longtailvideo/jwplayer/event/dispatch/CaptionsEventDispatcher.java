/*
 * Routes captions events to listeners by type: each of the three captions event types maps to one
 * listener interface and method. The event is cast once per call and shared by every listener in
 * the set.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;

import java.util.Set;

public final class CaptionsEventDispatcher extends BaseEventDispatcher<CaptionsEventType> {
    @Override
    final void dispatchToListeners(CaptionsEventType eventType, Set<EventListener> listeners, Event event) {
        // Casts follow the case, so the caller must pair each type with its event class; a wrong
        // pairing or listener throws ClassCastException, and any unlisted type reaches default and
        // notifies no one.
        switch(eventType) {
            case CAPTIONS_CHANGED:
                CaptionsChangedEvent captionsChangedEvent = (CaptionsChangedEvent)event;
                // A listener filed under CAPTIONS_CHANGED must implement OnCaptionsChangedListener
                // even though the set holds plain EventListener.
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnCaptionsChangedListener)eventListener).onCaptionsChanged(captionsChangedEvent);
                }

                return;
            case CAPTIONS_LIST:
                CaptionsListEvent captionsListEvent = (CaptionsListEvent)event;
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnCaptionsListListener)eventListener).onCaptionsList(captionsListEvent);
                }

                return;
            case CAPTION_TEXT:
                CaptionTextEvent captionTextEvent = (CaptionTextEvent)event;
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnCaptionTextListener)eventListener).onCaptionText(captionTextEvent);
                }

                return;
            default:
        }

    }

    /**
     * Only forwards the handler to BaseEventDispatcher.
     */
    public CaptionsEventDispatcher(Handler uiHandler) {
        super(uiHandler);
    }
}
