/*
 * Immutable holder of three long positions fixed by the constructor; the getters return them
 * unchanged, and nothing checks that start is at most end.
 */
package com.jwplayer.pub.api.ui.models;

/**
 * Represents the seek range for a manifest, viz. the earliest (start)
 * and latest (end) positions in a seekable media content.
 */
public class SeekRange {
    private final long start;
    private final long end;
    private final long livePosition;

    public SeekRange(final long start, final long end, final long livePosition) {
        this.start = start;
        this.end = end;
        this.livePosition = livePosition;
    }

    /**
     * @return the end position of the seek range.
     */
    public long getEnd(){
        return end;
    }

    /**
     * @return the start position of the seek range.
     */
    public long getStart(){
        return start;
    }

    /**
     * Returns the livePosition value passed to the constructor; it is not checked against start or
     * end.
     */
    public long getDefaultLivePosition() {
        return livePosition;
    }

}
