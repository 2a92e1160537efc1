/*
 * Event carrying the ad client, a tag and the VMAP ad breaks it yields. The break list is stored
 * as passed, without copying.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.VmapAdBreak;

import java.util.List;

public class AdScheduleEvent extends Event {
    private final AdClient client;
    private final List<VmapAdBreak> adBreaks;
    private final String tag;

    public AdScheduleEvent(JWPlayer player, AdClient client, List<VmapAdBreak> adBreaks, String tag) {
        super(player);
        this.client = client;
        this.adBreaks = adBreaks;
        this.tag = tag;
    }
}
