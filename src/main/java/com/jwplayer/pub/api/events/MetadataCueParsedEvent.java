/*
 * Event that holds a single MetadataCue together with the player, stored exactly as passed to the
 * constructor.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.meta.MetadataCue;

public class MetadataCueParsedEvent extends Event {
    private final MetadataCue metadataCue;

    public MetadataCueParsedEvent(JWPlayer player, MetadataCue metadataCue) {
        super(player);
        this.metadataCue = metadataCue;
    }
}
