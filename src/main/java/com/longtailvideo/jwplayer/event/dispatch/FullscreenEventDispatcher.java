/*
 * Delivers fullscreen events, posted by the base dispatcher, to every registered fullscreen
 * listener on the handler thread.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;

import java.util.Set;

public final class FullscreenEventDispatcher extends BaseEventDispatcher<FullscreenEventType> {
    public FullscreenEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            FullscreenEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        switch (eventType) {
            case FULLSCREEN:
                // The event is cast to FullscreenEvent and each listener to OnFullscreenListener,
                // which addListener has checked; an event of another class throws
                // ClassCastException here, on the handler thread.
                FullscreenEvent fullscreenEvent = (FullscreenEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnFullscreenListener) listener).onFullscreen(fullscreenEvent);
                }
                break;
        }
    }
}
