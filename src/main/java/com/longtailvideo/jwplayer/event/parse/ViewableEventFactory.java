/*
 * Turns a viewable event type and its JSON payload into a public ViewableEvent bound to the
 * player; any other type yields null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewableEventFactory extends EventConverter<ViewableEventType> {

    @Override
    public final Event parseEvent(ViewableEventType viewableEventType, JSONObject jsonObject) throws JSONException {
        switch (viewableEventType){
            case VIEWABLE:
                // A missing "viewable" key counts as 0, and any positive number means viewable: 1
                // gives true, while 0 or an absent key gives false.
                return new ViewableEvent(getPlayer(), jsonObject.optInt("viewable", 0) > 0);
            default:
                // Types without a case here produce null, so callers must tolerate a null event.
                return null;
        }
    }
}
