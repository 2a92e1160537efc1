/*
 * Event that wraps a list of media3 emsg EventMessage entries; the list is kept by reference
 * exactly as passed and is not copied.
 */
package com.jwplayer.pub.api.events;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.jwplayer.pub.api.JWPlayer;

import java.util.List;

public class EventMessageMetadataEvent extends Event {
    private final List<EventMessage> eventMessages;

    public EventMessageMetadataEvent(JWPlayer player, List<EventMessage> eventMessages) {
        super(player);
        this.eventMessages = eventMessages;
    }
}
