/*
 * Static helpers that parse and serialize player configuration and playlist items through two
 * shared JSON helpers, created once when the class loads. The parse methods catch JSONException,
 * print its stack trace and return null, so callers must check for null. The toJson methods return
 * the helper's JSON object as a string.
 */
package com.jwplayer.pub.api;

import com.jwplayer.api.json.PlayerConfigJsonHelper;
import com.jwplayer.api.json.PlayerConfigJsonHelperProvider;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides helpful methods for parsing player json objects.
 */
public class JsonHelper {

    /**
     * Both helpers are static, so every call in this class goes through the same two instances
     * from their providers.
     */
    private static final PlayerConfigJsonHelper configJsonHelper = PlayerConfigJsonHelperProvider.providePlayerConfigJsonHelperInstance();
    private static final PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();

    // Class should not be instantiated.
    private JsonHelper() {
    }

    public static PlayerConfig parseConfigJson(JSONObject jsonObject) {
        try {
            return configJsonHelper.parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<PlaylistItem> parsePlaylistJson(JSONObject jsonObject) {
        try {
            // If the "playlist" key is missing, null is returned, the same as for a parse failure,
            // not an empty list.
            if (jsonObject.has("playlist")) {
                return playlistItemJsonHelper.listFromJson(jsonObject.getJSONArray("playlist"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PlaylistItem parsePlaylistItemJson(JSONObject jsonObject) {
        try {
            return playlistItemJsonHelper.parseJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson(PlaylistItem playlistItem) {
        // No JSONException is caught here, unlike in the parse methods.
        return playlistItemJsonHelper.toJson(playlistItem).toString();
    }

    public static String toJson(PlayerConfig config) {
        return configJsonHelper.toJson(config).toString();
    }
}
