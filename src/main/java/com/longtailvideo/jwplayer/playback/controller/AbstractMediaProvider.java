/*
 * Gives concrete media providers shared defaults. It stores the resolved source URL and the
 * numeric stream type, converts the subclass's millisecond position and duration into the seconds
 * the JS side expects, and packs those values into tick JSON. Setter-style playback controls do
 * nothing here, and the track and quality getters return empty JSON arrays. A subclass needs to
 * supply getPosition, getDuration and getCurrentPosition, and overrides of setSource should call
 * super so that sourceUrl and mediaType are set.
 */
package com.longtailvideo.jwplayer.playback.controller;

import com.jwplayer.api.json.MediaSourceConverter;
import com.jwplayer.provider.UrlSchemeResolver;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.longtailvideo.jwplayer.media.util.MediaUtils;
import com.longtailvideo.jwplayer.state.PlayerEventSink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>this is a generic or base class for some common implementation that a media provider might
 * need.</p>
 */
public abstract class AbstractMediaProvider implements MediaProvider {

    /**
     * Numeric stream type taken from the media type string in setSource.
     */
    protected int mediaType;
    protected String providerId;
    protected final UrlSchemeResolver urlUtil;
    /**
     * Channel a provider uses to report player events; this class only stores it.
     */
    protected PlayerEventSink eventTracker;

    /**
     * Holds the URL after urlUtil resolves it, or whatever setSourceUrl writes later.
     */
    private String sourceUrl;

    /**
     * @param eventTracker        communication channel
     * @param protocolRelativeUrlUtil util for URL string transformation
     */
    public AbstractMediaProvider(
            PlayerEventSink eventTracker,
            UrlSchemeResolver protocolRelativeUrlUtil) {
        this.eventTracker = eventTracker;
        this.urlUtil = protocolRelativeUrlUtil;
    }

    /**
     * <p>Some implementations should call super.setSource(...)</p>
     *
     * @see MediaProvider#setSource(String, String, String, float, boolean, float)
     */
    @Override
    public void setSource(String url, String mediaType, String metadata, float startPosition, boolean preload, float playbackRate) {
        // The raw url is never stored; only the form resolved by urlUtil is kept.
        sourceUrl = urlUtil.resolveUrl(url);
        this.mediaType = MediaUtils.getStreamType(mediaType);
    }

    /**
     * Converts position to seconds
     * @return position in seconds
     */
    @Override
    public float getPositionJS() {
        // Milliseconds to seconds: a position of 2500 ms is reported as 2.5.
        return getPosition()/1000f;
    }

    /**
     * Converts current position to seconds
     * @return currentPosition in seconds
     */
    @Override
    public float getCurrentPositionJS() {
        return getCurrentPosition()/1000f;
    }

    /**
     * Converts duration to seconds
     * @return totalDuration in seconds
     */
    @Override
    public float getDurationJS() {
        // The cast happens before dividing so the result is floating point: 90500 ms gives 90.5.
        return (float)getDuration()/1000f;
    }

    @Override
    public boolean supports(String encodedMediaSource) {
        // True only when the JSON parses and yields a non-null MediaType. Malformed JSON prints a
        // stack trace and returns false.
        MediaType type;
        try {
            type = new MediaSourceConverter().parseJson(encodedMediaSource).getType();
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return type != null;
    }

    /**
     * @return current stream position in milliseconds
     */
    public abstract long getPosition();
    /**
     * @return total media duration in milliseconds
     */
    public abstract long getDuration();

    /**
     * @return current stream position in milliseconds
     */
    public abstract long getCurrentPosition();

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final void setSourceUrl(String url) {
        this.sourceUrl = url;
    }

    public final int getMediaType() {
        return mediaType;
    }

    /**
     * @see MediaProvider#play()
     */
    @Override
    public void play() {
    }

    /**
     * @see MediaProvider#pause()
     */
    @Override
    public void pause() {
    }

    /**
     * @see MediaProvider#stop()
     */
    @Override
    public void stop() {
    }

    /**
     * @see MediaProvider#seek(float)
     */
    @Override
    public void seek(float time) {
    }

    /**
     * @see MediaProvider#setPlaybackRate(float)
     */
    @Override
    public void setPlaybackRate(float rate) {
    }

    /**
     * @see MediaProvider#mute(boolean)
     */
    @Override
    public void mute(boolean state) {
    }

    /**
     * Not implemented
     */
    @Override
    public String getAudioTracks() {
        // An empty JSON array means no audio tracks are available.
        return "[]";
    }

    @Override
    public int getCurrentAudioTrack() {
        // Reports track 0 even when there are no tracks.
        return 0;
    }

    @Override
    public String getQualityLevels() {
        // No quality levels by default
        return "[]";
    }

    /**
     * @return always false
     */
    @Override
    public boolean isAudioFile() {
        return false;
    }

    @Override
    public String getWebTickData() {
        // Collects buffer percent and position, current time and duration, all in seconds, into
        // one JSON object for each tick.
        JSONObject tickData = new JSONObject();
        try {
            tickData.put("bufferPercent", getBufferPercentage());
            tickData.put("position", getPositionJS());
            tickData.put("currentTime", getCurrentPositionJS());
            tickData.put("duration", getDurationJS());
        } catch (JSONException e) {
            // If a put fails, the keys added before it are still returned.
            e.printStackTrace();
        }
        return tickData.toString();
    }

    @Override
    public int getBufferPercentage() {
        // Providers that do not override this report no buffering progress.
        return 0;
    }

    @Override
    public final int getTickInterval() {
        // Milliseconds between ticks, and subclasses cannot change it.
        return 100;
    }
}
