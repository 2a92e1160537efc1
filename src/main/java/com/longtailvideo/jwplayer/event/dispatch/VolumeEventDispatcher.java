/*
 * Delivers MUTE and VOLUME events to their VideoPlayerEvents listeners on the handler thread, one
 * callback per type.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;

import java.util.Set;

public final class VolumeEventDispatcher extends BaseEventDispatcher<VolumeEventType> {
    public VolumeEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            VolumeEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        switch (eventType) {
            case MUTE:
                // MUTE and VOLUME are separate types with separate listener sets, so a listener
                // registered for VOLUME does not hear MUTE events.
                MuteEvent muteEvent = (MuteEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnMuteListener) listener).onMute(muteEvent);
                }
                break;
            case VOLUME:
                // The VolumeEvent cast happens before the loop, so a wrong event class throws
                // before any listener runs, on the handler thread rather than in the caller of
                // dispatch.
                VolumeEvent volumeEvent = (VolumeEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnVolumeListener) listener).onVolume(volumeEvent);
                }
                break;
        }
    }
}
