/*
 * Delivers SEEK, SEEKED and TIME events to their VideoPlayerEvents listeners on the handler
 * thread. Like the meta and playback dispatchers it extends PassthroughEventDispatcher, receives
 * the playlist and advertising dispatchers, and implements notifyListeners.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.SeekEventType;

import java.util.Set;

public final class SeekEventDispatcher extends PassthroughEventDispatcher<SeekEventType> {
    public SeekEventDispatcher(
            Handler uiThreadHandler,
            PlaylistEventDispatcher internalPlaylistEventDispatcher,
            AdvertisingEventDispatcher internalAdvertisingEventDispatcher
    ) {
        // An empty SeekEventType array is passed, so no seek type is listed the way the playback
        // dispatcher lists ERROR and WARNING.
        super(
                uiThreadHandler,
                internalPlaylistEventDispatcher,
                internalAdvertisingEventDispatcher,
                new SeekEventType[0]
        );
    }

    @Override
    final void notifyListeners(
            SeekEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        switch (eventType) {
            case SEEK:
                SeekEvent seekEvent = (SeekEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnSeekListener) listener).onSeek(seekEvent);
                }
                break;
            case SEEKED:
                SeekedEvent seekedEvent = (SeekedEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnSeekedListener) listener).onSeeked(seekedEvent);
                }
                break;
            // Each TIME dispatch posts its own task to the handler, so frequent time events each
            // cost one posted runnable, but only while at least one TIME listener is registered.
            case TIME:
                TimeEvent timeEvent = (TimeEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnTimeListener) listener).onTime(timeEvent);
                }
                break;
        }
    }
}
