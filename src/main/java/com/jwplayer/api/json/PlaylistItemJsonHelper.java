/*
 * Converts single PlaylistItem objects, and lists of them, to and from JSON. Sources, captions, ad
 * breaks, IMA DAI settings and external metadata are handed to the converters injected through the
 * constructor. toJson writes only the fields that are set and turns a DRM config into a one-entry
 * sources array carrying a widevine license URL and key set id. parseJsonObject reads each key
 * with a null or zero fallback, treats a widevine source as DRM content that requires a media id,
 * and accepts an ad schedule as an array, a keyed object or a VMAP URL string. The list methods
 * apply these per item, and listFromJson drops items whose parse fails.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a helper class for {@link PlaylistItem} objects.
 * It provides functionality for serializing and deserializing {@link PlaylistItem} to and from JSON.
 */
public class PlaylistItemJsonHelper {

    /**
     * Keys of the item JSON; schedule is only read, as an alternative to adschedule, while url and
     * keySetId sit inside drm.widevine.
     */
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_FILE = "file";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_MEDIAID = "mediaid";
    public static final String PARAM_FEEDID = "feedid";
    public static final String PARAM_SOURCES = "sources";
    public static final String PARAM_TRACKS = "tracks";
    public static final String PARAM_SCHEDULE = "schedule";
    public static final String PARAM_ADSCHEDULE = "adschedule";

    public static final String PARAM_RECOMMENDATIONS = "recommendations";
    public static final String PARAM_HTTPHEADERS = "httpheaders";
    public static final String PARAM_USESWIDEVINE = "useswidevine";
    public static final String PARAM_IMA_DAI_SETTINGS = "imaDaiSettings";
    public static final String PARAM_START_TIME = "starttime";
    public static final String PARAM_DURATION = "duration";
    public static final String PARAM_DRM = "drm";
    public static final String PARAM_WIDEVINE = "widevine";
    public static final String PARAM_URL = "url";
    public static final String PARAM_KEY_SET_ID = "keySetId";
    public static final String PARAM_SKIPPABLE_TIME_RANGES = "skippableTimeRanges";
    public static final String PARAM_EXTERNAL_METADATA = "externalMetadata";

    /**
     * JSON helpers used for serialization and deserialization
     */
    private final ImaDaiSettingsConverter imaDaiSettingsJsonHelper;
    private final MediaSourceConverter mediaSourceJsonHelper;
    private final CaptionJsonHelper captionJsonHelper;
    private final ExternalMetadataJsonHelper externalMetadataJsonHelper;
    private final AdBreakJsonHelper adBreakJsonHelper;

    /**
     * Same as parseJsonString: malformed text or a failing field throws instead of returning null.
     */
    public PlaylistItem parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public PlaylistItem parseJson(JSONObject json) throws JSONException {
        return parseJsonObject(json);
    }

    /**
     * Casts and delegates to the typed overload, so an argument that is not a PlaylistItem fails
     * with ClassCastException.
     */
    public JSONObject toJson(Object playlistItem) {
        return toJson((PlaylistItem) playlistItem);
    }

    /**
     * Constructor for the Playlist Item Json Helper
     * @param imaDaiSettingsJsonHelper  Json helper instance for IMA DAI settings
     * @param mediaSourceJsonHelper     Json helper instance for media source settings
     * @param captionJsonHelper         Json helper instance for caption settings
     * @param externalMetadataJsonHelper Json helper instance for external metadata settings
     * @param adBreakJsonHelper         Json helper instance for ad break settings
     */
    public PlaylistItemJsonHelper(ImaDaiSettingsConverter imaDaiSettingsJsonHelper,
                                  MediaSourceConverter mediaSourceJsonHelper,
                                  CaptionJsonHelper captionJsonHelper,
                                  ExternalMetadataJsonHelper externalMetadataJsonHelper,
                                  AdBreakJsonHelper adBreakJsonHelper) {
        this.imaDaiSettingsJsonHelper = imaDaiSettingsJsonHelper;
        this.mediaSourceJsonHelper = mediaSourceJsonHelper;
        this.captionJsonHelper = captionJsonHelper;
        this.externalMetadataJsonHelper = externalMetadataJsonHelper;
        this.adBreakJsonHelper = adBreakJsonHelper;
    }

