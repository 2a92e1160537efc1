/*
 * Event carrying the ad client and break position when an ad break ends. Both values are set once
 * in the constructor.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdBreakEndEvent extends Event {
    private final AdPosition adPosition;
    private final AdClient client;

    public AdBreakEndEvent(JWPlayer player, AdPosition adPosition, AdClient client) {
        super(player);
        this.adPosition = adPosition;
        this.client = client;
    }

    public AdClient getClient() {
        return client;
    }
}
