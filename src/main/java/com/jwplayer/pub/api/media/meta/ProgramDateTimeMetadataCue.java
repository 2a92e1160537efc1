/*
 * Holds a program date-time cue. The start goes to MetadataCue, and the raw tag, end and program
 * date are kept as given.
 */
package com.jwplayer.pub.api.media.meta;

import java.util.Date;

public class ProgramDateTimeMetadataCue extends MetadataCue {
    private final String rawTag;
    private final double end;
    private final Date programDateTime;

    public ProgramDateTimeMetadataCue(String rawTag, double start, double end, Date programDateTime) {
        super(start);
        this.rawTag = rawTag;
        this.end = end;
        this.programDateTime = programDateTime;
    }
}
