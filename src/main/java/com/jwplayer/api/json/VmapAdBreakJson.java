/*
 * Converts VmapAdBreak objects to and from JSON, with the nested VmapInfo handled by VmapInfoJson.
 * Its list parsing is more lenient than AdBreakJsonHelper's. The list methods never return null: a
 * missing array gives an empty list, and an element that fails to parse is skipped with its stack
 * trace printed. The string form of the list expects a wrapper object whose "adbreaks" key holds
 * the array.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import com.jwplayer.pub.api.media.ads.VmapInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal helper class for encoding/decoding VmapAdBreaks.
 */
public class VmapAdBreakJson {

    public static final String PARAM_TYPE = "type";
    public static final String PARAM_OFFSET = "offset";
    public static final String PARAM_VMAP = "vmap";
    public static final String PARAM_AD_BREAKS = "adbreaks";

    public Object parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public Object parseJson(JSONObject json) throws JSONException {
        return parseJsonObject(json);
    }

    public JSONObject toJson(Object vmapAdBreak) {
        return toJson((VmapAdBreak)vmapAdBreak);
    }

    /**
     * Deserializes an Array of JSONObjects to VmapAdBreak's
     * @param jsonArray A JSONArray of JSONObjects
     * @return A List of VmapAdBreaks an instances
     */
    public List<VmapAdBreak> listFromJson(JSONArray jsonArray){
        List<VmapAdBreak> adBreakList = new ArrayList<>();
        // Null input gives an empty list, not null, so callers can iterate the result without a
        // check.
        if (jsonArray == null) {
            return adBreakList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                adBreakList.add(parseJsonObject(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adBreakList;
    }

    public List<VmapAdBreak> listFromJson(String jsonString){
        JSONArray array = null;
        try {
            JSONObject obj = new JSONObject(jsonString);
            // optJSONArray yields null if the key is missing or not an array, and
            // listFromJson(JSONArray) then returns an empty list.
            array = obj.optJSONArray(PARAM_AD_BREAKS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listFromJson(array);
    }

    public VmapAdBreak parseJsonObject(JSONObject jsonObject) throws JSONException{
        // optString with a null fallback, so a missing type or offset becomes null instead of an
        // empty string.
        String type = jsonObject.optString(PARAM_TYPE, null);
        String offset = jsonObject.optString(PARAM_OFFSET, null);
        VmapInfo vmapInfo = null;
        if (jsonObject.has(PARAM_VMAP)) {
            VmapInfoJson helper = new VmapInfoJson();
            // The vmap value is read as a string and parsed again by VmapInfoJson, which throws
            // JSONException if that string is not a JSON object.
            vmapInfo = helper.parseVmapInfo(jsonObject.getString(PARAM_VMAP));
        }
        return new VmapAdBreak(type, offset, vmapInfo);
    }

    public VmapAdBreak parseJsonString(String jsonString) throws JSONException {
        return parseJsonObject(new JSONObject(jsonString));
    }

    public JSONObject toJson(VmapAdBreak vmapAdBreak) {
        JSONObject json = new JSONObject();
        try {
            // Reads the break's fields directly; putOpt omits them when they are null.
            json.putOpt(PARAM_TYPE, vmapAdBreak.mType);
            json.putOpt(PARAM_OFFSET, vmapAdBreak.mOffset);
            if (vmapAdBreak.mVmapInfo != null) {
                VmapInfoJson helper = new VmapInfoJson();
                json.put(PARAM_VMAP, helper.toJson(vmapAdBreak.mVmapInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
