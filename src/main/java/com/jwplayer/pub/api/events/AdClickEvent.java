/*
 * Event holding the client, the tag and the creative type when an ad is clicked. All three are set
 * once in the constructor.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

public class AdClickEvent extends Event {
    private final AdClient client;
    private final String tag;
    private final String creativeType;

    public AdClickEvent(JWPlayer player, AdClient client, String tag, String creativeType) {
        super(player);
        this.client = client;
        this.tag = tag;
        this.creativeType = creativeType;
    }
}
