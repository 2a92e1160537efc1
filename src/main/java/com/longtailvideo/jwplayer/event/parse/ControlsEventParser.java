/*
 * Maps control payloads to events. CONTROLS reads an optional flag defaulting to false, and
 * DISPLAY_CLICK carries only the player. CONTROLBAR_VISIBILITY requires "visible", and other
 * constants yield null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlsEventParser extends EventConverter<ControlsEventType>
{
  @Override
  public final Event parseEvent(ControlsEventType controlsEvent, JSONObject jo) throws JSONException {
    switch (controlsEvent) {
      case CONTROLS:
        return new ControlsEvent(getPlayer(), jo.optBoolean("controls", false));

      case DISPLAY_CLICK:
        return new DisplayClickEvent(getPlayer());

      case CONTROLBAR_VISIBILITY:
        // Mandatory, unlike the CONTROLS flag: a payload without "visible" throws JSONException.
        boolean visible = jo.getBoolean("visible");
        return new ControlBarVisibilityEvent(getPlayer(), visible);

      default:
        return null;
    }
  }
}
