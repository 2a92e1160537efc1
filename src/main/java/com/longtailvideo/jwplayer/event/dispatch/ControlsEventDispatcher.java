/*
 * Routes control-related events to listeners: control bar visibility, display clicks and controls
 * events each map to one listener interface and method. The event is cast once per call, and every
 * listener in the set receives that same instance.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;

import java.util.Set;

public final class ControlsEventDispatcher extends BaseEventDispatcher<ControlsEventType> {
    @Override
    final void dispatchToListeners(ControlsEventType eventType, Set<EventListener> listeners, Event event) {
        // A listener of the wrong interface throws ClassCastException after earlier listeners have
        // already been called, and any type without a case reaches default and notifies no one.
        switch(eventType) {
            // CONTROLBAR_VISIBILITY calls onControlBarVisibilityChanged, the one case whose method
            // name does not simply repeat the event name.
            case CONTROLBAR_VISIBILITY:
                ControlBarVisibilityEvent controlBarVisibilityEvent = (ControlBarVisibilityEvent)event;
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnControlBarVisibilityListener)eventListener).onControlBarVisibilityChanged(controlBarVisibilityEvent);
                }

                return;
            case DISPLAY_CLICK:
                DisplayClickEvent displayClickEvent = (DisplayClickEvent)event;
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnDisplayClickListener)eventListener).onDisplayClick(displayClickEvent);
                }

                return;
            case CONTROLS:
                ControlsEvent controlsEvent = (ControlsEvent)event;
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnControlsListener)eventListener).onControls(controlsEvent);
                }

                return;
            default:
        }

    }

    /**
     * Only forwards the handler to BaseEventDispatcher.
     */
    public ControlsEventDispatcher(Handler uiHandler) {
        super(uiHandler);
    }
}
