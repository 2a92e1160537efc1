/*
 * Event holding an ad tag and its companion ads. The companion list is stored by reference, as
 * passed in.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdCompanion;

import java.util.List;

public class AdCompanionsEvent extends Event {
    private final String tag;
    private final List<AdCompanion> companions;

    public AdCompanionsEvent(JWPlayer player, String tag, List<AdCompanion> companions) {
        super(player);
        this.tag = tag;
        this.companions = companions;
    }
}
