/*
 * Timed metadata event for an in-playlist date range. It keeps the raw tag, the parsed attribute
 * map, the id, the start date, the end and the duration. It extends InPlaylistTimedMetadataEvent,
 * fixing the metadata type to DATE_RANGE.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Date;
import java.util.Map;

public class DateRangeEvent extends InPlaylistTimedMetadataEvent {
    private final Map<String, String> attributes;
    private final String rawTag;
    private final double end;
    private final String id;
    private final Date startDate;
    private final double duration;

    /**
     * The start argument is passed to the superclass together with the type and is not stored
     * here, while end is kept as a field of this class.
     */
    public DateRangeEvent(JWPlayer player, Map<String, String> attributes, String rawTag, double start, double end,
                          String id, Date startDate, double duration) {
        super(player, MetadataType.DATE_RANGE, start);
        // The attribute map is stored by reference, so entries the caller adds later show through
        // getAttributes().
        this.attributes = attributes;
        this.rawTag = rawTag;
        this.end = end;
        this.id = id;
        this.startDate = startDate;
        this.duration = duration;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getRawTag() {
        return rawTag;
    }

    public double getEnd() {
        return end;
    }

    public String getId() {
        return id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public double getDuration() {
        return duration;
    }
}
