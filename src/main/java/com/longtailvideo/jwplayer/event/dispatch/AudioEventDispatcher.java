/*
 * Delivers audio track events: AUDIO_TRACK_CHANGED goes to OnAudioTrackChangedListener and
 * AUDIO_TRACKS to OnAudioTracksListener, each listener receiving the same event object.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.AudioEventType;

import java.util.Set;

public final class AudioEventDispatcher extends BaseEventDispatcher<AudioEventType> {
    @Override
    final void dispatchToListeners(AudioEventType eventType, Set<EventListener> listeners, Event event) {
        // The event and every listener are cast to the case's types, so a listener of the wrong
        // interface throws ClassCastException after earlier ones have run; any other type reaches
        // default and notifies no one.
        switch(eventType) {
            case AUDIO_TRACK_CHANGED:
                AudioTrackChangedEvent audioTrackChangedEvent = (AudioTrackChangedEvent)event;
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnAudioTrackChangedListener)eventListener).onAudioTrackChanged(audioTrackChangedEvent);
                }

                return;
            case AUDIO_TRACKS:
                AudioTracksEvent audioTracksEvent = (AudioTracksEvent)event;
                for (EventListener eventListener : listeners) {
                    ((VideoPlayerEvents.OnAudioTracksListener)eventListener).onAudioTracks(audioTracksEvent);
                }

                return;
            default:
        }
    }

    /**
     * Only forwards the handler to BaseEventDispatcher.
     */
    public AudioEventDispatcher(Handler uiHandler) {
        super(uiHandler);
    }
}
