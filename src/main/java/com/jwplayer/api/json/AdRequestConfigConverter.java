/*
 * Converts ad request settings between AdRequestConfig objects and JSON. Both parse entry points
 * end in parseJsonObject, which reads nine keys and supplies a default for each one that is
 * missing. toJson writes the same nine keys back, so a config survives a round trip only while the
 * key names on both sides stay in step.
 */
package com.jwplayer.api.json;

import com.jwplayer.api.ads.AdRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestConfigConverter {
    public AdRequestConfig parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public AdRequestConfig parseJson(JSONObject json) throws JSONException {
        return parseJsonObject(json);
    }

    /**
     * Casts without a check, so passing any other type throws ClassCastException.
     */
    public JSONObject toJson(Object config) {
        return toJson((AdRequestConfig) config);
    }

    public JSONObject toJson(AdRequestConfig adRequestConfig) {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset string fields are left out of the output instead
            // of being written as JSON null.
            json.putOpt("autoPlayAdBreaks", adRequestConfig.autoPlayAdBreaks);
            json.putOpt("language", adRequestConfig.language);
            json.putOpt("maxRedirects", adRequestConfig.maxRedirects);
            json.putOpt("playerType", adRequestConfig.playerType);
            json.putOpt("playerVersion", adRequestConfig.playerVersion);
            json.putOpt("ppid", adRequestConfig.ppid);
            json.putOpt("sessionId", adRequestConfig.sessionId);
            // The debug flag is stored under "isDebugMode", the same key parseJsonObject reads.
            json.putOpt("isDebugMode", adRequestConfig.debugMode);
            json.putOpt("doesRestrictToCustomPlayer", adRequestConfig.doesRestrictToCustomPlayer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public AdRequestConfig parseJsonString(String json) throws JSONException {
        return parseJsonObject(new JSONObject(json));
    }

    public AdRequestConfig parseJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // Missing keys fall back to null strings, zero redirects and false flags; the
        // constructor's argument order differs from the order toJson writes them in.
        return new AdRequestConfig(json.optString("sessionId", null), json.optString("ppid", null), json.optInt("maxRedirects", 0), json.optString("language", null), json.optBoolean("doesRestrictToCustomPlayer", false), json.optString("playerType", null), json.optString("playerVersion", null), json.optBoolean("autoPlayAdBreaks", false), json.optBoolean("isDebugMode", false));
    }
}
