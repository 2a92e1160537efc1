/*
 * Delivers VIEWABLE events on the handler thread, but filters them against the visibility last
 * passed to setVisible, which it receives as a ViewabilityListener.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.player.viewability.ViewabilityListener;

import java.util.Set;

public final class ViewableEventDispatcher extends BaseEventDispatcher<ViewableEventType> implements ViewabilityListener {
    /**
     * Null until setVisible is first called, and while it is null every VIEWABLE event is dropped.
     */
    private Boolean visible = null;

    public ViewableEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            ViewableEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        switch (eventType) {
            case VIEWABLE:
                ViewableEvent viewableEvent = (ViewableEvent) event;
                // Only forward events that match the last reported visibility
                if (this.visible != null && (viewableEvent.getViewability() == visible.booleanValue())) {
                    // Example: after setVisible(true), an event whose getViewability() is true
                    // reaches listeners and one reporting false is dropped; the check runs when
                    // the posted task executes, not when dispatch is called.
                    for (final EventListener listener : listeners) {
                        ((VideoPlayerEvents.OnViewableListener) listener).onViewable(viewableEvent);
                    }
                }
        }
    }

    @Override
    public final void setVisible(boolean newVisibility) {
        visible = newVisibility;
    }
}
