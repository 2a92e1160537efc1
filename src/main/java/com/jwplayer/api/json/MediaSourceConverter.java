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

    public MediaSource parseJson(String str) throws JSONException {
        return parseJsonString(str);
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
            jSONObject.put("default", mediaSource.getDefault());
            jSONObject.putOpt("type", getTypeStr(mediaSource.getType()));
            if (mediaSource.getHttpHeaders() != null) {
                jSONObject.put("httpheaders", new JSONObject(mediaSource.getHttpHeaders()));
            } else {
                jSONObject.put("httpheaders", (Object) null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public MediaSource parseJsonString(String str) throws JSONException {
        return parseJsonObject(new JSONObject(str));
    }

    public MediaSource parseJsonObject(JSONObject jSONObject) throws JSONException {
        Map map;
        MediaType mediaType;
        MediaType mediaType2;
        String string = jSONObject.getString("file");
        String optString = jSONObject.optString("label", null);
        boolean optBoolean = jSONObject.optBoolean("default", false);
        if (jSONObject.has("type")) {
            MediaType fromFileType = MediaTypeUtil.fromFileType(jSONObject.getString("type").toUpperCase(Locale.US));
            if (fromFileType == null) {
                mediaType2 = MediaTypeUtil.fromFileName(string);
            } else {
                mediaType2 = fromFileType;
            }
            mediaType = mediaType2;
        } else {
            mediaType = MediaTypeUtil.fromFileName(string);
        }
        if (jSONObject.has("httpheaders")) {
            HashMap hashMap = new HashMap();
            JSONObject jSONObject2 = jSONObject.getJSONObject("httpheaders");
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jSONObject2.getString(next));
            }
            map = hashMap;
        } else {
            map = null;
        }
        return new MediaSource.Builder().file(string).label(optString).isDefault(optBoolean).type(mediaType).httpHeaders(map).build();
    }

    public String getTypeStr(MediaType mediaType) {
        if (mediaType != null) {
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
            jSONArray.put(toJson(mediaSource));
        }
        return jSONArray;
    }

    public List<MediaSource> listFromJson(String str) throws JSONException {
        if (str == null) {
            return null;
        }
        return listFromJson(new JSONArray(str));
    }

    public List<MediaSource> listFromJson(JSONArray jSONArray) throws JSONException {
        if (jSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            arrayList.add(parseJsonObject(jSONArray.getJSONObject(i)));
        }
        return arrayList;
    }
}
