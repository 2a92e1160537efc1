/*
 * Pairs a playlist item with a playlist mode string; the mode is stored privately and never read
 * within this class.
 */
package com.longtailvideo.jwplayer.related.model;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public final class ItemWithMode {
    public PlaylistItem item;
    private String playlistMode;

    public ItemWithMode(PlaylistItem playlistItem, String playlistMode) {
        this.item = playlistItem;
        this.playlistMode = playlistMode;
    }
}
