/*
 * Delivers setup-phase events on the handler thread: SETUP to the internal OnSetupListener, and
 * READY and SETUP_ERROR to their VideoPlayerEvents listeners.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import java.util.Set;

public final class SetupEventDispatcher extends BaseEventDispatcher<SetupEventType> {

    public SetupEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            SetupEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        switch (eventType) {
            case SETUP:
                // SetupEvent is written fully qualified; it comes from the core setup events
                // package, whose listeners subpackage supplies OnSetupListener.
                com.jwplayer.core.events.setup.SetupEvent setupEvent = (com.jwplayer.core.events.setup.SetupEvent) event;
                for (final EventListener listener : listeners) {
                    ((OnSetupListener) listener).onSetup(setupEvent);
                }
                break;
            case READY:
                // READY and SETUP_ERROR each go only to listeners registered under that exact
                // type, so a listener wanting both must be added once for each.
                ReadyEvent readyEvent = (ReadyEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnReadyListener) listener).onReady(readyEvent);
                }
                break;
            case SETUP_ERROR:
                SetupErrorEvent setupErrorEvent = (SetupErrorEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnSetupErrorListener) listener).onSetupError(setupErrorEvent);
                }
                break;
        }
    }
}
