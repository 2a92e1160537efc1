/*
 * Event that wraps one Metadata object and the player; getMetadata returns the stored reference
 * unchanged.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.meta.Metadata;

public class MetaEvent extends Event {
    private final Metadata metadata;

    public MetaEvent(JWPlayer player, Metadata metadata) {
        super(player);
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
