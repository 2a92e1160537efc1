/*
 * Converts READY and SETUP_ERROR payloads into events bound to this converter's player. Any other
 * SetupEventType returns null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetupEventConverter extends EventConverter {
    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        switch((SetupEventType) eventType) {
            case READY:
                // A missing "setupTime" gives 0.
                double time = json.optDouble("setupTime", 0);
                return new ReadyEvent(this.getPlayer(), time);
            case SETUP_ERROR:
                String message = json.optString("message", "");
                // The "code" key is stored as the exception identifier and defaults to -1, while
                // the message defaults to "".
                int exceptionIdentifier = json.optInt("code", -1);
                return new SetupErrorEvent(this.getPlayer(), message, exceptionIdentifier);
            default:
                return null;
        }
    }
}
