/*
 * Event holding the client, tag and creative type when an ad completes. It has the same shape as
 * the click event.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

public class AdCompleteEvent extends Event {
    private final AdClient client;
    private final String tag;
    private final String creativeType;

    public AdCompleteEvent(JWPlayer player, AdClient client, String tag, String creativeType) {
        super(player);
        this.client = client;
        this.tag = tag;
        this.creativeType = creativeType;
    }

    public AdClient getClient() {
        return client;
    }
}
