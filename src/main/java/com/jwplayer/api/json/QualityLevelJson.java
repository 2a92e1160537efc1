/*
 * Converts QualityLevel objects to and from org.json form, either one at a time or as lists.
 * Serialising and parsing use the same six PARAM_ keys, so output from toJson parses back into an
 * equivalent level, with the track index stored under "index". The Object-typed parseJson and
 * toJson overloads only delegate to the typed methods, and the list methods loop over the
 * single-item ones.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json adapter for QualityLevel.
 */
public class QualityLevelJson {

    /**
     * Both toJson and parseQualityLevel use these keys, so changing one changes the format in both
     * directions at once.
     */
    public static final String PARAM_LABEL = "label";
    public static final String PARAM_BITRATE = "bitrate";
    public static final String PARAM_HEIGHT = "height";
    public static final String PARAM_WIDTH = "width";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_PLAYLIST_POSITION = "playlistPosition";


    public Object parseJson(String source) throws JSONException {
        return parseQualityLevel(source);
    }

    public Object parseJson(JSONObject source) throws JSONException {
        return parseQualityLevel(source);
    }

    public JSONObject toJson(Object level) {
        // The cast throws ClassCastException for anything that is not a QualityLevel, while null
        // passes through and yields null.
        return toJson((QualityLevel) level);
    }

    public JSONObject toJson(QualityLevel level) {
        if (level == null) {
            return null;
        }

        JSONObject obj = new JSONObject();
        try {
            // putOpt leaves out a key whose value is null, so if getLabel returns null the output
            // has no "label" entry.
            obj.putOpt(PARAM_LABEL, level.getLabel());
            obj.putOpt(PARAM_BITRATE, level.getBitrate());
            obj.putOpt(PARAM_HEIGHT, level.getHeight());
            obj.putOpt(PARAM_WIDTH, level.getWidth());
            obj.putOpt(PARAM_INDEX, level.getTrackIndex());
            obj.putOpt(PARAM_PLAYLIST_POSITION, level.getPlaylistPosition());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public QualityLevel parseQualityLevel(String source) throws JSONException {
        if (source == null) {
            return null;
        }

        return parseQualityLevel(new JSONObject(source));
    }

    public QualityLevel parseQualityLevel(JSONObject source) throws JSONException {
        if (source == null) {
            return null;
        }

        // Missing keys fall back to defaults: "" for the label and -1 for every number. For
        // {"bitrate":800} this builds bitrate 800, width, height, index and position all -1, and
        // label "".
        String label = source.optString(PARAM_LABEL);
        int bitrate = source.optInt(PARAM_BITRATE, -1);
        int width = source.optInt(PARAM_WIDTH, -1);
        int height = source.optInt(PARAM_HEIGHT, -1);
        int index = source.optInt(PARAM_INDEX, -1);
        int position = source.optInt(PARAM_PLAYLIST_POSITION, -1);

        return new QualityLevel.Builder().bitrate(bitrate)
                                         .height(height)
                                         .width(width)
                                         .trackIndex(index)
                                         .playlistPosition(position)
                                         .label(label)
                                         .build();
    }

    public List<QualityLevel> listFromJson(String source) throws JSONException {
        if (source == null) {
            return null;
        }

        JSONArray jarray = new JSONArray(source);
        return listFromJson(jarray);
    }

    public List<QualityLevel> listFromJson(JSONArray source) throws JSONException {
        if (source == null) {
            return null;
        }
        List<QualityLevel> list = new ArrayList<>();
        for (int i = 0; i < source.length(); i++) {
            // getJSONObject throws JSONException if an element is not an object, so one bad entry
            // fails the whole list.
            list.add(parseQualityLevel(source.getJSONObject(i)));
        }
        return list;
    }

    public JSONArray toJsonArray(List<QualityLevel> sourceList) {
        if (sourceList == null) {
            return null;
        }

        JSONArray array = new JSONArray();
        for (QualityLevel level : sourceList) {
            // Each element goes through toJson, and the array keeps the list's order.
            array.put(toJson(level));
        }
        return array;
    }

}
