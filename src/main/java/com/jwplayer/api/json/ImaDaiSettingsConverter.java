package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaDaiSettingsConverter {
    public Object parseJson(String str) throws JSONException {
        return parseJsonString(str);
    }

    public ImaDaiSettings parseJson(JSONObject jSONObject) throws JSONException {
        return parseJsonObject(jSONObject);
    }

    public JSONObject toJson(Object obj) {
        return toJson((ImaDaiSettings) obj);
    }

    public JSONObject toJson(ImaDaiSettings imaDaiSettings) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("videoId", imaDaiSettings.getVideoId());
            jSONObject.putOpt("cmsId", imaDaiSettings.getCmsId());
            jSONObject.putOpt("assetKey", imaDaiSettings.getAssetKey());
            jSONObject.putOpt("apiKey", imaDaiSettings.getApiKey());
            jSONObject.putOpt("streamType", imaDaiSettings.getStreamType());
            if (imaDaiSettings.getAdTagParameters() != null) {
                JSONObject jSONObject2 = new JSONObject();
                for (String key : imaDaiSettings.getAdTagParameters().keySet()) {
                    jSONObject2.put(key, imaDaiSettings.getAdTagParameters().get(key));
                }
                jSONObject.put("adTagParameters", jSONObject2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public ImaDaiSettings parseJsonString(String str) throws JSONException {
        return parseJsonObject(new JSONObject(str));
    }

    public ImaDaiSettings parseJsonObject(JSONObject jSONObject) throws JSONException {
        ImaDaiSettings.StreamType streamType;
        String optString = jSONObject.optString("videoId", null);
        String optString2 = jSONObject.optString("cmsId", null);
        String optString3 = jSONObject.optString("assetKey", null);
        String optString4 = jSONObject.optString("apiKey", null);
        String optString5 = jSONObject.optString("streamType", null);
        if (optString5 != null) {
            streamType = ImaDaiSettings.StreamType.valueOf(optString5.toUpperCase(Locale.US));
        } else {
            streamType = ImaDaiSettings.StreamType.HLS;
        }
        Map<String, String> map = null;
        if (jSONObject.has("adTagParameters")) {
            JSONObject jSONObject2 = jSONObject.getJSONObject("adTagParameters");
            HashMap hashMap = new HashMap();
            JSONArray names = jSONObject2.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String string = names.getString(i);
                hashMap.put(string, jSONObject2.getString(string));
            }
            map = hashMap;
        }
        if (optString3 != null) {
            ImaDaiSettings imaDaiSettings = new ImaDaiSettings(optString3, streamType, optString4);
            imaDaiSettings.setAdTagParameters(map);
            return imaDaiSettings;
        } else if (optString == null || optString2 == null) {
            return null;
        } else {
            ImaDaiSettings imaDaiSettings2 = new ImaDaiSettings(optString, optString2, streamType, optString4);
            imaDaiSettings2.setAdTagParameters(map);
            return imaDaiSettings2;
        }
    }
}
