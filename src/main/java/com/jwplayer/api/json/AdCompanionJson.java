/*
 * Builds an AdCompanion from a JSON object. Missing click and resource keys default to empty
 * strings, and missing height and width default to 0. The companion type comes from AdJsonParser.
 * Trackers come from an optional "creativeview" array. Any JSONException raised while reading is
 * caught and turned into a null result, so callers must handle null even though the method also
 * declares the exception.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdCompanionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.longtailvideo.jwplayer.util.AdJsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static utilities to parse Ad Companion from JSON
 */
public final class AdCompanionJson {

    public static AdCompanion parseAdCompanion(JSONObject json) throws JSONException {
        try {
            String clickUrl = json.optString("click");
            String resource = json.optString("resource");
            AdCompanionType type = AdJsonParser.parseCompanionType(json);
            int height = json.optInt("height");
            int width = json.optInt("width");

            List<String> trackerUrl;
            // With no creativeview key, the companion gets an immutable empty list.
            if (json.has("creativeview")) {
                trackerUrl = new ArrayList<>();
                // If creativeview exists but is not an array, getJSONArray throws, and the whole
                // companion comes back null.
                JSONArray trackerArray = json.getJSONArray("creativeview");
                for (int x = 0; x < trackerArray.length(); ++x) {
                    trackerUrl.add(trackerArray.getString(x));
                }
            } else {
                trackerUrl = Collections.emptyList();
            }
            return new AdCompanion(clickUrl, height, width, resource, type, trackerUrl);
        } catch (JSONException e) {
            return null;
        }
    }
}
