/*
 * Maps PiP OPEN and CLOSE to events that carry only the player and ignore the JSON payload. Any
 * other PipEventType returns null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.longtailvideo.jwplayer.event.type.PipEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class PipEventConverter extends EventConverter {

    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        // Passing an enum that is not a PipEventType throws ClassCastException here.
        switch ((PipEventType) eventType) {
            case OPEN:
                return new PipOpenEvent(this.getPlayer());
            case CLOSE:
                return new PipCloseEvent(this.getPlayer());
            default:
                return null;
        }
    }
}
