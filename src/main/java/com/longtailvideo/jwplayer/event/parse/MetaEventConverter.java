/*
 * Builds a MetaEvent from the "metadata" object in the payload, using a MetadataConverter shared
 * by all instances. Any other MetaEventType returns null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.api.json.MetadataConverter;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.media.meta.Metadata;
import com.longtailvideo.jwplayer.event.type.MetaEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetaEventConverter extends EventConverter {
    /**
     * Static, so one parser instance serves every MetaEventConverter.
     */
    private static final MetadataConverter metaParser = new MetadataConverter();

    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        switch((MetaEventType) eventType) {
            case META:
                // getJSONObject throws JSONException when "metadata" is absent or is not an
                // object, and the exception propagates to the caller.
                JSONObject jsonMetadata = json.getJSONObject("metadata");
                Metadata metadata = metaParser.parseJsonObject(jsonMetadata);
                return new MetaEvent(this.getPlayer(), metadata);
            default:
                return null;
        }
    }
}
