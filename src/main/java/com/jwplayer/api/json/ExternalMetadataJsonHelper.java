/*
 * Converts external metadata entries, each an integer id with start and end times, to and from
 * JSON. Parsing requires the id and start time, while the end time is optional. The list methods
 * apply the single-entry methods to each element and return null for null input.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalMetadataJsonHelper {
    public static final String PARAM_ID = "id";
    public static final String PARAM_START_TIME = "startTime";
    public static final String PARAM_END_TIME = "endTime";

    public JSONObject toJson(ExternalMetadata externalMetadata) {
        if (externalMetadata == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips only null values, so numeric times are always written unless the
            // getters return null objects.
            jsonObject.putOpt(PARAM_START_TIME, externalMetadata.getStartTime());
            jsonObject.putOpt(PARAM_ID, externalMetadata.getId());
            jsonObject.putOpt(PARAM_END_TIME, externalMetadata.getEndTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONArray toJsonArray(List<ExternalMetadata> externalMetadataList) {
        if (externalMetadataList == null) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (ExternalMetadata ExternalMetadata : externalMetadataList) {
            jsonArray.put(toJson(ExternalMetadata));
        }

        return jsonArray;
    }

    public ExternalMetadata parseJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        return parseJson(new JSONObject(json));
    }

    public ExternalMetadata parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // getInt and getDouble throw JSONException when "id" or "startTime" is missing or not
        // numeric, so a parse fails outright without either one.
        int id = json.getInt(PARAM_ID);
        double startTime = json.getDouble(PARAM_START_TIME);
        // optDouble without a fallback gives NaN for a missing "endTime", so an open-ended entry
        // carries NaN rather than 0.
        double endTime = json.optDouble(PARAM_END_TIME);
        return new ExternalMetadata(id, startTime, endTime);
    }

    public List<ExternalMetadata> listFromJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        return listFromJson(new JSONArray(json));
    }

    /**
     * Unlike the caption and cue-marker helpers, one bad element throws and aborts the whole list.
     */
    public List<ExternalMetadata> listFromJson(JSONArray json) throws JSONException {
        if (json == null) {
            return null;
        }
        List<ExternalMetadata> externalMetadataList = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            ExternalMetadata ExternalMetadata = parseJson(json.getJSONObject(i));
            externalMetadataList.add(ExternalMetadata);
        }
        return externalMetadataList;
    }
}
