/*
 * Wraps caption data in JSON and calls the web player's trigger function with it through the
 * JavaScript executor. Both events carry the current track index, and one also carries the track
 * list.
 */
package com.longtailvideo.jwplayer.state.trigger;

import com.jwplayer.api.json.CaptionJsonHelper;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.state.JavascriptExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Tells the web player which caption tracks the native player found and which one is current.
 */
public final class CaptionsWebTrigger {
    public final JavascriptExecutor executor;
    private final CaptionJsonHelper captionJsonHelper;

    public CaptionsWebTrigger(JavascriptExecutor executor, CaptionJsonHelper captionJsonHelper) {
        this.executor = executor;
        this.captionJsonHelper = captionJsonHelper;
    }

    public void sendTracks(List<Caption> captions, int currentTrack) {
        JSONObject json = new JSONObject();
        // If building the JSON fails, the error is printed and the event is still sent with
        // whatever fields were already added.
        try {
            json.put("tracks", captionJsonHelper.listToJson(captions));
            json.put("currentTrack", currentTrack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trigger("subtitlesTracks", json);
    }

    public void onCaptionsChanged(int currentTrack) {
        JSONObject json = new JSONObject();
        try {
            json.put("currentTrack", currentTrack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trigger("subtitlesTrackChanged", json);
    }

    private void trigger(String event, JSONObject json) {
        // With track 2 this runs "playerInstance.trigger('subtitlesTrackChanged',
        // {"currentTrack":2});". Two format passes give the same result as one.
        executor.execute(String.format("playerInstance.%s", String.format("trigger('%s', %s);", event, json.toString())), true, true);
    }
}
