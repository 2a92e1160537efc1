/*
 * Converts a PlayerConfig to and from the flat JSON object the player reads. Playlist items,
 * related, UI and advertising sections go to helpers injected through the constructor, and the
 * logo section goes to static LogoConfigConverter methods. toJson writes a fixed set of default
 * keys, then each config field that is set, and relies on putOpt to leave nulls out.
 * parseJsonObject reads keys in a fixed order into a PlayerConfig.Builder, so later steps can
 * override earlier ones, and the first playlist item's media id is passed on to the related-config
 * parser. A JSONException or NumberFormatException raised inside the parse is printed and turns
 * the result into null.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a helper class for {@link PlayerConfig#PlayerConfig} objects.
 * It provides functionality for serializing and deserializing {@link PlayerConfig#PlayerConfig} to and from JSON.
 */
public class PlayerConfigJsonHelper {

    /**
     * Keys of the player JSON; sources, file, image, title, description and playbackRateControls
     * are only read when parsing and are never written by toJson.
     */
    public static final String PARAM_PLAYER_ID = "pid";
    public static final String PARAM_MUTE = "mute";
    public static final String PARAM_USE_TEXTURE_VIEW = "useTextureView";
    public static final String PARAM_AUTO_START = "autostart";
    public static final String PARAM_NEXT_UP_OFFSET = "nextupoffset";
    public static final String PARAM_REPEAT = "repeat";
    public static final String PARAM_DISPLAY_TITLE = "displaytitle";
    public static final String PARAM_DISPLAY_DESCRIPTION = "displaydescription";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_STRETCHING = "stretching";
    public static final String PARAM_THUMBNAIL_PREVIEW = "thumbnailPreview";
    public static final String PARAM_PRELOAD = "preload";
    public static final String PARAM_PLAYLIST = "playlist";
    public static final String PARAM_PLAYLIST_INDEX = "playlistIndex";
    public static final String PARAM_SOURCES = "sources";
    public static final String PARAM_FILE = "file";
    public static final String PARAM_PLAYBACK_RATES = "playbackRates";
    public static final String PARAM_PLAYBACK_RATES_CONTROL = "playbackRateControls";
    public static final String PARAM_RELATED = "related";
    public static final String PARAM_UI_CONFIG = "uiConfig";
    public static final String PARAM_LOGO_VIEW = "logoView";
    public static final String PARAM_ADVERTISING = "advertising";

    /**
     * From here on, toJson writes these keys as fixed defaults, with three exceptions:
     * allowCrossProtocolRedirectsSupport carries a config field, and auto and none are the two
     * values written for preload.
     */
    public static final String PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT = "allowCrossProtocolRedirectsSupport";
    public static final String PARAM_AUTO = "auto";
    public static final String PARAM_COOKIES = "cookies";
    public static final String PARAM_MOBILE_SDK = "mobileSdk";
    public static final String PARAM_WIDTH = "width";
    public static final String PARAM_HEIGHT = "height";
    public static final String PARAM_BACKGROUND_LOADING = "backgroundLoading";
    public static final String PARAM_NONE = "none";
    public static final String PARAM_BASE = "base";
    public static final String PARAM_SDK_PLATFORM = "sdkplatform";

    /**
     * Default values written on serialization
     */
    public static final String DEFAULT_WIDTH_VALUE = "100%";
    public static final String DEFAULT_HEIGHT_VALUE = "100%";
    public static final boolean DEFAULT_MOBILE_SDK_VALUE = true;
    public static final boolean DEFAULT_COOKIES_VALUE = false;
    public static final String DEFAULT_SDK_PLATFORM_VALUE = "1";
    public static final String DEFAULT_BASE_VALUE = ".";
    public static final boolean DEFAULT_BACKGROUND_LOADING_VALUE = true;

    /**
     * JSON helpers used for serialization and deserialization
     */
    private PlaylistItemJsonHelper playlistItemJsonHelper;
    private RelatedConfigJsonHelper relatedConfigJsonHelper;
    private AdvertisingJsonHelper advertisingJsonHelper;
    private UiConfigJsonHelper uiConfigJsonHelper;
    private LogoConfigConverter logoConfigJsonHelper;

    /**
     * Gives the same result as parseJsonString, typed as Object; despite the throws clause,
     * malformed text comes back as null because parseJsonString catches the exception.
     */
    public Object parseJson(String json) throws JSONException {
        return parseJsonString(json);
    }

    public PlayerConfig parseJson(JSONObject configJson) throws JSONException {
        return parseJsonObject(configJson);
    }

