/*
 * Abstract base for timed-metadata events that fixes a MetadataType tag and a start value at
 * construction. A handler that receives the base type can call getMetadataType to learn which
 * subclass it holds before casting.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public abstract class InPlaylistTimedMetadataEvent extends Event {
    /**
     * ProgramDateTimeEvent always passes PROGRAM_DATE_TIME; a subclass picks one constant and
     * cannot change it later.
     */
    public enum MetadataType {
        PROGRAM_DATE_TIME,
        DATE_RANGE
    }

    private final MetadataType metadataType;
    private final double start;

    public InPlaylistTimedMetadataEvent(JWPlayer player, MetadataType metadataType, double start) {
        super(player);
        this.metadataType = metadataType;
        this.start = start;
    }

    public MetadataType getMetadataType() {
        return metadataType;
    }

    public double getStart() {
        return start;
    }
}
