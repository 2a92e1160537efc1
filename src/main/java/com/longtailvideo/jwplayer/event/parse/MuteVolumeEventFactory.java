/*
 * Builds VolumeEvent or MuteEvent objects from a volume event type and its JSON payload, choosing
 * the event class from the type, and returns null for types it does not handle.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuteVolumeEventFactory extends EventConverter<VolumeEventType> {

    @Override
    public final Event parseEvent(VolumeEventType volumeEventType, JSONObject jsonObject) throws JSONException {
        switch (volumeEventType){
            case VOLUME:
                // getInt throws JSONException when "volume" is absent or not numeric, which the
                // method passes on to its caller.
                return new VolumeEvent(player, jsonObject.getInt("volume"));
            case MUTE:
                // An absent "mute" key is read as unmuted.
                return new MuteEvent(getPlayer(), jsonObject.optBoolean("mute", false));
            default:
                return null;
        }
    }
}
