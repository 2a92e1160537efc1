/*
 * Delivers the PLAYLIST, PLAYLIST_ITEM and PLAYLIST_COMPLETE event types to their
 * VideoPlayerEvents listeners on the handler thread. Instances are also passed to the meta,
 * playback and seek dispatchers' constructors as their internal playlist dispatcher.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.Set;

public final class PlaylistEventDispatcher extends BaseEventDispatcher<PlaylistEventType> {
    public PlaylistEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    @Override
    final void dispatchToListeners(
            PlaylistEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        // eventType is never null here, since dispatch already called ordinal() on it before
        // posting.
        switch (eventType) {
            case PLAYLIST:
                PlaylistEvent playlistEvent = (PlaylistEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaylistListener) listener).onPlaylist(playlistEvent);
                }
                break;
            case PLAYLIST_ITEM:
                PlaylistItemEvent playlistItemEvent = (PlaylistItemEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaylistItemListener) listener).onPlaylistItem(playlistItemEvent);
                }
                break;
            case PLAYLIST_COMPLETE:
                // PLAYLIST_COMPLETE uses PlaylistCompleteEvent, not the playback dispatcher's
                // CompleteEvent; the two have separate listener interfaces and separate
                // dispatchers.
                PlaylistCompleteEvent completeEvent = (PlaylistCompleteEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaylistCompleteListener) listener).onPlaylistComplete(completeEvent);
                }
                break;
        }
    }
}
