/*
 * Event recording a viewable ad impression, with the skip offset, schedule, ids, position, wrapper
 * counters, viewability and types. The schedule is held twice: as a raw JSONObject and alongside
 * an AdScheduleJson instance. Every value is copied once in the constructor with no validation.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.api.json.AdScheduleJson;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

import org.json.JSONObject;

public class AdViewableImpressionEvent extends Event {
    private final int skipOffset;
    /**
     * The raw JSON is kept by reference, so any change to that object after construction shows
     * through this event.
     */
    private final JSONObject adSchedule;
    private final String id;
    private final String tag;
    private final AdClient client;
    private final AdPosition adPosition;
    private final String offset;
    private final int wrapperItemIndex;
    private final int wrapperCount;
    private final String adBreakId;
    private final String adPlayId;
    /**
     * Viewability is an int here, whereas AdMetaEvent stores it as a boolean.
     */
    private final int viewable;
    private final String creativeType;
    private final String type;
    private final AdScheduleJson adScheduleParser;

    public AdViewableImpressionEvent(JWPlayer player, int skipOffset, JSONObject adSchedule, String id, String tag, AdClient client, AdPosition adPosition, String offset, int wrapperItemIndex, int wrapperCount, String adBreakId, String adPlayId, int viewable, String creativeType, String type, AdScheduleJson adScheduleParser) {
        super(player);
        this.skipOffset = skipOffset;
        this.adSchedule = adSchedule;
        this.id = id;
        this.tag = tag;
        this.client = client;
        this.adPosition = adPosition;
        this.offset = offset;
        this.wrapperItemIndex = wrapperItemIndex;
        this.wrapperCount = wrapperCount;
        this.adBreakId = adBreakId;
        this.adPlayId = adPlayId;
        this.viewable = viewable;
        this.creativeType = creativeType;
        this.type = type;
        this.adScheduleParser = adScheduleParser;
    }
}
