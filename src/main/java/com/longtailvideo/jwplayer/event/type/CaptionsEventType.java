/*
 * Lists the three caption events, each bound to a camelCase name and to a VideoPlayerEvents
 * listener interface that the EventType2 getters return.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum CaptionsEventType implements EventType2 {
    CAPTIONS_LIST("captionsList", VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", VideoPlayerEvents.OnCaptionsChangedListener.class),
    /**
     * This string is singular "captionText" while the other two start with "captions", so name
     * matching must follow each string exactly.
     */
    CAPTION_TEXT("captionText", VideoPlayerEvents.OnCaptionTextListener.class);
    

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private CaptionsEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
