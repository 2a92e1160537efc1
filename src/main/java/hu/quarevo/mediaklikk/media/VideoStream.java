/*
 * Immutable description of what the player should load: stream and DRM URLs plus an optional
 * subtitle URL, or a geoblocked marker. Instances come only from the two factory methods, each of
 * which picks one private constructor.
 */
package hu.quarevo.mediaklikk.media;

import hu.quarevo.mediaklikk.api_23.model.StreamUrlResponse;

public class VideoStream {
    public final String url;
    public final String drmCertUrl;
    public final String drmProxyUrl;
    public final String subtitleUrl;

    public final boolean blockedContent;

    private VideoStream(String url, String drmCertUrl, String drmProxyUrl, String subtitleUrl) {
        this.url = url;
        this.drmCertUrl = drmCertUrl;
        this.drmProxyUrl = drmProxyUrl;
        this.subtitleUrl = subtitleUrl;

        blockedContent = false;
    }

    /**
     * Geoblock marker: every URL is null, and blockedContent is what tells it apart from a real
     * stream.
     */
    private VideoStream() {
        this.url = null;
        this.drmCertUrl = null;
        this.drmProxyUrl = null;
        this.subtitleUrl = null;

        blockedContent = true;
    }

    public static VideoStream getForStream(StreamUrlResponse streamUrlResponse, String subtitleUrl) {
        return new VideoStream(streamUrlResponse.getUrl(), streamUrlResponse.getDrmCertUrl(), streamUrlResponse.getDrmProxyUrl(), subtitleUrl);
    }

    public static VideoStream getForGeoblock() {
        return new VideoStream();
    }

}