    /**
     * Casts and delegates to the typed overload, so an argument that is not a PlayerConfig fails
     * with ClassCastException.
     */
    public JSONObject toJson(Object playerConfig) {
        return toJson((PlayerConfig) playerConfig);
    }

    /**
     * Constructor for the PlayerConfig JSON helper.
     *
     * @param playlistItemJsonHelper   Json helper instance for {@link PlaylistItemJsonHelper}
     * @param relatedConfigJsonHelper  Json helper instance for {@link RelatedConfigJsonHelper}
     * @param advertisingJsonHelper    Json helper instance for {@link AdvertisingJsonHelper}
     * @param uiConfigJsonHelper       Json helper instance for {@link UiConfigJsonHelper}
     * @param logoConfigJsonHelper     Json helper instance for {@link LogoConfigConverter}
     */
    public PlayerConfigJsonHelper(PlaylistItemJsonHelper playlistItemJsonHelper,
                                  RelatedConfigJsonHelper relatedConfigJsonHelper,
                                  AdvertisingJsonHelper advertisingJsonHelper,
                                  UiConfigJsonHelper uiConfigJsonHelper,
                                  LogoConfigConverter logoConfigJsonHelper) {
        this.playlistItemJsonHelper = playlistItemJsonHelper;
        this.relatedConfigJsonHelper = relatedConfigJsonHelper;
        this.advertisingJsonHelper = advertisingJsonHelper;
        this.uiConfigJsonHelper = uiConfigJsonHelper;
        this.logoConfigJsonHelper = logoConfigJsonHelper;
    }

