/*
 * Timed-metadata event of type PROGRAM_DATE_TIME that adds the raw tag text, an end value and a
 * java.util.Date to the start value it inherits.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Date;

public class ProgramDateTimeEvent extends InPlaylistTimedMetadataEvent {
    private final String rawTag;
    private final double end;
    private final Date programDateTime;

    public ProgramDateTimeEvent(JWPlayer player, String rawTag, double start, double end, Date programDateTime) {
        // Fixes the type here, so this subclass can never be built with another MetadataType.
        super(player, MetadataType.PROGRAM_DATE_TIME, start);
        this.rawTag = rawTag;
        this.end = end;
        this.programDateTime = programDateTime;
    }

    public String getRawTag() {
        return rawTag;
    }

    public double getEnd() {
        return end;
    }

    /**
     * Returns the stored Date object itself; because Date is mutable, a caller's changes also
     * alter this event.
     */
    public Date getProgramDateTime() {
        return programDateTime;
    }
}
