/*
 * Turns the CAST payload into a CastEvent. The availability and active flags default to false and
 * the device name to an empty string, so an empty object reports no cast device.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.event.type.CastEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastEventParser extends EventConverter<CastEventType>
{
  @Override
  public final Event parseEvent(CastEventType event, JSONObject jo) throws JSONException {
    switch (event) {
      case CAST:
        boolean canCast = jo.optBoolean("available", false);
        boolean active = jo.optBoolean("active", false);
        String deviceName = jo.optString("deviceName", "");
        return new CastEvent(getPlayer(), canCast, active, deviceName);

      default:
        return null;
    }
  }
}
