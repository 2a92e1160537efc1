/*
 * Holds settings for an IMA dynamic ad insertion stream. The public constructors choose how the
 * stream is identified: by asset key alone, or by video id plus CMS id. Both delegate to the
 * private constructor, which leaves the other form's fields null.
 */
package com.jwplayer.pub.api.media.ads.dai;

import java.util.Map;

public class ImaDaiSettings {
    public enum StreamType {
        HLS,
        DASH
    }

    private final String videoId;
    private final String cmsId;
    private final String assetKey;
    private final String apiKey;
    private final StreamType streamType;
    /**
     * Not final and set by no constructor, so it stays null until setAdTagParameters is called;
     * the map is kept as passed.
     */
    private Map<String, String> adTagParameters;

    /**
     * Asset-key form: videoId and cmsId stay null.
     */
    public ImaDaiSettings(String assetKey, StreamType streamType, String apiKey) {
        this(null, null, assetKey, streamType, apiKey);
    }

    /**
     * Video form: assetKey stays null.
     */
    public ImaDaiSettings(String videoId, String cmsId, StreamType streamType, String apiKey) {
        this(videoId, cmsId, null, streamType, apiKey);
    }

    private ImaDaiSettings(String videoId, String cmsId, String assetKey, StreamType streamType, String apiKey) {
        this.videoId = videoId;
        this.cmsId = cmsId;
        this.assetKey = assetKey;
        this.streamType = streamType;
        this.apiKey = apiKey;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCmsId() {
        return cmsId;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public Map<String, String> getAdTagParameters() {
        return adTagParameters;
    }

    public void setAdTagParameters(Map<String, String> adTagParameters) {
        this.adTagParameters = adTagParameters;
    }
}
