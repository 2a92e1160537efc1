/*
 * Holds one external metadata entry: an int id with start and end times as doubles, read through
 * getters, with no check that start comes before end.
 */
package com.jwplayer.pub.api.media.playlists;

public class ExternalMetadata {
    private final int id;
    private final double startTime;
    private final double endTime;

    public ExternalMetadata(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }
}
