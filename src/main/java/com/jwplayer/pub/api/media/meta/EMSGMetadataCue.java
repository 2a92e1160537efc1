/*
 * Wraps a list of event messages as a metadata cue whose start is always 0.
 */
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.util.List;

public class EMSGMetadataCue extends MetadataCue {
    private final List<EventMessage> eventMessages;

    public EMSGMetadataCue(List<EventMessage> eventMessages) {
        super(0);
        this.eventMessages = eventMessages;
    }
}
