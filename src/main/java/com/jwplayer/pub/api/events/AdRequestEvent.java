/*
 * Event recording an ad request, with the break position, the client, the offset and the tag. The
 * offset is stored as a String, not as a number.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdRequestEvent extends Event {
    private final AdPosition adPosition;
    private final AdClient client;
    private final String offset;
    private final String tag;

    public AdRequestEvent(JWPlayer player, AdPosition adPosition, AdClient client, String offset, String tag) {
        super(player);
        this.adPosition = adPosition;
        this.client = client;
        this.offset = offset;
        this.tag = tag;
    }
}
