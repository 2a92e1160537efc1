/*
 * Maps a BUFFER_CHANGE payload to a BufferChangeEvent. Every field is optional, so an empty object
 * gives 0 percent at position 0.0 with duration 0.0; other constants yield null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.event.type.BufferEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class BufferEventParser extends EventConverter<BufferEventType>
{
  @Override
  public final Event parseEvent(BufferEventType event, JSONObject jo) throws JSONException {
    switch (event) {
      case BUFFER_CHANGE:
        int bufferPercent = jo.optInt("bufferPercent", 0);
        double bufferChangePosition = jo.optDouble("position", 0.0);
        double bufferChangeDuration = jo.optDouble("duration", 0.0);
        return new BufferChangeEvent(getPlayer(), bufferPercent, bufferChangePosition, bufferChangeDuration);
      default:
        return null;
    }
  }
}
