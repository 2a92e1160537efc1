/*
 * Converts VmapInfo to and from JSON under four keys, reading and writing its fields directly.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.VmapInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json adapter for VmapInfo.
 */
public class VmapInfoJson {

    public static final String PARAM_ID = "id";
    public static final String PARAM_ITEM = "item";
    public static final String PARAM_BREAK_ID = "breakid";
    public static final String PARAM_TIME_OFF_SET = "timeoffset";


    public Object parseJson(String source) throws JSONException {
        return parseVmapInfo(source);
    }

    public VmapInfo parseJson(JSONObject source) throws JSONException {
        return parseVmapInfo(source);
    }

    public JSONObject toJson(Object info) {
        return toJson((VmapInfo) info);
    }

    public JSONObject toJson(VmapInfo info) {
        // The info must be non-null, and putOpt omits a null id or item.
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(PARAM_ID, info.mId);
            obj.putOpt(PARAM_ITEM, info.mItem);
            obj.putOpt(PARAM_BREAK_ID, info.mBreakId);
            obj.putOpt(PARAM_TIME_OFF_SET, info.mTimeOffset);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public VmapInfo parseVmapInfo(String source) throws JSONException {
        return parseVmapInfo(new JSONObject(source));
    }

    public VmapInfo parseVmapInfo(JSONObject source) throws JSONException {
        // id and item are optional: a missing id stays null, and item is read only when present,
        // so getInt still throws if the key holds a non-numeric value.
        String id = source.optString(PARAM_ID, null);
        Integer item = null;
        if (source.has(PARAM_ITEM)) {
            item = source.getInt(PARAM_ITEM);
        }
        // breakid and timeoffset are required. getString throws JSONException when either is
        // absent, so parsing fails rather than building a partial VmapInfo.
        String breakId = source.getString(PARAM_BREAK_ID);
        String timeOffSet = source.getString(PARAM_TIME_OFF_SET);

        return new VmapInfo(id, item, breakId, timeOffSet);
    }

}
