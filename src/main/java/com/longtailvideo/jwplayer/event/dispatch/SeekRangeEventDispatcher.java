/*
 * Delivers SEEK_RANGE events from the internal-only SeekRangeEvent package to OnSeekRangeListener
 * callbacks on the handler thread.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.core.events.internalonly.SeekRangeEvent;
import com.jwplayer.core.events.internalonly.SeekRangeEventType;
import com.jwplayer.core.events.internalonly.listeners.OnSeekRangeListener;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;

import java.util.Set;

public final class SeekRangeEventDispatcher extends BaseEventDispatcher<SeekRangeEventType> {
    public SeekRangeEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            SeekRangeEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        switch (eventType) {
            case PLAYLIST_ITEM_TRANSITION:
                for (final EventListener listener : listeners) {
                }
                break;
            case SEEK_RANGE:
                // The event is cast to SeekRangeEvent before the loop, so a wrong event class
                // fails before any listener is called, and each listener must implement
                // OnSeekRangeListener for the cast below to succeed.
                SeekRangeEvent rangeEvent = (SeekRangeEvent) event;
                for (final EventListener listener : listeners) {
                    ((OnSeekRangeListener) listener).onSeekRange(rangeEvent);
                }
                break;
        }
    }
}
