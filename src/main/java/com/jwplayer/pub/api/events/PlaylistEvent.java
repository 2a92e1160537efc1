/*
 * Event that wraps a list of PlaylistItem objects; the list reference is kept and returned as it
 * is, so it is not a defensive copy.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class PlaylistEvent extends Event {
    private final List<PlaylistItem> playlist;

    public PlaylistEvent(JWPlayer player, List<PlaylistItem> playlist) {
        super(player);
        this.playlist = playlist;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }
}
