/*
 * Converts media sources (file, label, default flag, media type and HTTP headers) between
 * MediaSource objects and JSON, one at a time or as lists. Parsing requires "file". The media type
 * comes from the declared "type" when fromFileType recognises it, and is otherwise derived from
 * the file name. Writing stores the type in lowercase and parsing upper-cases it again before
 * lookup. The list methods send each element through the single-item methods and return null for
 * null input.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.longtailvideo.jwplayer.util.MediaTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaSourceConverter {
    public static final String PARAM_DEFAULT = "default";
    public static final String PARAM_FILE = "file";
    public static final String PARAM_HTTP_HEADERS = "httpheaders";
    public static final String PARAM_LABEL = "label";
    public static final String PARAM_TYPE = "type";

    public MediaSource parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public Object parseJson(JSONObject jSONObject) throws JSONException {
        return parseJsonObject(jSONObject);
    }

    public JSONObject toJson(Object obj) {
        return toJson((MediaSource) obj);
    }

    public JSONObject toJson(MediaSource mediaSource) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("file", mediaSource.getFile());
            jSONObject.putOpt("label", mediaSource.getLabel());
            // Uses put rather than putOpt, so "default" is always present, as true or false.
            jSONObject.put("default", mediaSource.getDefault());
            jSONObject.putOpt("type", getTypeStr(mediaSource.getType()));
            if (mediaSource.getHttpHeaders() != null) {
                // The header map is wrapped in a JSONObject; when there is no map, put with null
                // removes the key, so "httpheaders" is left out.
                jSONObject.put("httpheaders", new JSONObject(mediaSource.getHttpHeaders()));
            } else {
                jSONObject.put("httpheaders", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public MediaSource parseJsonString(String json) throws JSONException {
        return parseJsonObject(new JSONObject(json));
    }

    public MediaSource parseJsonObject(JSONObject jSONObject) throws JSONException {
        Map httpHeaders;
        MediaType mediaType;
        // "file" is required; if it is missing, getString throws JSONException.
        String file = jSONObject.getString("file");
        String label = jSONObject.optString("label", null);
        boolean isDefault = jSONObject.optBoolean("default", false);
        if (jSONObject.has("type")) {
            // Example: "hls" becomes "HLS" before lookup; if fromFileType returns null for an
            // unrecognised name, the type is derived from the file name instead.
            MediaType declaredType = MediaTypeUtil.fromFileType(jSONObject.getString("type").toUpperCase(Locale.US));
            if (declaredType == null) {
                mediaType = MediaTypeUtil.fromFileName(file);
            } else {
                mediaType = declaredType;
            }
        } else {
            mediaType = MediaTypeUtil.fromFileName(file);
        }
        if (jSONObject.has("httpheaders")) {
            httpHeaders = new HashMap();
            JSONObject headersJson = jSONObject.getJSONObject("httpheaders");
            Iterator<String> keys = headersJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Header values are read with getString, which turns non-string values into text.
                httpHeaders.put(key, headersJson.getString(key));
            }
        } else {
            httpHeaders = null;
        }
        return new MediaSource.Builder().file(file).label(label).isDefault(isDefault).type(mediaType).httpHeaders(httpHeaders).build();
    }

    public String getTypeStr(MediaType mediaType) {
        if (mediaType != null) {
            // Lower-cases with Locale.US so that device locale rules, such as Turkish dotted and
            // dotless i, cannot change the letters.
            return mediaType.toString().toLowerCase(Locale.US);
        }
        return null;
    }

    public JSONArray toJsonArray(List<MediaSource> list) {
        if (list == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        for (MediaSource mediaSource : list) {
            // Keeps the list's order, one JSON object per source.
            jSONArray.put(toJson(mediaSource));
        }
        return jSONArray;
    }

    public List<MediaSource> listFromJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        return listFromJson(new JSONArray(json));
    }

    public List<MediaSource> listFromJson(JSONArray jSONArray) throws JSONException {
        if (jSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            // Every element must be an object with a "file" key; a single bad element throws and
            // aborts the whole list.
            arrayList.add(parseJsonObject(jSONArray.getJSONObject(i)));
        }
        return arrayList;
    }
}
