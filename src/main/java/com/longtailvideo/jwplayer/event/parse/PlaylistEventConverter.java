/*
 * Builds playlist events with a PlaylistItemJsonHelper supplied through the constructor. PLAYLIST
 * parses the whole "playlist" array, PLAYLIST_ITEM parses one "item" together with its index, and
 * PLAYLIST_COMPLETE carries only the player. Any other type returns null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistEventConverter extends EventConverter {

	/**
	 * Set only by the constructor. A null parser makes the PLAYLIST and PLAYLIST_ITEM cases throw
	 * NullPointerException.
	 */
	private PlaylistItemJsonHelper playlistItemParser;
    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        switch ((PlaylistEventType) eventType) {
            case PLAYLIST:
                // getJSONArray throws JSONException if "playlist" is missing or is not an array.
                List<PlaylistItem> list = playlistItemParser.listFromJson(json.getJSONArray("playlist"));
                return new PlaylistEvent(this.getPlayer(), list);
            case PLAYLIST_ITEM:
                // Both "index" and "item" are required, and either one missing throws
                // JSONException.
                int index = json.getInt("index");
                JSONObject jsonPlaylistItem = json.getJSONObject("item");
                PlaylistItem playlistItem = playlistItemParser.parseJsonObject(jsonPlaylistItem);
                return new PlaylistItemEvent(this.getPlayer(), index, playlistItem);
            case PLAYLIST_COMPLETE:
                return new PlaylistCompleteEvent(this.getPlayer());
            default:
                return null;
        }
    }
    
    public PlaylistEventConverter( PlaylistItemJsonHelper parser ) {
    	playlistItemParser = parser;
    } 
}
