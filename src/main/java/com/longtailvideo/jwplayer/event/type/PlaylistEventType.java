/*
 * Lists the playlist events (the whole playlist, a single item and playlist completion), each tied
 * to a name and a VideoPlayerEvents listener interface read through EventType2.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public enum PlaylistEventType implements EventType2 {
    PLAYLIST("playlist", VideoPlayerEvents.OnPlaylistListener.class),
    PLAYLIST_ITEM("playlistItem", VideoPlayerEvents.OnPlaylistItemListener.class),
    PLAYLIST_COMPLETE("playlistComplete", VideoPlayerEvents.OnPlaylistCompleteListener.class);

    /**
     * Assigned only by the constructor, so each constant's name and listener stay fixed.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private PlaylistEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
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