    public JSONObject toJson(PlaylistItem item) {
        JSONObject json = new JSONObject();
        // A null item serializes to an empty object, so toJsonArray writes {} for null entries.
        if (item == null) {
            return json;
        }
        try {
            // putOpt drops null fields, so unset strings are simply absent.
            json.putOpt(PARAM_TITLE, item.mTitle);
            json.putOpt(PARAM_DESCRIPTION, item.mDescription);
            json.putOpt(PARAM_FILE, item.mFile);
            json.putOpt(PARAM_IMAGE, item.mImage);
            json.putOpt(PARAM_MEDIAID, item.mMediaId);
            json.putOpt(PARAM_FEEDID, item.mFeedId);
            json.putOpt(PARAM_START_TIME, item.mStartTime);
            json.putOpt(PARAM_DURATION, item.mDuration);
            json.putOpt(PARAM_RECOMMENDATIONS, item.mRecommendations);
            // A DRM config becomes sources [{drm: {widevine: {url, keySetId}}, file}], the shape
            // parseJsonObject looks for. The key set id bytes are decoded as UTF-8 and written
            // only when non-empty, matching the UTF-8 encoding used when parsing.
            if (item.getDrmConfig() != null) {
                JSONArray sources = new JSONArray();
                JSONObject source = new JSONObject();
                JSONObject drm = new JSONObject();
                JSONObject widevine = new JSONObject();
                widevine.put(PARAM_URL, item.getDrmConfig().getLicenseUri());
                if (item.getDrmConfig().getKeySetId() != null && item.getDrmConfig().getKeySetId().length != 0) {
                    widevine.put(PARAM_KEY_SET_ID, new String(item.getDrmConfig().getKeySetId(), StandardCharsets.UTF_8));
                }
                drm.put(PARAM_WIDEVINE, widevine);
                source.put(PARAM_DRM, drm);
                source.put(PARAM_FILE, item.getFile());
                sources.put(source);
                json.putOpt(PARAM_SOURCES, sources);
            }
            // Regular media sources, when present, are written under the same key afterwards and
            // replace the DRM-built array.
            if (item.mSources != null) {
                json.putOpt(PARAM_SOURCES, mediaSourceJsonHelper.toJsonArray(item.mSources));
            }
            if (item.mTracks != null) {
                json.putOpt(PARAM_TRACKS, captionJsonHelper.listToJson(item.mTracks));
            }
            if (item.mAdSchedule != null) {
                json.putOpt(PARAM_ADSCHEDULE, adBreakJsonHelper.toJsonArray(item.mAdSchedule));
            }
            // A VMAP URL string replaces the ad break array under adschedule; parsing reads a
            // string there back as the URL.
            if (item.mVmapURL != null) {
                json.putOpt(PARAM_ADSCHEDULE, item.mVmapURL);
            }
            if (item.mHttpHeaders != null) {
                json.put(PARAM_HTTPHEADERS, new JSONObject(item.mHttpHeaders));
            }

            // Always written, and true exactly when a media DRM callback is set.
            json.put(PARAM_USESWIDEVINE, item.mMediaDrmCallback != null);

            if (item.mImaDaiSettings != null) {
                json.putOpt(PARAM_IMA_DAI_SETTINGS, imaDaiSettingsJsonHelper.toJson(item.mImaDaiSettings));
            }

            // An empty metadata list is omitted, the same as a null one.
            if (item.mExternalMetadata != null && item.mExternalMetadata.size() > 0) {
                json.putOpt(PARAM_EXTERNAL_METADATA, externalMetadataJsonHelper.toJsonArray(item.mExternalMetadata));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parses a string representation of JSON of PlaylistItem
     *
     * @param string JSON string representation of PlaylistItem
     * @return PlaylistItem object from JSON string
     * @throws JSONException if json is malformed
     */
    public PlaylistItem parseJsonString(String string) throws JSONException {
        return parseJsonObject(new JSONObject(string));
    }

    public PlaylistItem parseJsonObject(JSONObject json) throws JSONException {
        // optString with a null fallback leaves absent fields null, while startTime and duration
        // fall back to 0.
        String title = json.optString(PARAM_TITLE, null);
        String description = json.optString(PARAM_DESCRIPTION, null);
        String file = json.optString(PARAM_FILE, null);
        String image = json.optString(PARAM_IMAGE, null);
        String mediaId = json.optString(PARAM_MEDIAID, null);
        String feedId = json.optString(PARAM_FEEDID, null);
        String recommendations = json.optString(PARAM_RECOMMENDATIONS, null);
        double startTime = json.optDouble(PARAM_START_TIME, 0);
        int duration = json.optInt(PARAM_DURATION, 0);
        List<Caption> tracks = null;
        if (json.has(PARAM_TRACKS)) {
            tracks = captionJsonHelper.listFromJson(json.getJSONArray(PARAM_TRACKS));
        }
        List<MediaSource> sources = null;
        DrmConfig drmConfig = null;
        // Each source is checked for drm.widevine, and such a source supplies the license URL, the
        // optional key set id and the item's file, overriding any top-level file. If several
        // match, the last one wins. With any widevine source present, sources stays null, so the
        // item carries only file and drmConfig.
        if (json.has(PARAM_SOURCES)) {
            JSONArray sourcesArr = json.getJSONArray(PARAM_SOURCES);
            boolean isWidevine = false;
            for (int i = 0; i < sourcesArr.length(); i++) {
                JSONObject sourceJson = sourcesArr.getJSONObject(i);
                if (sourceJson.has(PARAM_DRM)) {
                    JSONObject drmJson = sourceJson.getJSONObject(PARAM_DRM);
                    if (drmJson.has(PARAM_WIDEVINE)) {
                        // A widevine source without a media id aborts this item with
                        // JSONException, and listFromJson then skips the item.
                        if (mediaId == null || mediaId.isEmpty()) {
                            throw new JSONException(
                                    "Media ID must not be null or empty when loading DRM content from JWPlayer Delivery API");
                        }
                        JSONObject widevine = drmJson.getJSONObject(PARAM_WIDEVINE);
                        String licenseUri = widevine.optString("url");
                        // A missing key set id reads as an empty string and becomes a null byte
                        // array below.
                        String keySetIdString = widevine.optString("keySetId");
                        drmConfig =
                                new DrmConfig.Builder()
                                        .licenseUri(licenseUri)
                                        .keySetId(
                                                !keySetIdString.isEmpty()
                                                        ? keySetIdString.getBytes(StandardCharsets.UTF_8)
                                                        : null)
                                        .build();
                        file = sourceJson.getString(PARAM_FILE);
                        isWidevine = true;
                    }
                }
            }
            if (!isWidevine) {
                sources = mediaSourceJsonHelper.listFromJson(sourcesArr);
            }
        }
        List<ExternalMetadata> externalMetadataList = null;
        if (json.has(PARAM_EXTERNAL_METADATA)) {
            externalMetadataList = externalMetadataJsonHelper.listFromJson(
                    json.getJSONArray(PARAM_EXTERNAL_METADATA));
        }
        List<AdBreak> adSchedule = null;
        String vmapURL = null;
        Map<String, String> httpHeaders = null;

        // Parse adSchedule
        if (json.has(PARAM_ADSCHEDULE) || json.has(PARAM_SCHEDULE)) {
            adSchedule = new ArrayList<>();
            JSONArray array = json.optJSONArray(PARAM_ADSCHEDULE);
            if (array == null) {
                array = json.optJSONArray(PARAM_SCHEDULE);
            }
            JSONObject obj = json.optJSONObject(PARAM_ADSCHEDULE);
            if (obj == null) {
                obj = json.optJSONObject(PARAM_SCHEDULE);
            }
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    adSchedule.add(adBreakJsonHelper.parseJsonObject(array.getJSONObject(i)));
                }
            }
            if (obj != null) {
                for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                    String key = it.next();
                    adSchedule.add(adBreakJsonHelper.parseJsonObject(obj.getJSONObject(key)));
                }
            }
            // Neither an array nor an object means the value is taken as a VMAP URL; a string
            // adschedule becomes vmapURL while adSchedule stays an empty, non-null list.
            if (obj == null && array == null) {
                vmapURL = json.optString(PARAM_ADSCHEDULE, null);
                if (vmapURL == null) {
                    // When adschedule yields nothing, schedule is read with an empty-string
                    // fallback instead of null.
                    vmapURL = json.optString(PARAM_SCHEDULE);
                }
            }
        }

        // Parse IMA DAI Settings
        ImaDaiSettings imaDaiSettings = null;
        if (json.has(PARAM_IMA_DAI_SETTINGS)) {
            imaDaiSettings = imaDaiSettingsJsonHelper.parseJsonObject(json.getJSONObject(PARAM_IMA_DAI_SETTINGS));
        }

        // Parse HttpHeaders
        if (json.has(PARAM_HTTPHEADERS)) {
            httpHeaders = new HashMap<>();
            // Each header value is read with getString; a failing read fails the whole item.
            JSONObject headersJson = json.getJSONObject(PARAM_HTTPHEADERS);
            for (Iterator<String> it = headersJson.keys(); it.hasNext(); ) {
                String iKey = it.next();
                httpHeaders.put(iKey, headersJson.getString(iKey));
            }
        }

        return new PlaylistItem.Builder()
                .title(title)
                .description(description)
                .file(file)
                .image(image)
                .mediaId(mediaId)
                .feedId(feedId)
                .sources(sources)
                .tracks(tracks)
                .adSchedule(adSchedule)
                .adSchedule(vmapURL)
                .httpHeaders(httpHeaders)
                .recommendations(recommendations)
                .imaDaiSettings(imaDaiSettings)
                .startTime(startTime)
                .externalMetadata(externalMetadataList)
                .duration(duration)
                .drmConfig(drmConfig)
                .build();
    }