    /**
     * Serialize a {@link PlayerConfig} object
     *
     * @param playerConfig The {@link PlayerConfig} object to be serialized
     * @return A {@link JSONObject} object representing the {@link PlayerConfig}
     */
    public JSONObject toJson(PlayerConfig playerConfig) {
        // Fixed values go in first for every config; none of their keys is reused below, so config
        // fields never overwrite them.
        JSONObject json = new JSONObject();
        JSONArray jsonRatesArray;
        // A JSONException stops serialization at the failing key and is printed, and the partly
        // filled object is still returned.
        try {

            json.put(PARAM_MOBILE_SDK, DEFAULT_MOBILE_SDK_VALUE);
            json.put(PARAM_BACKGROUND_LOADING, DEFAULT_BACKGROUND_LOADING_VALUE);
            json.put(PARAM_BASE, DEFAULT_BASE_VALUE);
            json.put(PARAM_SDK_PLATFORM, DEFAULT_SDK_PLATFORM_VALUE);
            json.put(PARAM_HEIGHT, DEFAULT_HEIGHT_VALUE);
            json.put(PARAM_WIDTH, DEFAULT_WIDTH_VALUE);
            json.put(PARAM_COOKIES, DEFAULT_COOKIES_VALUE);

            // putOpt skips null values, so config fields left unset are absent from the output
            // rather than written as null.
            json.putOpt(PARAM_PLAYER_ID, playerConfig.mPlayerId);
            json.putOpt(PARAM_MUTE, playerConfig.mMute);
            json.putOpt(PARAM_AUTO_START, playerConfig.mAutostart);
            // A percentage offset takes precedence over the absolute one: 25 is written as the
            // string "25%", which parseJsonObject recognizes by its percent sign.
            if (playerConfig.mNextUpOffsetPercentage == null) {
                json.putOpt(PARAM_NEXT_UP_OFFSET, playerConfig.mNextUpOffset);
            } else {
                json.putOpt(PARAM_NEXT_UP_OFFSET, String.valueOf(playerConfig.mNextUpOffsetPercentage).concat("%"));
            }
            json.putOpt(PARAM_REPEAT, playerConfig.mRepeat);
            json.putOpt(PARAM_DISPLAY_TITLE, playerConfig.mDisplayTitle);
            json.putOpt(PARAM_DISPLAY_DESCRIPTION, playerConfig.mDisplayDescription);
            json.putOpt(PARAM_STRETCHING, playerConfig.mStretching);
            json.putOpt(PARAM_THUMBNAIL_PREVIEW, playerConfig.mThumbnailPreview);
            // Preload is written as a string: null or true gives "auto", and only an explicit
            // false gives "none"; parsing maps every value other than "none" back to true.
            String preloadStr = PARAM_AUTO;
            if (playerConfig.mPreload != null && !playerConfig.mPreload) {
                preloadStr = PARAM_NONE;
            }
            json.put(PARAM_PRELOAD, preloadStr);
            // The item array goes in first, and a playlist URL, when present, is then written
            // under the same key and replaces it, matching parsing, where a string playlist is
            // read as a URL.
            json.putOpt(PARAM_PLAYLIST, playlistItemJsonHelper.toJsonArray(playerConfig.mPlaylist));
            if (playerConfig.mPlaylistUrl != null) {
                json.putOpt(PARAM_PLAYLIST, playerConfig.mPlaylistUrl);
            }
            json.putOpt(PARAM_PLAYLIST_INDEX, playerConfig.mPlaylistIndex);
            json.put(PARAM_USE_TEXTURE_VIEW, playerConfig.useTextureView());

            // Rates are written unfiltered; the 0.25 to 4 range is applied only when parsing them
            // back.
            if (playerConfig.mPlaybackRates != null) {
                jsonRatesArray = new JSONArray();
                for (double rate : playerConfig.mPlaybackRates) {
                    jsonRatesArray.put(rate);
                }
                json.putOpt(PARAM_PLAYBACK_RATES, jsonRatesArray);
            }

            if (playerConfig.mRelatedConfig != null) {
                JSONObject relatedObj = relatedConfigJsonHelper.toJson(playerConfig.mRelatedConfig);
                // Only put it if it is not empty
                if (relatedObj.length() > 0) {
                    json.putOpt(PARAM_RELATED, relatedObj);
                }
            }

            // As with related, an empty UI config object is left out.
            if (playerConfig.mUiConfig != null) {
                JSONObject uiConfigObj = uiConfigJsonHelper.toJson(playerConfig.mUiConfig);
                if (uiConfigObj.length() > 0) {
                    json.putOpt(PARAM_UI_CONFIG, uiConfigObj);
                }
            }

            if (playerConfig.mLogoConfig != null) {
                json.putOpt(PARAM_LOGO_VIEW, LogoConfigConverter.toJson(playerConfig.mLogoConfig));
            }

            // With no advertising config the ternary yields null, and putOpt omits the key.
            json.putOpt(PARAM_ADVERTISING,
                    playerConfig.mAdvertisingConfig != null
                            ? advertisingJsonHelper.toJson(playerConfig.mAdvertisingConfig)
                            : null);

            json.putOpt(PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT, playerConfig.mAllowCrossProtocolRedirects);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parses a string representation of the JSON of PlayerConfig object
     *
     * @param configJsonString JSON string representation of PlayerConfig object
     * @return PlayerConfig object from JSON string, or null if parsing fails
     */
    public PlayerConfig parseJsonString(String configJsonString) {
        // Stays null when the string is not valid JSON; parseJsonObject's own failures also come
        // back as null.
        PlayerConfig playerConfig = null;
        try {
            JSONObject playerConfigJson = new JSONObject(configJsonString);
            playerConfig = parseJsonObject(playerConfigJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playerConfig;
    }

    /**
     * Parses a JsonObject into an actual PlayerConfig Object
     *
     * @param configJson Object to parse
     * @return A ready to use PlayerConfig object, or null if a parameter is missing or misformatted.
     */
    public PlayerConfig parseJsonObject(JSONObject configJson) throws JSONException {
        // Returned as null when any read below throws a JSONException or NumberFormatException,
        // since the catch skips build().
        PlayerConfig playerConfig = null;
        try {
            PlayerConfig.Builder playerConfigBuilder = new PlayerConfig.Builder();

            if (configJson.has(PARAM_PLAYER_ID)) {
                playerConfigBuilder.playerId(configJson.getString(PARAM_PLAYER_ID));
            }
            if (configJson.has(PARAM_MUTE)) {
                playerConfigBuilder.mute(configJson.getBoolean(PARAM_MUTE));
            }
            if (configJson.has(PARAM_USE_TEXTURE_VIEW)) {
                // Unlike the other boolean keys, a non-boolean value here falls back to false
                // instead of failing the whole parse.
                playerConfigBuilder.useTextureView(configJson.optBoolean(PARAM_USE_TEXTURE_VIEW, false));
            }
            if (configJson.has(PARAM_AUTO_START)) {
                playerConfigBuilder.autostart(configJson.getBoolean(PARAM_AUTO_START));
            }
            // A string with a percent sign is read as a percentage: "30%" gives the substring "30"
            // and nextUpOffsetPercentage 30. Otherwise the value is read as an int, so 10 gives
            // nextUpOffset 10. Text like "abc%" throws NumberFormatException, which makes the
            // whole result null.
            if (configJson.has(PARAM_NEXT_UP_OFFSET)) {
                boolean nextUpOffsetInPercent = false;
                String convertedJsonObject = configJson.getString(PARAM_NEXT_UP_OFFSET);
                if (convertedJsonObject.contains("%")) {
                    nextUpOffsetInPercent = true;
                }
                if (nextUpOffsetInPercent) {
                    int nextupoffsetInPercentage =
                            Integer.parseInt(convertedJsonObject.substring(0, convertedJsonObject.indexOf("%")));
                    playerConfigBuilder.nextUpOffsetPercentage(nextupoffsetInPercentage);
                } else {
                    playerConfigBuilder.nextUpOffset(configJson.getInt(PARAM_NEXT_UP_OFFSET));
                }
            }
            if (configJson.has(PARAM_REPEAT)) {
                playerConfigBuilder.repeat(configJson.getBoolean(PARAM_REPEAT));
            }
            if (configJson.has(PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT)) {
                playerConfigBuilder.allowCrossProtocolRedirects(configJson.getBoolean(PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT));
            }
            if (configJson.has(PARAM_DISPLAY_TITLE)) {
                playerConfigBuilder.displayTitle(configJson.getBoolean(PARAM_DISPLAY_TITLE));
            }
            if (configJson.has(PARAM_DISPLAY_DESCRIPTION)) {
                playerConfigBuilder.displayDescription(configJson.getBoolean(PARAM_DISPLAY_DESCRIPTION));
            }
            if (configJson.has(PARAM_STRETCHING)) {
                String scaleMode = configJson.optString(PARAM_STRETCHING, null);
                playerConfigBuilder.stretching(scaleMode);
            }
            if (configJson.has(PARAM_THUMBNAIL_PREVIEW)) {
                // A value that cannot be read as an int falls back to 103 instead of failing the
                // parse.
                int previewIndex = configJson.optInt(PARAM_THUMBNAIL_PREVIEW, 103);
                playerConfigBuilder.thumbnailPreview(previewIndex);
            }
            if (configJson.has(PARAM_PRELOAD)) {
                String preloadStr = configJson.optString(PARAM_PRELOAD, PARAM_AUTO);
                boolean preload = !preloadStr.equals(PARAM_NONE);
                playerConfigBuilder.preload(preload);
            }

            // Media id of the first item of an array playlist, handed to the related-config
            // parser; it stays null for URL playlists, empty arrays and configs built from
            // top-level sources or file.
            String cleanMediaId = null;
            if (configJson.has(PARAM_PLAYLIST)) {
                Object playlistObject = configJson.get(PARAM_PLAYLIST);
                // A string value is a playlist URL. Anything else must be an array, or
                // getJSONArray throws and the whole parse returns null. Array items that fail to
                // parse are dropped by listFromJson.
                if (playlistObject instanceof String) {
                    playerConfigBuilder.playlistUrl(configJson.getString(PARAM_PLAYLIST));
                } else {
                    List<PlaylistItem> playlist = playlistItemJsonHelper.listFromJson(configJson.getJSONArray(PARAM_PLAYLIST));
                    if (playlist.size() > 0) {
                        cleanMediaId = playlist.get(0).getMediaId();
                    }
                    playerConfigBuilder.playlist(playlist);
                }
            }

            // Top-level sources, with optional image, title and description, are wrapped into a
            // one-item playlist, but only when no playlist key exists.
            if (configJson.has(PARAM_SOURCES) && !configJson.has(PARAM_PLAYLIST)) {
                JSONObject sourcesContainer = new JSONObject();
                sourcesContainer.put(PARAM_SOURCES, configJson.getJSONArray(PARAM_SOURCES));
                sourcesContainer.put(PARAM_IMAGE, configJson.optString(PARAM_IMAGE, null));
                sourcesContainer.put(PARAM_TITLE, configJson.optString(PARAM_TITLE, null));
                sourcesContainer.put(PARAM_DESCRIPTION, configJson.optString(PARAM_DESCRIPTION, null));
                JSONArray sources = new JSONArray();
                sources.put(sourcesContainer);
                playerConfigBuilder.playlist(playlistItemJsonHelper.listFromJson(sources));
            }

            // The same wrapping is applied to a single file; if both sources and file are present,
            // this playlist is set last and replaces the sources one.
            if (configJson.has(PARAM_FILE) && !configJson.has(PARAM_PLAYLIST)) {
                JSONObject fileContainer = new JSONObject();
                fileContainer.put(PARAM_FILE, configJson.getString(PARAM_FILE));
                fileContainer.put(PARAM_IMAGE, configJson.optString(PARAM_IMAGE, null));
                fileContainer.put(PARAM_TITLE, configJson.optString(PARAM_TITLE, null));
                fileContainer.put(PARAM_DESCRIPTION, configJson.optString(PARAM_DESCRIPTION, null));
                JSONArray sources = new JSONArray();
                sources.put(fileContainer);
                playerConfigBuilder.playlist(playlistItemJsonHelper.listFromJson(sources));
            }

            if (configJson.has(PARAM_PLAYLIST_INDEX)) {
                playerConfigBuilder.playlistIndex(configJson.getInt(PARAM_PLAYLIST_INDEX));
            }

            // Parsed after the playlist, so cleanMediaId is already known.
            if (configJson.has(PARAM_RELATED)) {
                playerConfigBuilder.relatedConfig(
                        relatedConfigJsonHelper.parseRelatedConfig(configJson.getJSONObject(PARAM_RELATED), cleanMediaId));
            }

            if (configJson.has(PARAM_UI_CONFIG)) {
                playerConfigBuilder.uiConfig(uiConfigJsonHelper.parseUiConfig(configJson.getJSONObject(PARAM_UI_CONFIG)));
            }

            if (configJson.has(PARAM_LOGO_VIEW)) {
                playerConfigBuilder.logoConfig(LogoConfigConverter.fromJson(
                        configJson.getJSONObject(PARAM_LOGO_VIEW)));
            }

            // optJSONObject yields null for a missing or non-object advertising value, so such
            // values are ignored rather than failing the parse.
            JSONObject advertisingConfigJson = configJson.optJSONObject(PARAM_ADVERTISING);
            if (advertisingConfigJson != null) {
                playerConfigBuilder.advertisingConfig(advertisingJsonHelper.parseJson(advertisingConfigJson));
            }

            // Stays null when no rate array is given, and playbackRates is then never set on the
            // builder.
            List<Float> ratesList = null;
            if (configJson.has(PARAM_PLAYBACK_RATES)) {
                ratesList = parsePlaybackRates(configJson.getJSONArray(PARAM_PLAYBACK_RATES));
            }

            boolean allowRateChange = true;
            // playbackRateControls is either a Boolean that can switch rate changes off or an
            // array that replaces any playbackRates list. For example, playbackRates [0.5, 1] with
            // playbackRateControls [1, 2] yields [1.0, 2.0], while false discards the rates
            // entirely. Any other value type makes getJSONArray throw.
            if (configJson.has(PARAM_PLAYBACK_RATES_CONTROL)) {
                Object playbackRatesControlObj = configJson.get(PARAM_PLAYBACK_RATES_CONTROL);
                if (playbackRatesControlObj instanceof Boolean) {
                    allowRateChange = configJson.getBoolean(PARAM_PLAYBACK_RATES_CONTROL);
                } else {
                    ratesList = parsePlaybackRates(configJson.getJSONArray(PARAM_PLAYBACK_RATES_CONTROL));
                }
            }

            // ratesList is null only when neither playbackRates
            // nor a playbackRateControls array is set
            if (ratesList != null && allowRateChange) {
                // The floats from parsePlaybackRates are widened into the double array the builder
                // takes.
                double[] playbackRatesArr = new double[ratesList.size()];
                for (int i = 0; i < ratesList.size(); i++) {
                    playbackRatesArr[i] = ratesList.get(i);
                }
                playerConfigBuilder.playbackRates(playbackRatesArr);
            }
            playerConfig = playerConfigBuilder.build();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        return playerConfig;
    }

    /**
     * Parses rate list, keeping only numeric rates between 0.25 and 4
     *
     * @param ratesObj rate list
     * @return list of rates
     * @throws JSONException if an element of the list cannot be read
     */
    private static List<Float> parsePlaybackRates(JSONArray ratesObj) throws JSONException {
        // Only elements held as Double or Integer that lie between 0.25 and 4 inclusive survive,
        // so [0.5, 8, "2", 1] yields [0.5, 1.0]. An empty or fully filtered array yields an empty,
        // non-null list, which still reaches the builder as an empty rates array.
        List<Float> ratesList = new ArrayList<>();
        for (int i = 0; i < ratesObj.length(); i++) {
            Object adapterObj = ratesObj.get(i);
            if ((adapterObj instanceof Double || adapterObj instanceof Integer) &&
                    ((float)ratesObj.getDouble(i) <= 4.0f && (float)ratesObj.getDouble(i) >= 0.25f))
                ratesList.add((float) ratesObj.getDouble(i));
        }
        return ratesList;
    }

}
