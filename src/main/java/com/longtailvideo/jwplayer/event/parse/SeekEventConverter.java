/*
 * Converts seek, seeked and time events, reading each numeric field with a default of 0. Any other
 * SeekEventType returns null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.longtailvideo.jwplayer.event.type.SeekEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class SeekEventConverter extends EventConverter {
    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        switch((SeekEventType) eventType) {
            case SEEK:
                // Later cases reuse position because all cases of a switch share one scope. Those
                // cases must assign it again, since the declaration here is not definitely
                // assigned on their paths.
                double position = json.optDouble("position", 0);
                double offset = json.optDouble("offset", 0);
                return new SeekEvent(this.getPlayer(), position, offset);
            case SEEKED:
                position = json.optDouble("position", 0);
                return new SeekedEvent(this.getPlayer(), position);
            case TIME:
                position = json.optDouble("position", 0);
                double duration = json.optDouble("duration", 0);
                return new TimeEvent(this.getPlayer(), position, duration);
            default:
                return null;
        }
    }
}
