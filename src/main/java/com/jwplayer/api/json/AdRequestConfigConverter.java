package com.jwplayer.api.json;

import com.jwplayer.api.ads.AdRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestConfigConverter {
    public AdRequestConfig parseJson(String str) throws JSONException {
        return parseJsonString(str);
    }

    public AdRequestConfig parseJson(JSONObject jSONObject) throws JSONException {
        return parseJsonObject(jSONObject);
    }

    public JSONObject toJson(Object obj) {
        return toJson((AdRequestConfig) obj);
    }

    public JSONObject toJson(AdRequestConfig adRequestConfig) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("autoPlayAdBreaks", adRequestConfig.autoPlayAdBreaks);
            jSONObject.putOpt("language", adRequestConfig.language);
            jSONObject.putOpt("maxRedirects", adRequestConfig.maxRedirects);
            jSONObject.putOpt("playerType", adRequestConfig.playerType);
            jSONObject.putOpt("playerVersion", adRequestConfig.playerVersion);
            jSONObject.putOpt("ppid", adRequestConfig.ppid);
            jSONObject.putOpt("sessionId", adRequestConfig.sessionId);
            jSONObject.putOpt("isDebugMode", adRequestConfig.debugMode);
            jSONObject.putOpt("doesRestrictToCustomPlayer", adRequestConfig.doesRestrictToCustomPlayer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public AdRequestConfig parseJsonString(String str) throws JSONException {
        return parseJsonObject(new JSONObject(str));
    }

    public AdRequestConfig parseJsonObject(JSONObject jSONObject) throws JSONException {
        if (jSONObject == null) {
            return null;
        }
        return new AdRequestConfig(jSONObject.optString("sessionId", null), jSONObject.optString("ppid", null), jSONObject.optInt("maxRedirects", 0), jSONObject.optString("language", null), jSONObject.optBoolean("doesRestrictToCustomPlayer", false), jSONObject.optString("playerType", null), jSONObject.optString("playerVersion", null), jSONObject.optBoolean("autoPlayAdBreaks", false), jSONObject.optBoolean("isDebugMode", false));
    }
}
