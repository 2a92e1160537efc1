/*
 * Turns each PlayerEventSink call into one JsPlayerProxy.invokeScript call, passing the script
 * function name first and the provider id second, followed by the event data. Every argument is
 * built as script source text. Names, ids, enum names and free text are wrapped in single quotes
 * to become string literals. Numbers go through String.valueOf bare, and JSON arrays and objects
 * are passed as their JSON text, so they arrive as literals. No state is kept besides the proxy
 * and one converter for quality levels.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.api.json.QualityLevelJson;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;

/**
 * An object responsible for pushing player state updates and all other events to javascript.
 */
public final class JsEventBridge implements PlayerEventSink {

    private final JsPlayerProxy playerProxy;
    /**
     * Reused for every visualQuality event to turn a QualityLevel into a JSON object.
     */
    private final QualityLevelJson jsonConverter = new QualityLevelJson();

    public JsEventBridge(JsPlayerProxy playerProxy) {
        this.playerProxy = playerProxy;
    }

    @Override
    public final void startTimers(String providerId) {
        // For example, providerId p1 yields invokeScript("'startTimers'", "'p1'").
        playerProxy.invokeScript(String.format("'%s'", "startTimers"), String.format("'%s'", providerId));
    }

    @Override
    public final void sendError(String providerId, ExceptionKey key, int errorCode, int storeException) {
        // errorCode goes as a bare number while storeException is quoted, so a storeException of 3
        // reaches script as the string '3'.
        playerProxy.invokeScript(String.format("'%s'", "error"), String.format("'%s'", providerId), String.format("'%s'", key.name()), String.valueOf(errorCode), String.format("'%s'", String.valueOf(storeException)));
    }

    @Override
    public final void sendMetadata(String providerId, String metadata) {
        // metadata is passed without quotes, so it must already be valid script, such as JSON
        // text.
        playerProxy.invokeScript(String.format("'%s'", "metadata"), String.format("'%s'", providerId), metadata);
    }

    @Override
    public final void sendSeekableRange(String providerId, double start, double end) {
        playerProxy.invokeScript(String.format("'%s'", "seekableRangeChanged"), String.format("'%s'", providerId), String.valueOf(start), String.valueOf(end));
    }

    @Override
    public final void sendState(String providerId, PlaybackState state) {
        // PlaybackState.toString lowercases the name, so PAUSED is sent as 'paused'.
        playerProxy.invokeScript(String.format("'%s'", "state"), String.format("'%s'", providerId), String.format("'%s'", state.toString()));
    }

    @Override
    public final void sendPlaybackRate(String providerId, float playbackRate) {
        playerProxy.invokeScript(String.format("'%s'", "playbackRateChanged"), String.format("'%s'", providerId), String.valueOf(playbackRate));
    }

    @Override
    public final void sendSeeking(String providerId) {
        playerProxy.invokeScript(String.format("'%s'", "seeking"), String.format("'%s'", providerId));
    }

    @Override
    public final void sendSeeked(String providerId, double position) {
        playerProxy.invokeScript(String.format("'%s'", "seeked"), String.format("'%s'", providerId), String.valueOf(position));
    }

    @Override
    public final void sendVolume(String providerId, float volume) {
        playerProxy.invokeScript(String.format("'%s'", "volume"), String.format("'%s'", providerId), String.valueOf(volume));
    }

    @Override
    public final void sendItemLoaded(String providerId) {
        playerProxy.invokeScript(String.format("'%s'", "itemLoaded"), String.format("'%s'", providerId));
    }

    @Override
    public final void sendVisualQuality(String providerId, boolean auto, QualityLevel level, String reason) {
        // The boolean becomes one of two quoted labels telling whether the level was picked
        // automatically.
        String interactionState = auto ? "auto" : "manual";

        playerProxy.invokeScript(String.format("'%s'", "visualQuality"), String.format("'%s'", providerId), String.format("'%s'", interactionState), jsonConverter.toJson(level).toString(), String.format("'%s'", reason));
    }

    @Override
    public final void sendQualityChanged(String providerId, JSONArray qualityMeta, int activeQuality) {
        playerProxy.invokeScript(String.format("'%s'", "qualityChanged"), String.format("'%s'", providerId), qualityMeta.toString(), String.valueOf(activeQuality));
    }

    @Override
    public final void sendAudioTracks(String providerId, JSONArray audioTracksMeta, int activeTrack) {
        playerProxy.invokeScript(String.format("'%s'", "audioTracks"), String.format("'%s'", providerId), audioTracksMeta.toString(), String.valueOf(activeTrack));
    }

    @Override
    public final void sendQualityLevels(String providerId, JSONArray qualityMeta) {
        // The fourth argument is always the literal 0.
        playerProxy.invokeScript(String.format("'%s'", "qualityLevels"), String.format("'%s'", providerId), qualityMeta.toString(), "0");
    }
}
