/*
 * Base for metadata cues; holds only a start time fixed at construction.
 */
package com.jwplayer.pub.api.media.meta;

public abstract class MetadataCue {
    private final double start;

    protected MetadataCue(double start) {
        this.start = start;
    }

    public double getStart() {
        return start;
    }
}
