/*
 * Holds one date-range metadata cue. The start goes to MetadataCue, and this class keeps the raw
 * tag, end, attribute map, id, start date and duration. End and duration are both stored as given,
 * with no check that they agree.
 */
package com.jwplayer.pub.api.media.meta;

import java.util.Date;
import java.util.Map;

public class DateRangeMetadataCue extends MetadataCue {
    private final String rawTag;
    private final double end;
    private final Map<String, String> attributes;
    private final String id;
    private final Date startDate;
    private final double duration;

    public DateRangeMetadataCue(String rawTag, double start, double end, Map<String, String> attributes,
                                String id, Date startDate, double duration) {
        super(start);
        this.rawTag = rawTag;
        this.end = end;
        this.attributes = attributes;
        this.id = id;
        this.startDate = startDate;
        this.duration = duration;
    }
}
