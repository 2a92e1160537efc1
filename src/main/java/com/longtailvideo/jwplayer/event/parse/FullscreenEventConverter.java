/*
 * Turns a FULLSCREEN event and its JSON payload into a FullscreenEvent bound to this converter's
 * player. Any other FullscreenEventType returns null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class FullscreenEventConverter extends EventConverter {
    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        switch((FullscreenEventType) eventType) {
            case FULLSCREEN:
                // A missing "fullscreen" key yields false rather than an exception.
                boolean fullscreen = json.optBoolean("fullscreen", false);
                return new FullscreenEvent(this.getPlayer(), fullscreen);
            default:
                return null;
        }
    }
}
