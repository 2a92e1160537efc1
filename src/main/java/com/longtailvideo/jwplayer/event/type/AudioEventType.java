/*
 * Pairs the two audio-track events with their string names and VideoPlayerEvents listener
 * interfaces, which the EventType2 getters expose.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum AudioEventType implements EventType2 {
    AUDIO_TRACKS("audioTracks", VideoPlayerEvents.OnAudioTracksListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", VideoPlayerEvents.OnAudioTrackChangedListener.class);

    /**
     * Set once by the constructor; neither getter transforms the stored value.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private AudioEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
        this.eventName = eventName;
        this.listenerClass = eventListenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
