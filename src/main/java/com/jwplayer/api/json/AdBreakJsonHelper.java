/*
 * Converts AdBreak objects to and from org.json objects, arrays and strings. The Object-typed
 * parseJson and toJson overloads only forward to the typed methods. A null input gives a null
 * result throughout. A tag list of one is written as a plain string and a longer one as an array,
 * and parsing accepts either form. The tag may also sit inside a nested "ad" object, while offset,
 * skip offset, type and custom parameters are always read from the outer object.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal helper class for encoding/decoding AdSchedules.
 */
public class AdBreakJsonHelper {

    /**
     * Used when the type key is missing or empty, so such breaks parse as LINEAR.
     */
    private static final AdType               defaultAdType       = AdType.LINEAR;
    public static final String PARAM_TAG                             = "tag";
    public static final String PARAM_OFFSET                          = "offset";
    public static final String PARAM_AD                              = "ad";
    public static final String PARAM_SKIP_OFFSET                     = "skipoffset";
    public static final String PARAM_TYPE                            = "type";
    public static final String PARAM_CUST_PARAMS                     = "custParams";

    public AdBreakJsonHelper() {}

    public Object parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public AdBreak parseJson(JSONObject json) throws JSONException {
        return parseJsonObject(json);
    }

    public JSONObject toJson(Object adBreak) {
        // Casts without a check, so passing anything other than an AdBreak or null throws
        // ClassCastException.
        return toJson((AdBreak)adBreak);
    }

    /**
     * Serializes an array of AdBreak
     * @param l an array of AdBreak
     * @return A JSONArray containing the serialized AdBreak
     */
    public JSONArray toJsonArray(List<AdBreak> l) {
        // Returns null for a null list, not an empty array.
        if( l == null ) { return null; }
        final JSONArray jsonArray = new JSONArray();
        for (final AdBreak ab : l) {
            jsonArray.put(toJson(ab));
        }
        return jsonArray;
    }

    /**
     * Deserializes an Array of JSONObjects to AdBreak's
     * @param jsonString A String representation of an Array of JSONObjects
     * @return a List of AdBreak instances
     * @throws JSONException A parse exception
     */
    public List<AdBreak> listFromJson(String jsonString) throws JSONException {
        if( jsonString == null ) { return null; }
        final JSONArray jsonArray = new JSONArray(jsonString);
        return listFromJson(jsonArray);
    }

