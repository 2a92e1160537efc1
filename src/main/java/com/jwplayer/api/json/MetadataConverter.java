/*
 * Converts playback metadata (video and audio track details plus ID3 frames) between Metadata
 * objects and JSON. The JSON has a "video" object, an "audio" object and an "id3" array. Each ID3
 * frame carries a "type" tag of TIF, PRIV, GEOB or BYTE_ARRAY, and its binary payload is stored as
 * Base64 text. parseJsonObject reverses this, rebuilding media3 frame objects from the tag. Both
 * directions rely on the same tag and key constants, so a new frame kind has to be added to both.
 */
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
    /**
     * Has the same "id" value as META_ID_TAG; the video, audio and frame objects reuse key names
     * at different nesting levels.
     */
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
    /**
     * Values of the frame "type" tag; the switch in parseJsonObject matches these exact strings.
     */
    public static final String TYPE_VALUE_BYTE_ARRAY = "BYTE_ARRAY";
    public static final String TYPE_VALUE_GEOB_FRAME = "GEOB";
    public static final String TYPE_VALUE_PRIV_FRAME = "PRIV";
    public static final String TYPE_VALUE_TIF = "TIF";
    public static final String VIDEO_DROPPED_FRAMES_TAG = "droppedFrames";
    public static final String VIDEO_FRAMERATE_TAG = "frameRate";
    public static final String VIDEO_HEIGHT_TAG = "height";
    public static final String VIDEO_OBJ_TAG = "video";
    public static final String VIDEO_WIDTH_TAG = "width";

    public Object parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public Object parseJson(JSONObject json) throws JSONException {
        return parseJsonObject(json);
    }

    public JSONObject toJson(Object metadata) {
        return toJson((Metadata) metadata);
    }

    public JSONObject toJson(Metadata metadata) {
        JSONObject json = new JSONObject();
        try {
            JSONObject video = new JSONObject();
            // JSONObject.put with a null value removes the key, so an unset mime type, id or
            // language is left out of the JSON.
            video.put("bitrate", metadata.mVideoBitrate);
            video.put("mimeType", metadata.mVideoMimeType);
            video.put("id", metadata.mVideoId);
            video.put("frameRate", metadata.mFramerate);
            video.put("droppedFrames", metadata.mDroppedFrames);
            video.put("width", metadata.mWidth);
            video.put("height", metadata.mHeight);
            json.put("video", video);
            JSONObject audio = new JSONObject();
            audio.put("bitrate", metadata.mAudioBitrate);
            audio.put("mimeType", metadata.mAudioMimeType);
            audio.put("id", metadata.mAudioId);
            audio.put("channels", metadata.mAudioChannels);
            audio.put("samplingRate", metadata.mAudioSamplingRate);
            audio.put("language", metadata.mLanguage);
            json.put("audio", audio);
            JSONArray id3Frames = new JSONArray();
            // Frames are written in list order, so the array keeps the order of the source frames.
            for (Id3Frame id3Frame : metadata.mId3Metadata) {
                JSONObject frame = null;
                if (id3Frame instanceof TextInformationFrame) {
                    frame = new JSONObject();
                    TextInformationFrame textInformationFrame = (TextInformationFrame) id3Frame;
                    frame.put("type", TYPE_VALUE_TIF);
                    frame.put("id", textInformationFrame.id);
                    frame.put("description", textInformationFrame.description);
                    frame.put("value", textInformationFrame.value);
                } else if (id3Frame instanceof PrivFrame) {
                    frame = new JSONObject();
                    PrivFrame privFrame = (PrivFrame) id3Frame;
                    frame.put("type", TYPE_VALUE_PRIV_FRAME);
                    frame.put(META_OWNER_TAG, privFrame.owner);
                    // Base64.DEFAULT wraps long output with line breaks and adds padding; decoding
                    // with the same flag accepts both.
                    frame.put(META_PRIVATE_DATA_TAG, Base64.encodeToString(privFrame.privateData, Base64.DEFAULT));
                } else if (id3Frame instanceof GeobFrame) {
                    frame = new JSONObject();
                    GeobFrame geobFrame = (GeobFrame) id3Frame;
                    frame.put("type", TYPE_VALUE_GEOB_FRAME);
                    frame.put("mimeType", geobFrame.mimeType);
                    frame.put("filename", geobFrame.filename);
                    frame.put("description", geobFrame.description);
                    frame.put(META_DATA_TAG, Base64.encodeToString(geobFrame.data, Base64.DEFAULT));
                } else if (id3Frame instanceof BinaryFrame) {
                    frame = new JSONObject();
                    BinaryFrame binaryFrame = (BinaryFrame) id3Frame;
                    frame.put("type", TYPE_VALUE_BYTE_ARRAY);
                    frame.put("id", binaryFrame.id);
                    frame.put(META_DATA_TAG, Base64.encodeToString(binaryFrame.data, Base64.DEFAULT));
                } else {
                    // Frames of any other class are logged and skipped, so the array can be
                    // shorter than the source list.
                    Log.e("Metadata", "Unsupported id3Frame type: " + id3Frame.getClass());
                }
                if (frame != null) {
                    id3Frames.put(frame);
                }
            }
            json.put("id3", id3Frames);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Metadata parseJsonString(String json) throws JSONException {
        return parseJsonObject(new JSONObject(json));
    }

    public Metadata parseJsonObject(JSONObject json) throws JSONException {
        Metadata.Builder builder = new Metadata.Builder();
        try {
            // "video", "audio" and "id3" are all required; getJSONObject or getJSONArray throws
            // when one is missing, and the catch below turns that into a null result.
            JSONObject video = json.getJSONObject(VIDEO_OBJ_TAG);
            // Absent numbers default to -1, and absent strings come back as "" from optString with
            // no fallback, never as null.
            builder.videoBitrate(video.optInt("bitrate", -1)).videoMimeType(video.optString("mimeType")).frameRate((float) video.optDouble("frameRate", -1.0d)).droppedFrames(video.optInt("droppedFrames", -1)).videoId(video.optString("id")).width(video.optInt("width", -1)).height(video.optInt("height", -1));
            JSONObject audio = json.getJSONObject("audio");
            builder.audioChannels(audio.optInt("channels", -1)).audioBitrate(audio.optInt("bitrate", -1)).audioSamplingRate(audio.optInt("samplingRate", -1)).audioMimeType(audio.optString("mimeType")).audioId(audio.optString("id")).language(audio.optString("language"));
            ArrayList frames = new ArrayList();
            JSONArray id3Frames = json.getJSONArray("id3");
            for (int i = 0; i < id3Frames.length(); i++) {
                JSONObject frame = id3Frames.getJSONObject(i);
                String type = frame.getString("type");
                // c starts at 65535 as a no-match marker; the switch maps each known tag to a
                // value from 0 to 3, and the if-chain below builds the matching frame.
                char c = 65535;
                switch (type) {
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
                    // id and value are required here but description is optional; a missing
                    // required key throws, and the whole parse then returns null.
                    frames.add(new TextInformationFrame(frame.getString("id"), frame.optString("description", null), frame.getString("value")));
                } else if (c == 1) {
                    // Malformed Base64 makes decode throw IllegalArgumentException, which is not a
                    // JSONException and so passes up to the caller.
                    frames.add(new PrivFrame(frame.getString(META_OWNER_TAG), Base64.decode(frame.getString(META_PRIVATE_DATA_TAG), Base64.DEFAULT)));
                } else if (c == 2) {
                    frames.add(new GeobFrame(frame.getString("mimeType"), frame.getString("filename"), frame.getString("description"), Base64.decode(frame.getString(META_DATA_TAG), Base64.DEFAULT)));
                } else if (c != 3) {
                    Log.e("Metadata", "Unsupported metadata type: " + type);
                } else {
                    frames.add(new BinaryFrame(frame.getString("id"), Base64.decode(frame.getString(META_DATA_TAG), Base64.DEFAULT)));
                }
            }
            // Only frames with one of the four known tags reach the builder; unknown ones were
            // logged and dropped.
            builder.id3Metadata(frames);
            return builder.build();
        } catch (JSONException e) {
            // A missing required key anywhere makes the result null, not a partly filled Metadata.
            e.printStackTrace();
            return null;
        }
    }
}
