/*
 * Converts caption tracks to and from JSON. When parsing, an id is preferred over the file as the
 * track's file value, and the kind is matched against CaptionType names without regard to case.
 * The list parser accepts either an object holding a "tracks" array or a bare array, and it skips
 * entries it cannot parse.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptionJsonHelper {
  public static final String PARAM_FILE = "file";
  public static final String PARAM_ID = "id";
  public static final String PARAM_LABEL = "label";
  public static final String PARAM_DEFAULT = "default";
  public static final String PARAM_KIND = "kind";
  public static final String PARAM_TRACKS = "tracks";

  public JSONObject toJson(Caption caption) {
    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.putOpt(PARAM_FILE, caption.getFile());
      // The kind is written in lower case; parseJson upper-cases it again, so a written kind
      // round-trips to the same enum constant.
      jsonObject.putOpt(PARAM_KIND, caption.getKind().toString().toLowerCase(Locale.US));
      jsonObject.putOpt(PARAM_LABEL, caption.getLabel());
      jsonObject.putOpt(PARAM_DEFAULT, caption.isDefault());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  public Caption parseJson(String json) throws JSONException {
    return parseJson(new JSONObject(json));
  }

  /**
   * Throws only for a "kind" that is not a string; every other key is optional.
   */
  public Caption parseJson(JSONObject json) throws JSONException {
    String id = json.optString(PARAM_ID, null);
    // Without an id, the file is used instead
    if (id == null) {
        // The chosen id, or the file as a fallback, is passed to the builder's file() setter, so
        // the parsed caption has no separate id value.
        id = json.optString(PARAM_FILE, null);
    }

    CaptionType kind = null;
    if (json.has(PARAM_KIND)) {
      String kindName = json.getString(PARAM_KIND).toUpperCase(Locale.US);
      // Names are compared before valueOf is called, so an unknown kind leaves kind null instead
      // of throwing IllegalArgumentException.
      for (CaptionType captionType : CaptionType.values()) {
        if (captionType.name().equals(kindName)) {
          kind = CaptionType.valueOf(kindName);
          break;
        }
      }
    }
    String label = json.optString(PARAM_LABEL, null);
    boolean isDefault = json.optBoolean(PARAM_DEFAULT, false);

    return new Caption.Builder().file(id).kind(kind).label(label).isDefault(isDefault).build();
  }

  /**
   * Returns null when the text is neither a JSON object nor a JSON array, and also when it is an
   * object without a "tracks" array.
   */
  public List<Caption> listFromJson(String json) {
    JSONObject jsonObject = null;
    JSONArray jsonArray= null;

    try {
      jsonObject = new JSONObject(json);
      jsonArray = jsonObject.optJSONArray(PARAM_TRACKS);
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
    // jsonObject is still null only when the object parse failed. An object without "tracks" does
    // not fall through to the array attempt.
    if (jsonObject == null) {
      try {
        // Not an object, so try the input as a plain array
        jsonArray = new JSONArray(json);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return listFromJson(jsonArray);
  }

   /**
    * Returns null for a null array. Otherwise each entry is parsed on its own, and any entry that
    * throws is printed and left out.
    */
   public List<Caption> listFromJson(JSONArray json) {
    List<Caption> captionList = null;

    if (json != null) {
      captionList = new ArrayList<>();

      for (int i = 0; i < json.length(); i++) {
        try {
          captionList.add(parseJson(json.getJSONObject(i)));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return captionList;
  }

  public JSONArray listToJson(List<Caption> captions) {
    if (captions == null) {
      return null;
    }
    JSONArray jsonArray = new JSONArray();
    for (Caption caption : captions) {
      jsonArray.put(toJson(caption));
    }
    return jsonArray;
  }

}
