/*
 * Parses AdScheduleFromEvent objects from JSON; there is no method to write them back. item,
 * breakid, tags and offset are all required: a missing or mistyped key gives null, as a schedule
 * that isn't there does, so the caller gets null instead of an exception or a partial schedule.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.events.AdScheduleFromEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdScheduleJson {
    public static final String PARAM_BREAK_ID = "breakid";
    public static final String PARAM_OFFSET   = "offset";
    public static final String PARAM_ITEM     = "item";
    public static final String PARAM_TAGS     = "tags";

    public AdScheduleJson() {
    }

    public Object parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public AdScheduleFromEvent parseJson(JSONObject json) throws JSONException {
        return parseJsonObject(json);
    }

    /**
     * Deserializes a JSONObject from String representation to an {@link AdScheduleFromEvent}
     * @param jsonString the JSON string representation of the JSONObject
     * @return an {@link AdScheduleFromEvent} instance
     * @throws JSONException A parse exception
     */
    public AdScheduleFromEvent parseJsonString(String jsonString) throws JSONException {
        // A null string gives null; an invalid JSON string still throws from the JSONObject
        // constructor.
        if (jsonString == null) {
            return null;
        }
        final JSONObject jsonObject = new JSONObject(jsonString);
        return parseJsonObject(jsonObject);
    }

    /**
     * Deserializes a JSONObject to an {@link AdScheduleFromEvent}
     * @param jsonObject A JSONObject
     * @return an {@link AdScheduleFromEvent} instance
     * @throws JSONException A parse exception
     */
    public AdScheduleFromEvent parseJsonObject(JSONObject jsonObject) throws JSONException {
        String id = "";
        int item = -1;
        String offset = "";
        ArrayList<String> tags = new ArrayList<>();

        try {
            item = jsonObject.getInt(PARAM_ITEM);
            id = jsonObject.getString(PARAM_BREAK_ID);
            JSONArray encodedTags = jsonObject.getJSONArray(PARAM_TAGS);
            offset = jsonObject.getString(PARAM_OFFSET);
            for (int index = 0; index < encodedTags.length(); index++) {
                tags.add(encodedTags.getString(index));
            }
        } catch (JSONException e) {
            // As in AdEventParser.parseAdSchedule, a schedule without one of its keys is none.
            e.printStackTrace();
            return null;
        }
        return new AdScheduleFromEvent(item, id, tags, offset);
    }
}
