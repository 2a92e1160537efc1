/*
 * Holds a list of ad breaks that is emptied whenever a playlist item event arrives. The
 * constructor subscribes to destroy lifecycle events and to playlist item events. On destroy it
 * unsubscribes from playlist item events only.
 */
package com.longtailvideo.jwplayer.playlist;

import androidx.annotation.NonNull;

import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdBreakCache implements DestroyObserver, VideoPlayerEvents.OnPlaylistItemListener {
    private List<AdBreak> adBreaks;
    private PlaylistEventDispatcher dispatcher;

    public PlaylistAdBreakCache(LifecycleEventDispatcher lifecycleEvents,
                                PlaylistEventDispatcher dispatcher) {
        this.adBreaks = new ArrayList<>();
        this.dispatcher = dispatcher;

        lifecycleEvents.addObserver(LifecycleEvent.ON_DESTROY, this);
        dispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void onDestroy() {
        dispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void onPlaylistItem(@NonNull PlaylistItemEvent event) {
        // Emptied on every item event, so the list holds no entries from a previous item.
        adBreaks.clear();
    }
}
