/*
 * Sends BUFFER_CHANGE events to OnBufferChangeListener listeners, the one type this dispatcher
 * acts on.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.BufferEventType;

import java.util.Set;

public final class BufferEventDispatcher extends BaseEventDispatcher<BufferEventType> {
    @Override
    final void dispatchToListeners(BufferEventType eventType, Set<EventListener> listeners, Event event) {
        // A single comparison replaces a switch: any other BufferEventType, or an empty listener
        // set, leaves every listener untouched; a mismatched event or listener throws
        // ClassCastException.
        if (eventType == BufferEventType.BUFFER_CHANGE) {
            BufferChangeEvent bufferChangeEvent = (BufferChangeEvent)event;
            for (EventListener eventListener : listeners) {
                ((VideoPlayerEvents.OnBufferChangeListener)eventListener).onBufferChange(bufferChangeEvent);
            }
        }

    }

    public BufferEventDispatcher(Handler uiHandler) {
        super(uiHandler);
    }
}
