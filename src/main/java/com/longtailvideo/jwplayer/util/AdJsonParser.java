/*
 * Reads ad settings from JSON objects, falling back to fixed defaults when values are missing or
 * unknown.
 */
package com.longtailvideo.jwplayer.util;

import android.text.TextUtils;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdJsonParser
{
  public static final AdClient DEFAULT_CLIENT = AdClient.VAST;
  public static final AdPosition DEFAULT_POSITION = AdPosition.UNKNOWN;
  public static final AdCompanionType DEFAULT_COMPANION_TYPE = AdCompanionType.HTML;

  public static AdClient parseClient(JSONObject adJson)
  {
    // optString returns "" for a missing key, so a missing or empty client both give VAST.
    String client = adJson.optString("client");
    if (TextUtils.isEmpty(client)) {
      return DEFAULT_CLIENT;
    }
    return AdClient.valueByName(client);
  }

  public static AdPosition parsePosition(JSONObject adJson)
  {
    // For {"offset":"post"} the offset text is used; {} has no adposition key and gives PRE;
    // {"adposition":""} with no offset gives UNKNOWN.
    String position = adJson.optString("adposition");
    if (position.isEmpty()) {
      position = adJson.optString("offset");
    }
    if ((position.isEmpty()) && (!adJson.has("adposition"))) {
      return AdPosition.PRE;
    }
    if (position.isEmpty()) {
      return DEFAULT_POSITION;
    }
    return AdPosition.fromString(position);
  }

  public static AdCompanionType parseCompanionType(JSONObject adJson)
  {
    String json = adJson.optString("type");

    try
    {
      // The value is upper-cased with Locale.US so its letter case in the JSON does not matter. A
      // missing type becomes "", which valueOf rejects, and the method returns HTML.
      return AdCompanionType.valueOf(json.toUpperCase(Locale.US));
    } catch (IllegalArgumentException iae) {}
    return DEFAULT_COMPANION_TYPE;
  }

  public static Integer optInteger(JSONObject jsonObject, String name, Integer defaultValue)
    throws JSONException
  {
    // org.json's get throws JSONException for a missing key. Only a value stored as Integer is
    // returned, so 5.0 or "5" gives defaultValue.
    if ((jsonObject.get(name) instanceof Integer)) {
      return Integer.valueOf(jsonObject.getInt(name));
    }
    return defaultValue;
  }
}
