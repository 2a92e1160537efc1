/*
 * Event holding the tag and the creative type when an ad starts.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdStartedEvent extends Event {
    private final String tag;
    private final String creativeType;

    public AdStartedEvent(JWPlayer player, String tag, String creativeType) {
        super(player);
        this.tag = tag;
        this.creativeType = creativeType;
    }
}
