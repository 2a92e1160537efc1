/*
 * Event recording a skipped ad, with the client, creative type and tag. Only the creative type has
 * a getter.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

public class AdSkippedEvent extends Event {
    private final AdClient client;
    private final String creativeType;
    private final String tag;

    public AdSkippedEvent(JWPlayer player, AdClient client, String creativeType, String tag) {
        super(player);
        this.client = client;
        this.creativeType = creativeType;
        this.tag = tag;
    }

    public String getCreativeType() {
        return creativeType;
    }
}
