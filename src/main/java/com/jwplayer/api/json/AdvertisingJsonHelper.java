/*
 * Converts the advertising section of a player configuration between JSON and one of five config
 * types (VAST, VMAP, IMA ad tag, IMA scheduled, IMA DAI), and back again. parseJson chooses the
 * type from the "client" value and from whether the ad is given as a single tag or as a schedule.
 * It fills each builder with VAST, OMID and skip settings through two helper methods. Nested
 * values such as ad breaks, ad rules and IMA settings are handed to the four injected converters.
 * toJson reverses this by checking the runtime type of the config and writing only the values that
 * are set.
 */
package com.jwplayer.api.json;

import com.jwplayer.api.ads.ImaAdTagConfig;
import com.jwplayer.api.ads.ImaDaiConfig;
import com.jwplayer.api.ads.ImaScheduledConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithBasicCustomizations;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisingJsonHelper {
  public static final String PARAM_ALLOWED_OMID_VENDORS = "allowedOmidVendors";
  public static final String OMID_SUPPORT_DEFAULT_VALUE = "disabled";
  /**
   * The four converters are supplied by the caller and are used in both directions, so each must
   * be able to both parse and write its own sub-object.
   */
  private final ImaDaiSettingsConverter imaDaiSettingsJsonHelper;
  private final AdRequestConfigConverter imaSdkSettingsJsonHelper;
  private final AdBreakJsonHelper adBreakJsonHelper;
  private final AdRulesJson adRulesJsonHelper;

  public AdvertisingJsonHelper(ImaDaiSettingsConverter imaDaiSettingsJsonHelper,
      AdRequestConfigConverter imaSdkSettingsJsonHelper, AdBreakJsonHelper adBreakJsonHelper,
      AdRulesJson adRulesJsonHelper) {
    this.imaDaiSettingsJsonHelper = imaDaiSettingsJsonHelper;
    this.imaSdkSettingsJsonHelper = imaSdkSettingsJsonHelper;
    this.adBreakJsonHelper = adBreakJsonHelper;
    this.adRulesJsonHelper = adRulesJsonHelper;
  }

  /**
   * Malformed JSON text throws JSONException from the JSONObject constructor before any field is
   * read.
   */
  public AdvertisingConfig parseJson(String json) throws JSONException {
    JSONObject jsonObject = new JSONObject(json);
    return parseJson(jsonObject);
  }

  /**
   * Returns null when the client name is rejected; otherwise returns a config built from the
   * matching branch. Wrong-typed values, such as a non-number "skipoffset", throw JSONException.
   */
  public AdvertisingConfig parseJson(JSONObject json) throws JSONException {
    AdvertisingConfig adConfig;
    // Stays null, so a VAST or IMA config without a "schedule" key is built with a null schedule
    // rather than an empty list.
    List<AdBreak> adBreakList = null;

    String client = json.optString("client", null);
    // True when the ad is a single tag: either "tag" is present or "schedule" is a string rather
    // than an array or object. For example, {"client":"vast","schedule":"x.xml"} sets this to true
    // and produces a VMAP config.
    boolean isAdScheduledInJW = json.has("tag")
        || (json.has("schedule") && json.get("schedule") instanceof String);

    AdClient adClient;
    try {
      adClient = AdClient.valueByName(client);
    } catch (IllegalArgumentException e) {
      // A client name that valueByName rejects makes the whole parse return null instead of
      // throwing, so callers must check for null.
      return null;
    }

    switch (adClient) {
      case VAST: {
        if (isAdScheduledInJW) {
          VmapAdvertisingConfig.Builder builder = new VmapAdvertisingConfig.Builder();
          applyVastCustomizations(json, builder);
          // When both keys are present as strings, the "schedule" string wins and "tag" is
          // discarded.
          String tag = json.optString("tag", null);
          // 'schedule' takes precedence over 'tag'
          adConfig = builder.tag(
              json.has("schedule") && json.get("schedule") instanceof String
                  ? json.getString("schedule") : tag).build();
        } else {
          VastAdvertisingConfig.Builder builder = new VastAdvertisingConfig.Builder();
          applyVastCustomizations(json, builder);
          // An array or object "schedule" is turned into a list of ad breaks. A string "schedule"
          // never reaches this point, because it selects the VMAP branch above.
          adConfig = builder.schedule(
              json.has("schedule") ? parseSchedule(json)
                  : adBreakList).build();
        }
        break;
      }
      case IMA: {
        if (isAdScheduledInJW) {
          ImaAdTagConfig.ImaAdTagConfigBuilder builder = new ImaAdTagConfig.ImaAdTagConfigBuilder();
          if (json.has("imaSdkSettings")) {
            builder.withImaSdkSettings(
                imaSdkSettingsJsonHelper.parseJson(
                    json.getJSONObject("imaSdkSettings")));
          }
          // The "tag" key is copied into the ad tag; without it, the string "schedule" is used.
          String tag = json.optString("tag", null);
          builder.adTag = tag != null ? tag : json.optString("schedule", null);
          adConfig = builder.build();
        } else {
          ImaScheduledConfig.ImaScheduledConfigBuilder builder = new ImaScheduledConfig.ImaScheduledConfigBuilder();
          if (json.has("imaSdkSettings")) {
            builder.withImaSdkSettings(
                imaSdkSettingsJsonHelper.parseJson(
                    json.getJSONObject("imaSdkSettings")));
          }
          builder.schedule = json.has("schedule") ? parseSchedule(json) : adBreakList;
          adConfig = builder.build();
        }
        break;
      }
      case IMA_DAI: {
        // DAI ignores "tag" and "schedule" entirely; only the two settings objects are read, and
        // each stays unset when its key is absent.
        ImaDaiConfig.ImaDaiConfigBuilder builder = new ImaDaiConfig.ImaDaiConfigBuilder();
        if (json.has("imaDaiSettings")) {
          builder.imaDaiSettings = imaDaiSettingsJsonHelper.parseJson(
              json.getJSONObject("imaDaiSettings"));
        }
        if (json.has("imaSdkSettings")) {
          builder.imaSdkSettings = imaSdkSettingsJsonHelper.parseJson(
              json.getJSONObject("imaSdkSettings"));
        }
        adConfig = builder.build();
        break;
      }
      // Reached for any AdClient value other than the three handled above. The value is not null
      // here, because an unknown name has already returned null.
      default: {
        throw new RuntimeException(
            "This should never happen, please determine why the " +
                "AdvertisingConfig was null and write a bug story to fix it."
        );
      }
    }
    return adConfig;
  }

  /**
   * Reads "schedule" as either an array or an object. Any other type, such as a number, gives an
   * empty list rather than an error.
   */
  private List<AdBreak> parseSchedule(JSONObject json) throws JSONException {
    List<AdBreak> adBreakList = new ArrayList<AdBreak>();
    JSONArray jsonScheduleArray = json.optJSONArray("schedule");
    JSONObject jsonScheduleObject = json.optJSONObject("schedule");
    if (jsonScheduleArray != null) {
      // An array is parsed as a whole by the ad-break helper, so the breaks keep their array
      // order.
      adBreakList.addAll(adBreakJsonHelper.listFromJson(jsonScheduleArray));
    } else if (jsonScheduleObject != null) {
      // For the object form, each value must itself be a JSON object, or getJSONObject throws. The
      // breaks follow the object's key iteration order, and the keys themselves are discarded.
      for (Iterator<String> keys = jsonScheduleObject.keys(); keys
          .hasNext(); ) {
        String key = keys.next();
        JSONObject temp = jsonScheduleObject.getJSONObject(key);
        adBreakList.add(adBreakJsonHelper.parseJson(temp));
      }
    }
    return adBreakList;
  }

  private static void applyBasicCustomizations(JSONObject json,
      AdvertisingWithBasicCustomizations.Builder builder) throws JSONException {
    // Missing text keys pass null, so the builder receives an explicit null rather than an empty
    // string.
    builder.adMessage(json.optString("admessage", null));
    builder.skipMessage(json.optString("skipmessage", null));
    builder.skipText(json.optString("skiptext", null));
    // getInt accepts numbers and numeric strings and throws JSONException for anything else. An
    // absent key passes a null Integer.
    builder.skipOffset(
        json.has("skipoffset") ? json.getInt(
            "skipoffset")
            : null);
  }

  /**
   * Called only with the VAST and VMAP builders, and must run before build() so that every setting
   * ends up in the built config.
   */
  private void applyVastCustomizations(JSONObject json,
      AdvertisingWithVastCustomizations.Builder builder) throws JSONException {
    builder.cueText(json.optString("cuetext", null));
    builder.adPodMessage(json.optString("adpodmessage", null));
    // Each optional key is checked with has() so that an absent key gives null, which leaves it
    // distinguishable from false or 0.
    builder.vpaidControls(
        json.has("vpaidcontrols") ? json.getBoolean(
            "vpaidcontrols")
            : null);
    builder.requestTimeout(
        json.has("requestTimeout") ? json.getInt(
            "requestTimeout")
            : null);
    builder.creativeTimeout(
        json.has("creativeTimeout") ? json.getInt(
            "creativeTimeout")
            : null);
    builder.conditionalOptOut(
        json.has("conditionaladoptout") ? json.getBoolean(
            "conditionaladoptout")
            : null);
    builder.adRules(
        json.has("rules") ? adRulesJsonHelper.parseJson(
            json.getJSONObject("rules")) : null);

    // When neither OMID key is present, the builder is built with its own defaults and still
    // attached.
    OmidConfig.Builder omidConfigBuilder = new OmidConfig.Builder();
    if (json.has(PARAM_ALLOWED_OMID_VENDORS)) {
      JSONArray allowedOmidJson = json.getJSONArray(PARAM_ALLOWED_OMID_VENDORS);
      List<String> allowedOmidVendors = new ArrayList<>();
      for (int i = 0; i < allowedOmidJson.length(); i++) {
        // Each element is cast straight to String, so a non-string vendor entry throws
        // ClassCastException rather than JSONException.
        String vendor = (String) allowedOmidJson.get(i);
        allowedOmidVendors.add(vendor);
      }
      omidConfigBuilder.allowedVendors(allowedOmidVendors);
    }

    if (json.has("omidSupport")) {
      String omidSupport = json.getString("omidSupport");
      // Only "auto" and "enabled" turn OMID on. Any other string, including "disabled", turns it
      // off.
      omidConfigBuilder.isOmidEnabled(omidSupport.equals("auto") || omidSupport.equals("enabled"));
    }

    builder.omidConfig(omidConfigBuilder.build());
    // Applied last; it works here because the VAST builder is also a basic-customizations builder.
    applyBasicCustomizations(json, builder);
  }

  /**
   * Returns null if any write throws JSONException. A config of none of the five types still gets
   * a "client" entry and nothing else.
   */
  public JSONObject toJson(AdvertisingConfig advertisingConfig) {
    JSONObject adConfigObject = new JSONObject();
    try {
      if (advertisingConfig instanceof VastAdvertisingConfig) {
        VastAdvertisingConfig vastConfig = (VastAdvertisingConfig) advertisingConfig;
        adConfigObject.putOpt(
            "schedule", adBreakJsonHelper.toJsonArray(
                vastConfig.getSchedule()
            )
        );
        writeVastCustomizations(vastConfig, adConfigObject);
      } else if (advertisingConfig instanceof VmapAdvertisingConfig) {
        VmapAdvertisingConfig vmapConfig = (VmapAdvertisingConfig) advertisingConfig;
        // For VMAP, 'schedule' and 'tag' are treated interchangeably in an incoming JSON object.
        adConfigObject.putOpt("schedule", vmapConfig.getTag());
        writeVastCustomizations(vmapConfig, adConfigObject);
      } else if (advertisingConfig instanceof ImaScheduledConfig) {
        ImaScheduledConfig scheduledConfig = (ImaScheduledConfig) advertisingConfig;
        adConfigObject.putOpt(
            "schedule", adBreakJsonHelper.toJsonArray(
                scheduledConfig.getSchedule()
            )
        );
        if (scheduledConfig.imaSdkSettings != null) {
          adConfigObject.putOpt(
              "imaSdkSettings",
              imaSdkSettingsJsonHelper.toJson(scheduledConfig.imaSdkSettings)
          );
        }
      } else if (advertisingConfig instanceof ImaAdTagConfig) {
        ImaAdTagConfig imaAdTagConfig = (ImaAdTagConfig) advertisingConfig;
        adConfigObject.putOpt("tag", imaAdTagConfig.adTag);
        if (imaAdTagConfig.imaSdkSettings != null) {
          adConfigObject.putOpt(
              "imaSdkSettings",
              imaSdkSettingsJsonHelper.toJson(imaAdTagConfig.imaSdkSettings)
          );
        }
      } else if (advertisingConfig instanceof ImaDaiConfig) {
        ImaDaiConfig imaDaiConfig = (ImaDaiConfig) advertisingConfig;
        if (imaDaiConfig.imaDaiSettings != null) {
          adConfigObject.putOpt(
              "imaDaiSettings",
              imaDaiSettingsJsonHelper.toJson(imaDaiConfig.imaDaiSettings)
          );
        }
        if (imaDaiConfig.imaSdkSettings != null) {
          adConfigObject.putOpt(
              "imaSdkSettings",
              imaSdkSettingsJsonHelper.toJson(imaDaiConfig.imaSdkSettings)
          );
        }
      }
      // Written after the type-specific keys and with put rather than putOpt, so "client" is
      // present in every non-null result.
      adConfigObject.put("client", advertisingConfig.getAdClient().toString());
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }

    return adConfigObject;
  }

  /**
   * putOpt skips null values, so unset fields are left out instead of being written as JSON null,
   * which matches the has() checks used when parsing.
   */
  private void writeVastCustomizations(AdvertisingWithVastCustomizations adConfig,
      JSONObject adConfigObject) throws JSONException {
    adConfigObject.putOpt("skiptext", adConfig.getSkipText());
    adConfigObject.putOpt("skipmessage", adConfig.getSkipMessage());
    adConfigObject.putOpt("skipoffset", adConfig.getSkipOffset());
    adConfigObject.putOpt("admessage", adConfig.getAdMessage());
    adConfigObject.putOpt("cuetext", adConfig.getCueText());
    adConfigObject.putOpt("vpaidcontrols", adConfig.getVpaidControls());
    adConfigObject.putOpt("adpodmessage", adConfig.getAdPodMessage());
    adConfigObject.putOpt("requestTimeout",
        adConfig.getRequestTimeout());
    adConfigObject.putOpt("creativeTimeout",
        adConfig.getCreativeTimeout());
    adConfigObject.putOpt("conditionaladoptout",
        adConfig.getConditionalOptOut());
    adConfigObject.putOpt("rules",
        adRulesJsonHelper.toJson(adConfig.getAdRules()));

    // OMID support and its vendors are written from the config's OMID settings, as parseJson reads
    // them; a config without them gets the default value.
    OmidConfig omidConfig = adConfig.getOmidConfig();
    adConfigObject.putOpt("omidSupport",
        omidConfig != null && omidConfig.isOmidEnabled() ? "enabled" : OMID_SUPPORT_DEFAULT_VALUE);
    if (omidConfig != null && omidConfig.getAllowedVendors() != null) {
      adConfigObject.putOpt(PARAM_ALLOWED_OMID_VENDORS, new JSONArray(omidConfig.getAllowedVendors()));
    }
  }
}
