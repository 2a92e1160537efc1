package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Called when a VAST Ad Loaded (all of our adSchedule supported clients) needed for debugging VAST
 * tags.
 */
public class AdLoadedXmlEvent extends Event {

    private final AdClient client;
    private final String type;
    private final String xmlString;
    private final String tag;

    public AdLoadedXmlEvent(
            JWPlayer player, AdClient client, String tag, String type, String xmlString) {
        super(player);
        this.client = client;
        this.type = type;
        this.xmlString = xmlString;
        this.tag = tag;
    }

    public AdClient getClient() {
        return client;
    }

    public String getTag() {
        return tag;
    }

    public String getXmlString() {
        return xmlString;
    }

    public String getType() {
        return type;
    }
}
