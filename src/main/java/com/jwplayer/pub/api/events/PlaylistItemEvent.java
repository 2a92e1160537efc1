/*
 * Event that pairs a PlaylistItem with an int index. The constructor does not check that the index
 * matches the item or lies inside any playlist, so a handler should not assume either.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public class PlaylistItemEvent extends Event {
    private final int index;
    private final PlaylistItem playlistItem;

    public PlaylistItemEvent(JWPlayer player, int index, PlaylistItem playlistItem) {
        super(player);
        this.index = index;
        this.playlistItem = playlistItem;
    }

    public int getIndex() {
        return index;
    }

    public PlaylistItem getPlaylistItem() {
        return playlistItem;
    }
}
