/*
 * Enumerates the playback state and outcome events, each with a camelCase name and a
 * VideoPlayerEvents listener interface. The constructor stores both values and the EventType2
 * getters return them. Code working through EventType2 can register or look up any of these
 * without referring to this enum directly.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum PlaybackEventType implements EventType2 {
    /**
     * "play" is also the name of RelatedEventType.PLAY, which maps to a different listener, so a
     * lookup keyed on the name alone cannot tell them apart.
     */
    PLAY("play", VideoPlayerEvents.OnPlayListener.class),
    PAUSE("pause", VideoPlayerEvents.OnPauseListener.class),
    BUFFER("buffer", VideoPlayerEvents.OnBufferListener.class),
    IDLE("idle", VideoPlayerEvents.OnIdleListener.class),
    COMPLETE("complete", VideoPlayerEvents.OnCompleteListener.class),
    FIRST_FRAME("firstFrame", VideoPlayerEvents.OnFirstFrameListener.class),
    ERROR("error", VideoPlayerEvents.OnErrorListener.class),
    WARNING("warning", VideoPlayerEvents.OnWarningListener.class),
    PLAYBACK_RATE_CHANGED("playbackRateChanged", VideoPlayerEvents.OnPlaybackRateChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private PlaybackEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
