/*
 * Builds related-content events with a PlaylistItemJsonHelper supplied through the constructor.
 * OPEN parses an optional item list plus method and file strings, CLOSE reads only the method, and
 * PLAY parses one required item with its auto flag and position. Types without a case return null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.event.type.RelatedEventType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedEventConverter extends EventConverter {

	private PlaylistItemJsonHelper relatedItemParser;
    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException{
        switch ((RelatedEventType) eventType) {
            case OPEN:
                // Starting from an empty array means a missing "items" key yields an empty
                // playlist instead of a JSONException.
                JSONArray itemArray = new JSONArray();
                if (json.has("items")) {
                    itemArray = json.getJSONArray("items");
                }
                List<PlaylistItem> playlist = relatedItemParser.listFromJson(itemArray);
                // Both strings default to "" when absent.
                String openReason = json.optString("method", "");
                String relatedFile = json.optString("relatedFile", "");
                return new RelatedOpenEvent(this.getPlayer(), openReason, relatedFile, playlist);
            case CLOSE:
                String closeReason = json.optString("method", "");
                return new RelatedCloseEvent(this.getPlayer(), closeReason);
            case PLAY:
                // "item" is required here, so getJSONObject throws JSONException when it is
                // missing.
                JSONObject item = json.getJSONObject("item");
                PlaylistItem nextItem = relatedItemParser.parseJsonObject(item);
                // auto defaults to true when absent, and "position" becomes the index with a
                // default of 0.
                boolean auto = json.optBoolean("auto", true);
                int index = json.optInt("position", 0);
                return new RelatedPlayEvent(this.getPlayer(), nextItem, auto, index);
        }
        return null;
    }
    
    public RelatedEventConverter( PlaylistItemJsonHelper parser ) {
    	relatedItemParser = parser;
    } 
}
