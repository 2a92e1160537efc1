/*
 * Snapshot of the details of a single ad impression. It holds identifiers, the VAST version and
 * wrapper strings, the media file, compliance results, pod placement, verification vendors and the
 * skip offset. Every value is passed positionally to one constructor and stored as is, with no
 * checks or copies. Arrays and lists keep the caller's references. Unlike AdMetaEvent, the VAST
 * version is a String and the skip offset is a nullable Integer here.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.ads.VmapInfo;
import com.jwplayer.pub.api.media.playlists.MediaFile;

import java.util.List;

public class AdImpressionEvent extends Event {
    private final AdPosition adPosition;
    private final String adSystem;
    private final String adTitle;
    private final String adId;
    private final String clickThroughUrl;
    private final AdClient client;
    private final String creativeType;
    private final String linear;
    private final MediaFile mediaFile;
    private final String tag;
    private final String vastVersion;
    private final String wrapper;
    private final VmapInfo vmapInfo;
    private final String universalAdIdRegistry;
    private final String universalAdIdValue;
    /**
     * Boxed Boolean, so a null here means the value was not supplied, which is distinct from
     * false.
     */
    private final Boolean conditionalAdOptOut;
    /**
     * The arrays are stored by reference, so later changes by the caller show through this event.
     */
    private final String[] categories;
    private final Boolean mediaFileCompliance;
    private final String[] nonComplianceReasons;
    private final String creativeId;
    private final String creativeAdId;
    /**
     * Primitive ints, so the pod count and index cannot be null and default to nothing; the caller
     * must always supply them.
     */
    private final int adPodCount;
    private final int adPodIndex;
    private final List<VerificationVendor> adVerifications;
    private final Integer skipOffset;

    /**
     * Many of these 26 arguments share the String type. Swapping two of them compiles without
     * error, so when editing, keep the argument order matched to the assignments below.
     */
    public AdImpressionEvent(JWPlayer player, AdPosition adPosition, String adSystem, String adTitle, String adId, String clickThroughUrl, AdClient client, String creativeType, String linear, MediaFile mediaFile, String tag, String vastVersion, String wrapper, VmapInfo vmapInfo, String universalAdIdRegistry, String universalAdIdValue, Boolean conditionalAdOptOut, String[] categories, Boolean mediaFileCompliance, String[] nonComplianceReasons, String creativeId, String creativeAdId, int adPodCount, int adPodIndex, List<VerificationVendor> adVerifications, Integer skipOffset) {
        super(player);
        this.adPosition = adPosition;
        this.adSystem = adSystem;
        this.adTitle = adTitle;
        this.adId = adId;
        this.clickThroughUrl = clickThroughUrl;
        this.client = client;
        this.creativeType = creativeType;
        this.linear = linear;
        this.mediaFile = mediaFile;
        this.tag = tag;
        this.vastVersion = vastVersion;
        this.wrapper = wrapper;
        this.vmapInfo = vmapInfo;
        this.universalAdIdRegistry = universalAdIdRegistry;
        this.universalAdIdValue = universalAdIdValue;
        this.conditionalAdOptOut = conditionalAdOptOut;
        this.categories = categories;
        this.mediaFileCompliance = mediaFileCompliance;
        this.nonComplianceReasons = nonComplianceReasons;
        this.creativeId = creativeId;
        this.creativeAdId = creativeAdId;
        this.adPodCount = adPodCount;
        this.adPodIndex = adPodIndex;
        this.adVerifications = adVerifications;
        this.skipOffset = skipOffset;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public AdClient getClient() {
        return client;
    }

    public List<VerificationVendor> getAdVerifications() {
        return adVerifications;
    }

    /**
     * May return null when no offset was passed, and unboxing that null into an int throws a
     * NullPointerException.
     */
    public Integer getSkipOffset() {
        return skipOffset;
    }
}
