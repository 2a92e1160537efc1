/*
 * Immutable event describing a loaded ad: its client, break and play identifiers, offset,
 * position, wrapper sequencing, ad system, type, schedule and loading time. The constructor passes
 * the player to Event and stores each other argument unchanged, and the getters return them as
 * stored.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

/** Called when an Ad Rules Loaded (all of our adSchedule supported clients). */
public class AdLoadedEvent extends Event {
    private final AdClient client;
    private final String adBreakId;
    private final String adPlayId;
    private final String offset;
    private final AdPosition adPosition;
    private final int sequence;
    private final int wrapperItemIndex;
    private final int wrapperCount;
    private final String adSystem;
    private final String type;
    private final AdScheduleFromEvent adScheduleFromEvent;
    private final String id;
    private final String tag;
    private final int timeLoading;

    /**
     * The argument order differs from the field order: id and tag come after offset, and type is
     * last, after timeLoading. Many neighbouring arguments share the type String or int, so a
     * swapped argument would still compile.
     */
    public AdLoadedEvent(JWPlayer player, AdClient client, String adBreakId, String adPlayId, String offset, String id, String tag, AdPosition adPosition,
                         int sequence, int wrapperItemIndex, int wrapperCount, String adSystem, AdScheduleFromEvent adScheduleFromEvent, int timeLoading, String type) {
        super(player);
        this.client = client;
        this.adBreakId = adBreakId;
        this.adPlayId = adPlayId;
        this.offset = offset;
        this.id = id;
        this.tag = tag;
        this.adPosition = adPosition;
        this.sequence = sequence;
        this.wrapperItemIndex = wrapperItemIndex;
        this.wrapperCount = wrapperCount;
        this.adSystem = adSystem;
        this.adScheduleFromEvent = adScheduleFromEvent;
        this.type = type;
        this.timeLoading = timeLoading;
    }

    public AdClient getClient() {
        return client;
    }

    public String getAdBreakId() {
        return adBreakId;
    }

    public String getAdPlayId() {
        return adPlayId;
    }

    public String getOffset() {
        return offset;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The getter name uses a lowercase p; it returns the value of the adPosition argument.
     */
    public AdPosition getAdposition() {
        return adPosition;
    }

    public AdScheduleFromEvent getAdScheduleFromEvent() {
        return this.adScheduleFromEvent;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * getWitem returns the value stored from the wrapperItemIndex argument.
     */
    public int getWitem() {
        return wrapperItemIndex;
    }

    /**
     * getWcount returns the value stored from the wrapperCount argument.
     */
    public int getWcount() {
        return wrapperCount;
    }

    public String getAdsystem() {
        return adSystem;
    }

    public String getType() {
        return type;
    }

    public int getTimeLoading() {
        return timeLoading;
    }
}
