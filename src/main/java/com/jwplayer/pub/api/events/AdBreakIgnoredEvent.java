/*
 * Event carrying the ad position and client for an ad break that was ignored. Both values are
 * final and set only by the constructor.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdBreakIgnoredEvent extends Event {
    private final AdPosition adPosition;
    private final AdClient client;

    public AdBreakIgnoredEvent(JWPlayer player, AdPosition adPosition, AdClient client) {
        super(player);
        this.adPosition = adPosition;
        this.client = client;
    }
}
