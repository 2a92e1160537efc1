/*
 * Event reporting ad playback progress, with the client, creative type, duration, position,
 * sequence number and tag.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

public class AdTimeEvent extends Event {
    private final AdClient client;
    private final String creativeType;
    private final double duration;
    private final double position;
    private final int sequence;
    private final String tag;

    /**
     * Duration comes before position in the arguments, while the getters list position first. Both
     * are doubles, so a swap would not be caught by the compiler.
     */
    public AdTimeEvent(JWPlayer player, AdClient client, String creativeType, double duration, double position, int sequence, String tag) {
        super(player);
        this.client = client;
        this.creativeType = creativeType;
        this.duration = duration;
        this.position = position;
        this.sequence = sequence;
        this.tag = tag;
    }

    public double getPosition() {
        return position;
    }

    public double getDuration() {
        return duration;
    }
}
