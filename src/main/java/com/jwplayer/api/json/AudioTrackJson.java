/*
 * Converts audio tracks to and from JSON objects and arrays. The list methods call the
 * single-track methods for each element, and every method returns null for null input.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioTrackJson {
    public static final String PARAM_NAME = "name";
    public static final String PARAM_LANGUAGE = "language";
    public static final String PARAM_GROUP_ID = "groupid";
    public static final String PARAM_IS_DEFAULT_TRACK = "defaulttrack";
    public static final String PARAM_IS_AUTO_SELECT = "autoselect";

    public JSONObject toJson(AudioTrack audioTrack) {
        if (audioTrack == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(PARAM_NAME, audioTrack.getName());
            jsonObject.putOpt(PARAM_LANGUAGE, audioTrack.getLanguage());
            jsonObject.putOpt(PARAM_GROUP_ID, audioTrack.getGroupId());
            // Boolean values are never null, so both flags are always written, even when false.
            jsonObject.putOpt(PARAM_IS_DEFAULT_TRACK, audioTrack.isDefaultTrack());
            jsonObject.putOpt(PARAM_IS_AUTO_SELECT, audioTrack.isAutoSelect());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A null element in the list becomes a null result from toJson, which is then appended to the
     * array.
     */
    public JSONArray toJsonArray(List<AudioTrack> audioTrackList) {
        if (audioTrackList == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();

        for (AudioTrack audioTrack: audioTrackList) {
            jsonArray.put(toJson(audioTrack));
        }
        return jsonArray;
    }

    public AudioTrack parseJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        return parseJson(new JSONObject(json));
    }

    public AudioTrack parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // Without a fallback, optString returns an empty string for a missing key, so name,
        // language and group id are never null.
        String name = json.optString(PARAM_NAME);
        String language = json.optString(PARAM_LANGUAGE);
        String groupId = json.optString(PARAM_GROUP_ID);
        boolean isDefaultTrack = json.optBoolean(PARAM_IS_DEFAULT_TRACK, false);
        boolean isAutoSelect = json.optBoolean(PARAM_IS_AUTO_SELECT, false);
        return new AudioTrack(name, language, groupId, isDefaultTrack, isAutoSelect );
    }

    public List<AudioTrack> listFromJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        return listFromJson(new JSONArray(json));
    }

    /**
     * A single element that is not an object makes getJSONObject throw, which aborts the whole
     * list rather than skipping that element.
     */
    public List<AudioTrack> listFromJson(JSONArray json) throws JSONException {
        if (json == null) {
            return null;
        }
        List<AudioTrack> audioTracks = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            AudioTrack audioTrack = parseJson(json.getJSONObject(i));
            audioTracks.add(audioTrack);
        }
        return audioTracks;
    }
}
