/*
 * Routes each of three level event types to its matching listener callback on the handler thread,
 * casting the event and the listeners to the classes that type expects.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;

import java.util.Set;

public final class LevelsEventDispatcher extends BaseEventDispatcher<LevelsEventType> {
    public LevelsEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            LevelsEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        // The listeners set holds only listeners registered under this same type, so one case's
        // cast never meets another case's listener interface.
        switch (eventType) {
            case LEVELS:
                // Each case casts the event before its loop, so a mismatched event fails once
                // before any listener is called rather than partway through.
                LevelsEvent levelsEvent = (LevelsEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnLevelsListener) listener).onLevels(levelsEvent);
                }
                break;
            case LEVELS_CHANGED:
                LevelsChangedEvent changedEvent = (LevelsChangedEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnLevelsChangedListener) listener).onLevelsChanged(changedEvent);
                }
                break;
            case VISUAL_QUALITY:
                VisualQualityEvent qualityEvent = (VisualQualityEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnVisualQualityListener) listener).onVisualQuality(qualityEvent);
                }
                break;
        }
    }
}
