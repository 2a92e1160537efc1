/*
 * Receives the results of a related-feed load: first the feed JSON, then the parsed playlist
 * items.
 */
package com.longtailvideo.jwplayer.related;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import org.json.JSONObject;

public interface RelatedFeedCallback {
    void onFeedLoaded(JSONObject object);
    void onPlaylistLoaded(List<PlaylistItem> playlist);
}
