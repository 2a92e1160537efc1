/*
 * Event that stores a PlaylistItem, a boolean auto flag and an int position with the player; none
 * of the values are validated.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public class RelatedPlayEvent extends Event {
    private final PlaylistItem item;
    private final boolean auto;
    private final int position;

    public RelatedPlayEvent(JWPlayer player, PlaylistItem item, boolean auto, int position) {
        super(player);
        this.item = item;
        this.auto = auto;
        this.position = position;
    }
}
