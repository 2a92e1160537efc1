/*
 * Converts RelatedConfig to and from org.json form, reading and writing its fields directly under
 * five lowercase keys. Parsing can put a caller-supplied media id into the feed file URL. The
 * overloads without a mediaId pass null, which leaves the file untouched.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.RelatedConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json adapter for RelatedConfig.
 */
public class RelatedConfigJsonHelper {

    public static final String PARAM_FILE = "file";
    public static final String PARAM_ON_COMPLETE = "oncomplete";
    public static final String PARAM_ON_CLICK = "onclick";
    public static final String PARAM_AUTO_PLAY_TIMER = "autoplaytimer";
    public static final String PARAM_AUTO_PLAY_MESSAGE = "autoplaymessage";


    public Object parseJson(String source) throws JSONException {
        return parseRelatedConfig(source);
    }

    public Object parseJson(JSONObject source) throws JSONException {
        return parseRelatedConfig(source);
    }

    public Object parseJson(JSONObject source, String mediaId) throws JSONException {
        return parseRelatedConfig(source, mediaId);
    }

    public JSONObject toJson(Object relatedConfig) {
        return toJson((RelatedConfig) relatedConfig);
    }

    public JSONObject toJson(RelatedConfig relatedConfig) {
        // The config must be non-null because its fields are read without a check, and putOpt
        // drops any field that is null.
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(PARAM_FILE, relatedConfig.mFile);
            obj.putOpt(PARAM_ON_COMPLETE, relatedConfig.mOnComplete);
            obj.putOpt(PARAM_ON_CLICK, relatedConfig.mOnClick);
            obj.putOpt(PARAM_AUTO_PLAY_TIMER, relatedConfig.mAutoPlayTimer);
            obj.putOpt(PARAM_AUTO_PLAY_MESSAGE, relatedConfig.mAutoPlayMessage);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public RelatedConfig parseRelatedConfig(String source) throws JSONException {
        return parseRelatedConfig(new JSONObject(source));
    }

    public RelatedConfig parseRelatedConfig(JSONObject source) throws JSONException {
        return parseRelatedConfig(source, null);
    }

    public RelatedConfig parseRelatedConfig(JSONObject source, String mediaId) throws JSONException {
        RelatedConfig.Builder builder = new RelatedConfig.Builder();

        // Check for mediaId in file
        String file = source.optString(PARAM_FILE, null);
        if (file != null) {
            // The search runs on a lowercased copy, so "mediaid", "MEDIAID" and "mediaId" all
            // match, and only the first occurrence is used.
            int index = file.toLowerCase(Locale.US).indexOf("mediaid");
            if (index >= 0) {
                // The placeholder is always 7 characters long, whatever its case. For file
                // "feeds/MEDIAID.rss" and mediaId "abc1", index is 6, and the result is "feeds/" +
                // "abc1" + ".rss" = "feeds/abc1.rss".
                int mediaIdLength = "mediaId".length();
                // If the file url contains the mediaId placeholder, we replace it
                // with the given mediaId.
                if (mediaId != null) {
                    file = file.substring(0, index) + mediaId + file.substring(index + mediaIdLength);
                }
            }
        }
        // A missing "file" key leaves file null, and the text is passed unchanged when no
        // placeholder is found or mediaId is null.
        builder.file(file);

        builder.onComplete(source.optString(PARAM_ON_COMPLETE, null));
        builder.onClick(source.optString(PARAM_ON_CLICK, null));
        builder.autoPlayMessage(source.optString(PARAM_AUTO_PLAY_MESSAGE, null));
        // The timer is set only when the key exists, so an absent key keeps the builder's own
        // default. The fallback of 10 applies only when the key is present but cannot be read as
        // an int.
        if (source.has(PARAM_AUTO_PLAY_TIMER)) {
            builder.autoPlayTimer(source.optInt(PARAM_AUTO_PLAY_TIMER, 10));
        }

        return builder.build();
    }
}