    /**
     * Deserializes an Array of JSONObjects to AdBreak's
     * @param jsonArray A JSONArray of JSONObjects
     * @return a List of AdBreak instances
     * @throws JSONException A parse exception
     */
    public List<AdBreak> listFromJson(JSONArray jsonArray) throws JSONException {
        // A null array gives null, while an empty array gives an empty list.
        if( jsonArray == null ) { return null; }
        final List<AdBreak> adSchedules = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws if any element is not an object, which aborts the whole list.
            adSchedules.add(parseJsonObject(jsonArray.getJSONObject(i)));
        }
        return adSchedules;
    }

    /**
     * Turns an AdSchedule into a json
     * @param aSched An {@link AdBreak}
     * @return A JSONObject of an AdSchedule
     */
    public JSONObject toJson(AdBreak aSched)
    {
        if( aSched == null ) { return null; }
        final JSONObject json = new JSONObject();
        try {
            if( aSched.getTag() != null ) {
                // Example: tags ["a","b"] are written as "tag":["a","b"], while ["a"] is written
                // as "tag":"a", which parseTag reads back through optString.
                if( aSched.getTag().size() != 1 ){
                    JSONArray array = new JSONArray();
                    for( String item : aSched.getTag() ) {
                        array.put(item);
                    }
                    json.putOpt(PARAM_TAG, array);
                }
                else {
                    json.putOpt(PARAM_TAG, aSched.getTag().get(0));
                }
            }
            // putOpt skips null values, so a break with no offset or skip offset omits those keys,
            // and parseJsonObject reads them back as null.
            json.putOpt(PARAM_OFFSET, aSched.getOffset());
            json.putOpt(PARAM_SKIP_OFFSET, aSched.getSkipOffset());
            // Lowercased with Locale.US so the output does not depend on the device locale.
            json.putOpt(PARAM_TYPE, aSched.getAdType().toString().toLowerCase(Locale.US));
            if (aSched.getCustomParams() != null) {
                JSONObject customParams = new JSONObject();
                for (String key : aSched.getCustomParams().keySet()) {
                    // putOpt drops any entry whose value is null, so such keys do not survive the
                    // round trip.
                    customParams.putOpt(key, aSched.getCustomParams().get(key));
                }
                json.putOpt(PARAM_CUST_PARAMS, customParams);
            }
        } catch (JSONException e) {
            // On error the object built so far is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Deserializes a JSONObject from String representation to an Ad Object
     * @param jsonString the JSON string representation of the JSONObject
     * @return an {@link AdBreak} instance
     * @throws JSONException A parse exception
     */
    public AdBreak parseJsonString(String jsonString) throws JSONException {
        if( jsonString == null ) { return null; }
        final JSONObject jsonObject = new JSONObject(jsonString);
        return parseJsonObject(jsonObject);
    }

    private static void parseTag(JSONObject jsonObject, AdBreak.Builder builder) throws JSONException {
        // optJSONArray returns null when the tag is a string or missing, which sends control to
        // the single-string branch.
        JSONArray array = jsonObject.optJSONArray(PARAM_TAG);
        if (array != null) {
            List<String> tags = new ArrayList<>();
            for (int x = 0; x < array.length(); ++x) {
                tags.add(array.getString(x));
            }
            builder.tag(tags);
        }
        else {
            // optString returns an empty string when the key is missing, so a break with no tag
            // still gets a tag call.
            builder.tag(jsonObject.optString(PARAM_TAG));
        }
    }

    /**
     * Deserializes a JSONObject to an {@link AdBreak}.
     * @param jsonObject A JSONObject
     * @return an {@link AdBreak} instance
     * @throws JSONException A parse exception
     */
    public AdBreak parseJsonObject(JSONObject jsonObject) throws JSONException {
        if( jsonObject == null ) { return null; }
        AdBreak.Builder builder = new AdBreak.Builder();

        // check for nested structure first
        if( jsonObject.has(PARAM_AD) ) {
            // Only the tag is read from the nested "ad" object; the remaining keys are read from
            // the outer jsonObject.
            JSONObject adObject = jsonObject.getJSONObject(PARAM_AD);
            parseTag(adObject, builder);
        }
        else {
            parseTag(jsonObject, builder);
        }

        builder.offset(jsonObject.optString(PARAM_OFFSET, null));
        // getInt throws if skipoffset is present but not numeric, which aborts the parse of this
        // break.
        builder.skipOffset(jsonObject.has(PARAM_SKIP_OFFSET) ? jsonObject.getInt(PARAM_SKIP_OFFSET) : null);
        String typeString = jsonObject.optString(PARAM_TYPE);
        // Example: with no type key, optString returns "" and the type becomes LINEAR; any
        // non-empty value is resolved by AdType.valueByName.
        AdType adType = typeString.isEmpty() ? defaultAdType : AdType.valueByName(typeString);
        builder.adType(adType);
        if (jsonObject.has(PARAM_CUST_PARAMS)) {
            JSONObject customParamJson = jsonObject.getJSONObject(PARAM_CUST_PARAMS);
            JSONArray names = customParamJson.names();
            // names() is null for an empty custParams object, so the builder's custom params are
            // left unset in that case.
            if( names != null ) {
                Map<String, String> customParams = new HashMap<>();
                String name;
                for (int x = 0; x < names.length(); ++x) {
                    name = names.getString(x);
                    customParams.put(name, customParamJson.getString(name));
                }
                builder.customParams(customParams);
            }
        }
        return builder.build();
    }
}
