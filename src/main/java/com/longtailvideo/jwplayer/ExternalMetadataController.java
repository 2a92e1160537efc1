/*
 * Holds the app's external metadata entries for the current playlist item in insertion order, each
 * paired with a flag that starts false, next to a copy-on-write set of listeners. The constructor
 * subscribes to playlist-item events, and each new item empties the map. setMetadata must
 * therefore run after the item changes for its entries to remain.
 */
package com.longtailvideo.jwplayer;

import com.jwplayer.provider.ActiveProviderSource;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The external metadata the app gives for the current playlist item, by its time range; a new
 * item starts with none.
 */
public final class ExternalMetadataController implements JWPlayer.PlayerInitializationListener,
        VideoPlayerEvents.OnPlaylistItemListener {
    /**
     * Entries that are equal under ExternalMetadata's equals collapse into one.
     */
    public final Map<ExternalMetadata, Boolean> metadataMap = new LinkedHashMap<>();
    /**
     * A copy-on-write set lets listeners be added or removed while the set is being iterated,
     * without an exception.
     */
    public final Set<VideoPlayerEvents.OnExternalMetadataListener> metadataListeners = new CopyOnWriteArraySet<>();

    public ExternalMetadataController(SeekEventDispatcher seekEventDispatcher, PlaybackEventDispatcher playbackEventDispatcher,
                                      PlaylistEventDispatcher playlistEventDispatcher, ActiveProviderSource activeProviderSource) {
        // This registration is what lets onPlaylistItem clear the map on each new item.
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    public void setMetadata(java.util.List<ExternalMetadata> externalMetadata) {
        // Replaces rather than merges. A null list throws NullPointerException only after the old
        // entries are gone.
        metadataMap.clear();
        for (ExternalMetadata metadata : externalMetadata) {
            metadataMap.put(metadata, Boolean.FALSE);
        }
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Metadata belongs to a single item, so moving to another item drops it.
        metadataMap.clear();
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
    }
}
