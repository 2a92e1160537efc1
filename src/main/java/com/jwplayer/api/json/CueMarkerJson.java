/*
 * Converts cue markers (a begin time, an optional end time, text and a cue type) to and from JSON.
 * The list methods reuse the single-marker methods, and they skip markers that fail to parse
 * rather than failing the whole list.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CueMarkerJson {
  public static final String PARAM_BEGIN = "begin";
  public static final String PARAM_END = "end";
  public static final String PARAM_TEXT = "text";
  public static final String PARAM_CUE_TYPE = "cueType";

  public JSONObject toJson(CueMarker cueMarker) {
    if (cueMarker == null) { return null; }
    JSONObject configObject = new JSONObject();

    try {
      // The begin time is written with put rather than putOpt, so it is always expected to be
      // present. The other three values are left out when null.
      configObject.put(PARAM_BEGIN, cueMarker.getBegin());
      configObject.putOpt(PARAM_END, cueMarker.getEnd());
      configObject.putOpt(PARAM_TEXT, cueMarker.getText());
      configObject.putOpt(PARAM_CUE_TYPE, cueMarker.getCueType());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return configObject;
  }

  public CueMarker parseJson(String json) throws JSONException {
    if (json == null) { return null; }
    return parseJson(new JSONObject(json));
  }

  public CueMarker parseJson(JSONObject json) throws JSONException {
    if (json == null) { return null; }

    // A missing "begin" becomes an empty string, not null.
    String begin = json.optString(PARAM_BEGIN);
    String end = null;
    // End stays null when the key is absent. When the key is present it is read as a string, so a
    // numeric end such as 12.5 becomes "12.5".
    if (json.has(PARAM_END)) {
      end = json.optString(PARAM_END);
    }
    String text = json.optString(PARAM_TEXT, null);
    String cueType = json.optString(PARAM_CUE_TYPE, null);

    return new CueMarker(begin, end, text, cueType);
  }

  /**
   * Malformed JSON is printed and treated as a null array, so the result is null rather than an
   * exception.
   */
  public List<CueMarker> listFromJson(String json)  {
    if (json == null) { return null; }
    JSONArray jsonArray = null;
    try {
      jsonArray = new JSONArray(json);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return listFromJson(jsonArray);
  }

  /**
   * Elements that are not objects are printed and skipped, so the result may be shorter than the
   * input array.
   */
  public List<CueMarker> listFromJson(JSONArray jsonArray) {
    if (jsonArray == null) { return null; }
    List<CueMarker> cueMarkerList = new ArrayList<>();

    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        CueMarker cueMarker = parseJson(jsonArray.getJSONObject(i));
        cueMarkerList.add(cueMarker);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return cueMarkerList;
  }

  public JSONArray toJsonArray(List<CueMarker> cueMarkers) {
    if (cueMarkers == null) { return null; }

    JSONArray jsonArray = new JSONArray();
    for (CueMarker cueMarker: cueMarkers) {
      jsonArray.put(toJson(cueMarker));
    }
    return jsonArray;
  }
}
