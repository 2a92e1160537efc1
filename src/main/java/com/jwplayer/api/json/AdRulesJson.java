/*
 * Converts AdRules to and from JSON using four keys: startOn, frequency, timeBetweenAds and
 * startOnSeek. Writing omits any rule whose getter returns null. Reading passes null to the
 * builder for each missing key. Example: {"startOn":2} gives startOn 2, and frequency,
 * timeBetweenAds and startOnSeek are null.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.ads.AdRules;

import com.longtailvideo.jwplayer.util.AdJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal helper class for encoding/decoding AdRules.
 */
public class AdRulesJson {

    public static final String PARAM_START_ON = "startOn";
    public static final String PARAM_FREQUENCY = "frequency";
    public static final String PARAM_TIME_BETWEEN_ADS = "timeBetweenAds";
    public static final String PARAM_START_ON_SEEK = "startOnSeek";

    public AdRulesJson() {
    }

    public Object parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public AdRules parseJson(JSONObject json) throws JSONException {
        return parseJsonObject(json);
    }

    public JSONObject toJson(Object adRules) {
        // Unchecked cast, so an argument that is not AdRules and not null throws
        // ClassCastException.
        return toJson((AdRules) adRules);
    }

    /**
     * Transform an {@link AdRules} object into a json object
     *
     * @param rules an {@link AdRules} object
     * @return A JSONObject representation of supplied AdRules
     */
    public JSONObject toJson(AdRules rules) {
        if (rules == null) { return null; }
        final JSONObject json = new JSONObject();
        try {
            // putOpt leaves out null values, so unset rules produce no key instead of a JSON null.
            json.putOpt(PARAM_START_ON, rules.getStartOn());
            json.putOpt(PARAM_FREQUENCY, rules.getFrequency());
            json.putOpt(PARAM_TIME_BETWEEN_ADS, rules.getTimeBetweenAds());
            json.putOpt(PARAM_START_ON_SEEK, rules.getStartOnSeek());
        } catch (JSONException e) {
            // The error is printed and the object built so far is returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Deserializes a JSONObject from String representation to an AdRules Object
     *
     * @param jsonString the JSON string representation of the JSONObject
     * @return an {@link AdRules} instance
     * @throws JSONException A parse exception
     */
    public AdRules parseJsonString(String jsonString) throws JSONException {
        if (jsonString == null) { return null; }
        final JSONObject jsonObject = new JSONObject(jsonString);
        return parseJsonObject(jsonObject);
    }

    /**
     * Deserializes a JSONObject to an AdRules instance
     *
     * @param jsonObject A JSONObject
     * @return an {@link AdRules} instance
     * @throws JSONException A parse exception
     */
    public AdRules parseJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) { return null; }
        final AdRules.Builder rulesBuilder = new AdRules.Builder();
        // getInt throws when the key is present but not numeric, which aborts the whole parse.
        rulesBuilder.startOn(jsonObject.has(PARAM_START_ON) ? jsonObject.getInt(PARAM_START_ON) : null);
        // Frequency is read through AdJsonParser.optInteger with null as the fallback, unlike the
        // getInt calls on the lines around it.
        rulesBuilder.frequency(jsonObject.has(PARAM_FREQUENCY) ? AdJsonParser.optInteger(jsonObject, PARAM_FREQUENCY, null) : null);
        rulesBuilder.timeBetweenAds(jsonObject.has(PARAM_TIME_BETWEEN_ADS) ? jsonObject.getInt(PARAM_TIME_BETWEEN_ADS) : null);
        // getString reads startOnSeek when it is present; a missing key gives null.
        rulesBuilder.startOnSeek(jsonObject.has(PARAM_START_ON_SEEK)? jsonObject.getString(PARAM_START_ON_SEEK) : null);
        return rulesBuilder.build();
    }
}
