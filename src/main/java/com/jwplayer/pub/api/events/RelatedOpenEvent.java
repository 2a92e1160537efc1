/*
 * Event that holds a method string, a related-file string and a list of PlaylistItem objects; all
 * three are stored by reference exactly as passed, with no null checks.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class RelatedOpenEvent extends Event {
    private final String method;
    private final String relatedFile;
    private final List<PlaylistItem> items;

    public RelatedOpenEvent(JWPlayer player, String method, String relatedFile, List<PlaylistItem> items) {
        super(player);
        this.method = method;
        this.relatedFile = relatedFile;
        this.items = items;
    }
}
