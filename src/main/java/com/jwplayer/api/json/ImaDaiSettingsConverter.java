/*
 * Converts IMA DAI stream settings between ImaDaiSettings and JSON. parseJsonObject chooses
 * between two ImaDaiSettings constructors. One is keyed by assetKey; the other needs both videoId
 * and cmsId. It returns null when neither can be built. toJson writes the same keys and stores ad
 * tag parameters as a nested object of strings.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaDaiSettingsConverter {
    /**
     * Declared as Object, but the value is an ImaDaiSettings or null, unless parsing throws.
     */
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
                JSONObject adTagParameters = new JSONObject();
                for (String key : imaDaiSettings.getAdTagParameters().keySet()) {
                    // Copies each ad tag parameter entry into its own JSON object under the same
                    // key.
                    adTagParameters.put(key, imaDaiSettings.getAdTagParameters().get(key));
                }
                jSONObject.put("adTagParameters", adTagParameters);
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
        String videoId = jSONObject.optString("videoId", null);
        String cmsId = jSONObject.optString("cmsId", null);
        String assetKey = jSONObject.optString("assetKey", null);
        String apiKey = jSONObject.optString("apiKey", null);
        String streamTypeName = jSONObject.optString("streamType", null);
        if (streamTypeName != null) {
            // Upper-cases with Locale.US so that, for example, "hls" maps to HLS whatever the
            // device locale is; an unknown name makes valueOf throw IllegalArgumentException.
            streamType = ImaDaiSettings.StreamType.valueOf(streamTypeName.toUpperCase(Locale.US));
        } else {
            // A missing streamType defaults to HLS.
            streamType = ImaDaiSettings.StreamType.HLS;
        }
        Map<String, String> map = null;
        if (jSONObject.has("adTagParameters")) {
            JSONObject adTagParameters = jSONObject.getJSONObject("adTagParameters");
            HashMap hashMap = new HashMap();
            JSONArray names = adTagParameters.names();
            // names() returns null for an empty object, and the loop condition guards against
            // that.
            for (int i = 0; names != null && i < names.length(); i++) {
                String key = names.getString(i);
                // getString turns non-string values into text, so a number 5 is stored as "5".
                hashMap.put(key, adTagParameters.getString(key));
            }
            map = hashMap;
        }
        // assetKey takes priority: when it is present, videoId and cmsId are ignored even if they
        // are set.
        if (assetKey != null) {
            ImaDaiSettings imaDaiSettings = new ImaDaiSettings(assetKey, streamType, apiKey);
            imaDaiSettings.setAdTagParameters(map);
            return imaDaiSettings;
        } else if (videoId == null || cmsId == null) {
            return null;
        } else {
            ImaDaiSettings imaDaiSettings2 = new ImaDaiSettings(videoId, cmsId, streamType, apiKey);
            imaDaiSettings2.setAdTagParameters(map);
            return imaDaiSettings2;
        }
    }
}
