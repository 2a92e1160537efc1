package com.jwplayer.api.json;

import android.util.Base64;
import android.util.Log;

import androidx.media3.extractor.metadata.id3.BinaryFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.jwplayer.pub.api.media.meta.Metadata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetadataConverter {
    public static final String AUDIO_CHANNELS_TAG = "channels";
    public static final String AUDIO_LANGUANGE_TAG = "language";
    public static final String AUDIO_OBJ_TAG = "audio";
    public static final String AUDIO_SAMPLING_RATE_TAG = "samplingRate";
    public static final String AV_BITRATE_TAG = "bitrate";
    public static final String AV_ID_TAG = "id";
    public static final String AV_MIMETYPE_TAG = "mimeType";
    public static final String ID3_ARRAY_TAG = "id3";
    public static final String META_DATA_TAG = "data";
    public static final String META_DESCRIPTION_TAG = "description";
    public static final String META_FILENAME_TAG = "filename";
    public static final String META_ID_TAG = "id";
    public static final String META_MIMETYPE_TAG = "mimeType";
    public static final String META_OWNER_TAG = "owner";
    public static final String META_PRIVATE_DATA_TAG = "privateData";
    public static final String META_TYPE_TAG = "type";
    public static final String META_VALUE_TAG = "value";
    public static final String TYPE_VALUE_BYTE_ARRAY = "BYTE_ARRAY";
    public static final String TYPE_VALUE_GEOB_FRAME = "GEOB";
    public static final String TYPE_VALUE_PRIV_FRAME = "PRIV";
    public static final String TYPE_VALUE_TIF = "TIF";
    public static final String VIDEO_DROPPED_FRAMES_TAG = "droppedFrames";
    public static final String VIDEO_FRAMERATE_TAG = "frameRate";
    public static final String VIDEO_HEIGHT_TAG = "height";
    public static final String VIDEO_OBJ_TAG = "video";
    public static final String VIDEO_WIDTH_TAG = "width";

    public Object parseJson(String str) throws JSONException {
        return parseJsonString(str);
    }

    public Object parseJson(JSONObject jSONObject) throws JSONException {
        return parseJsonObject(jSONObject);
    }

    public JSONObject toJson(Object obj) {
        return toJson((Metadata) obj);
    }

    public JSONObject toJson(Metadata metadata) {
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("bitrate", metadata.mVideoBitrate);
            jSONObject2.put("mimeType", metadata.mVideoMimeType);
            jSONObject2.put("id", metadata.mVideoId);
            jSONObject2.put("frameRate", metadata.mFramerate);
            jSONObject2.put("droppedFrames", metadata.mDroppedFrames);
            jSONObject2.put("width", metadata.mWidth);
            jSONObject2.put("height", metadata.mHeight);
            jSONObject.put("video", jSONObject2);
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("bitrate", metadata.mAudioBitrate);
            jSONObject3.put("mimeType", metadata.mAudioMimeType);
            jSONObject3.put("id", metadata.mAudioId);
            jSONObject3.put("channels", metadata.mAudioChannels);
            jSONObject3.put("samplingRate", metadata.mAudioSamplingRate);
            jSONObject3.put("language", metadata.mLanguage);
            jSONObject.put("audio", jSONObject3);
            JSONArray jSONArray = new JSONArray();
            for (Id3Frame id3Frame : metadata.mId3Metadata) {
                JSONObject jSONObject4 = null;
                if (id3Frame instanceof TextInformationFrame) {
                    jSONObject4 = new JSONObject();
                    TextInformationFrame textInformationFrame = (TextInformationFrame) id3Frame;
                    jSONObject4.put("type", TYPE_VALUE_TIF);
                    jSONObject4.put("id", textInformationFrame.id);
                    jSONObject4.put("description", textInformationFrame.description);
                    jSONObject4.put("value", textInformationFrame.value);
                } else if (id3Frame instanceof PrivFrame) {
                    jSONObject4 = new JSONObject();
                    PrivFrame privFrame = (PrivFrame) id3Frame;
                    jSONObject4.put("type", TYPE_VALUE_PRIV_FRAME);
                    jSONObject4.put(META_OWNER_TAG, privFrame.owner);
                    jSONObject4.put(META_PRIVATE_DATA_TAG, Base64.encodeToString(privFrame.privateData, 0));
                } else if (id3Frame instanceof GeobFrame) {
                    jSONObject4 = new JSONObject();
                    GeobFrame geobFrame = (GeobFrame) id3Frame;
                    jSONObject4.put("type", TYPE_VALUE_GEOB_FRAME);
                    jSONObject4.put("mimeType", geobFrame.mimeType);
                    jSONObject4.put("filename", geobFrame.filename);
                    jSONObject4.put("description", geobFrame.description);
                    jSONObject4.put(META_DATA_TAG, Base64.encodeToString(geobFrame.data, 0));
                } else if (id3Frame instanceof BinaryFrame) {
                    jSONObject4 = new JSONObject();
                    BinaryFrame binaryFrame = (BinaryFrame) id3Frame;
                    jSONObject4.put("type", TYPE_VALUE_BYTE_ARRAY);
                    jSONObject4.put("id", binaryFrame.id);
                    jSONObject4.put(META_DATA_TAG, Base64.encodeToString(binaryFrame.data, 0));
                } else {
                    Log.e("Metadata", "Unsupported id3Frame type: " + id3Frame.getClass());
                }
                if (jSONObject4 != null) {
                    jSONArray.put(jSONObject4);
                }
            }
            jSONObject.put("id3", jSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public Metadata parseJsonString(String str) throws JSONException {
        return parseJsonObject(new JSONObject(str));
    }

    public Metadata parseJsonObject(JSONObject jSONObject) throws JSONException {
        Metadata.Builder builder = new Metadata.Builder();
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject(VIDEO_OBJ_TAG);
            builder.videoBitrate(jSONObject2.optInt("bitrate", -1)).videoMimeType(jSONObject2.optString("mimeType")).frameRate((float) jSONObject2.optDouble("frameRate", -1.0d)).droppedFrames(jSONObject2.optInt("droppedFrames", -1)).videoId(jSONObject2.optString("id")).width(jSONObject2.optInt("width", -1)).height(jSONObject2.optInt("height", -1));
            JSONObject jSONObject3 = jSONObject.getJSONObject("audio");
            builder.audioChannels(jSONObject3.optInt("channels", -1)).audioBitrate(jSONObject3.optInt("bitrate", -1)).audioSamplingRate(jSONObject3.optInt("samplingRate", -1)).audioMimeType(jSONObject3.optString("mimeType")).audioId(jSONObject3.optString("id")).language(jSONObject3.optString("language"));
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = jSONObject.getJSONArray("id3");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                String string = jSONObject4.getString("type");
                char c = 65535;
                switch (string) {
                    case TYPE_VALUE_BYTE_ARRAY:
                        c = 3;
                        break;
                    case TYPE_VALUE_TIF:
                        c = 0;
                        break;
                    case TYPE_VALUE_GEOB_FRAME:
                        c = 2;
                        break;
                    case TYPE_VALUE_PRIV_FRAME:
                        c = 1;
                        break;
                    default:
                        break;
                }
                if (c == 0) {
                    arrayList.add(new TextInformationFrame(jSONObject4.getString("id"), jSONObject4.optString("description", null), jSONObject4.getString("value")));
                } else if (c == 1) {
                    arrayList.add(new PrivFrame(jSONObject4.getString(META_OWNER_TAG), Base64.decode(jSONObject4.getString(META_PRIVATE_DATA_TAG), 0)));
                } else if (c == 2) {
                    arrayList.add(new GeobFrame(jSONObject4.getString("mimeType"), jSONObject4.getString("filename"), jSONObject4.getString("description"), Base64.decode(jSONObject4.getString(META_DATA_TAG), 0)));
                } else if (c != 3) {
                    Log.e("Metadata", "Unsupported metadata type: " + string);
                } else {
                    arrayList.add(new BinaryFrame(jSONObject4.getString("id"), Base64.decode(jSONObject4.getString(META_DATA_TAG), 0)));
                }
            }
            builder.id3Metadata(arrayList);
            return builder.build();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
