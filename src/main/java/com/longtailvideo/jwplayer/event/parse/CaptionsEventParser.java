/*
 * Converts caption payloads. CAPTIONS_LIST hands the whole object, serialized back to a string, to
 * CaptionJsonHelper for the track list and reads the selected index, defaulting to -1.
 * CAPTIONS_CHANGED reads only the index, defaulting to 0, and other constants yield null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.api.json.CaptionJsonHelper;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionsEventParser extends EventConverter<CaptionsEventType>
{

  @Override
  public final Event parseEvent(CaptionsEventType event, JSONObject jo) throws JSONException {
    switch (event) {
      case CAPTIONS_LIST:
        CaptionJsonHelper helper = new CaptionJsonHelper();
        // The helper receives the entire payload rather than a sub-array.
        List<Caption> tracks = helper.listFromJson(jo.toString());
        int index = jo.optInt("track", -1);
        return new CaptionsListEvent(getPlayer(), tracks, index);

      case CAPTIONS_CHANGED:
        return new CaptionsChangedEvent(getPlayer(), jo.optInt("track", 0));

      default:
        return null;
    }
  }
}
