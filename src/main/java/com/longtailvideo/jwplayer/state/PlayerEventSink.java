/*
 * Receiver contract for a provider's playback events, where each method reports one kind of
 * change. Every call carries the id of the provider it came from, so a receiver can tell sources
 * apart. JsEventBridge implements it by forwarding each call to script.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;

/**
 * An interface representing an object that receives playback events and state data
 * reported by a provider.
 */
public interface PlayerEventSink {

    void startTimers(String id);

    /**
     * errorCode and storeException are plain ints; JsEventBridge forwards both unchanged.
     */
    void sendError(String id, ExceptionKey exceptionKey, int errorCode, int storeException);

    void sendMetadata(String id, String metadata);

    void sendSeekableRange(String id, double start, double end);

    void sendState(String id, PlaybackState state);

    void sendPlaybackRate(String id, float rate);

    void sendSeeking(String id);

    void sendSeeked(String id, double position);

    void sendVolume(String id, float volume);

    void sendItemLoaded(String id);

    void sendQualityLevels(String id, JSONArray qualityMeta);

    void sendQualityChanged(String id, JSONArray qualityLevels, int activeQuality);

    void sendVisualQuality(String id, boolean auto, QualityLevel qualityLevel, String reason);

    void sendAudioTracks(String id, JSONArray audioTracks, int activeAudioTrack);
}
