/*
 * Snapshot of the full metadata of one ad: break and play ids, pod placement, schedule,
 * identifiers, compliance, media file, companions and skip text. All 36 values are passed
 * positionally to one constructor and copied into final fields unchanged. The pod position is kept
 * as three ints, and the schedule uses AdScheduleFromEvent. Several types differ from
 * AdImpressionEvent: the VAST version and the skip offset are plain ints here, and viewable is a
 * primitive boolean.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.playlists.MediaFile;

import java.util.List;

public class AdMetaEvent extends Event {
    private final AdClient client;
    private final String adBreakId;
    private final String adPlayId;
    private final String offset;
    private final String id;
    private final String tag;
    private final AdPosition adPosition;
    /**
     * These three pod counters are primitives, so the caller must always supply a number even when
     * the ad has no pod.
     */
    private final int adPodIndex;
    private final int indexInPod;
    private final int podCount;
    private final String adSystem;
    /**
     * A primitive int, unlike the nullable Integer in AdImpressionEvent, so "no offset" has to be
     * encoded as a number by the caller.
     */
    private final int skipOffset;
    private final AdScheduleFromEvent adSchedule;
    private final String adTitle;
    private final String description;
    private final String adId;
    private final String creativeId;
    private final String creativeAdId;
    private final Boolean conditionalAdOptOut;
    /**
     * An int here, while AdImpressionEvent keeps the VAST version as a String. Code that converts
     * between the two events must parse or format it.
     */
    private final int vastVersion;
    private final String clickThroughUrl;
    private final String linear;
    private final Boolean mediaFileCompliance;
    /**
     * Arrays and the companion list are stored by reference, with no defensive copies.
     */
    private final String[] nonComplianceReasons;
    private final MediaFile mediaFile;
    private final boolean viewable;
    private final String creativeType;
    private final String[] categories;
    private final String adMessage;
    private final List<AdCompanion> companions;
    private final String skipMessage;
    private final String skipText;
    private final String type;
    private final String universalAdIdRegistry;
    private final String universalAdIdValue;

    /**
     * Many neighbouring String and int arguments mean a reordering compiles silently. Check call
     * sites against this exact order whenever a parameter is added or moved.
     */
    public AdMetaEvent(JWPlayer player, AdClient client, String adBreakId, String adPlayId, String offset, String id, String tag, AdPosition adPosition, int adPodIndex, int indexInPod, int podCount, String adSystem, int skipOffset, AdScheduleFromEvent adSchedule, String adTitle, String description, String adId, String creativeId, String creativeAdId, Boolean conditionalAdOptOut, int vastVersion, String clickThroughUrl, String linear, Boolean mediaFileCompliance, String[] nonComplianceReasons, MediaFile mediaFile, boolean viewable, String creativeType, String[] categories, String adMessage, List<AdCompanion> companions, String skipMessage, String skipText, String type, String universalAdIdRegistry, String universalAdIdValue) {
        super(player);
        this.client = client;
        this.adBreakId = adBreakId;
        this.adPlayId = adPlayId;
        this.offset = offset;
        this.id = id;
        this.tag = tag;
        this.adPosition = adPosition;
        this.adPodIndex = adPodIndex;
        this.indexInPod = indexInPod;
        this.podCount = podCount;
        this.adSystem = adSystem;
        this.skipOffset = skipOffset;
        this.adSchedule = adSchedule;
        this.adTitle = adTitle;
        this.description = description;
        this.adId = adId;
        this.creativeId = creativeId;
        this.creativeAdId = creativeAdId;
        this.conditionalAdOptOut = conditionalAdOptOut;
        this.vastVersion = vastVersion;
        this.clickThroughUrl = clickThroughUrl;
        this.linear = linear;
        this.mediaFileCompliance = mediaFileCompliance;
        this.nonComplianceReasons = nonComplianceReasons;
        this.mediaFile = mediaFile;
        this.viewable = viewable;
        this.creativeType = creativeType;
        this.categories = categories;
        this.adMessage = adMessage;
        this.companions = companions;
        this.skipMessage = skipMessage;
        this.skipText = skipText;
        this.type = type;
        this.universalAdIdRegistry = universalAdIdRegistry;
        this.universalAdIdValue = universalAdIdValue;
    }
}