    /**
     * Parses a string representation of a JSON array of {@link PlaylistItem} objects
     *
     * @param string JSON string representation of an array of {@link PlaylistItem} objects
     * @return A list of {@link PlaylistItem} objects
     * @throws JSONException if json syntax is malformed
     */
    public List<PlaylistItem> listFromJson(String string) throws JSONException {
        // A null string gives a null list, not an empty one.
        if (string == null) {
            return null;
        } else {
            return listFromJson(new JSONArray(string));
        }
    }

    public List<PlaylistItem> listFromJson(JSONArray json) throws JSONException {
        if (json == null) {
            return null;
        } else {
            List<PlaylistItem> items = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                // Each item is parsed on its own, and one that throws is printed and dropped. For
                // example, three items where the second is widevine DRM without a media id yield a
                // two-item list.
                try {
                    items.add(parseJsonObject(json.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return items;
        }
    }

    /**
     * A null playlist gives null, which PlayerConfigJsonHelper's putOpt then leaves out.
     */
    public JSONArray toJsonArray(List<PlaylistItem> playlist) {
        if (playlist == null) {
            return null;
        } else {
            JSONArray array = new JSONArray();
            for (PlaylistItem item : playlist) {
                array.put(toJson(item));
            }
            return array;
        }
    }
}
