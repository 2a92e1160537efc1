/*
 * Immutable cue holding a text and a start and end time. Cues order by start time only, so two
 * cues with equal starts compare as equal even when their texts or end times differ.
 */
package com.jwplayer.pub.ui.models;

public class VttCue implements Comparable<VttCue> {
    private final String text;
    private final long startTime;
    private final long endTime;

    public VttCue(String text, long startTime, long endTime) {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getText() {
        return text;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int compareTo(VttCue other) {
        // Long.compare avoids the overflow that subtracting two longs could cause.
        return Long.compare(startTime, other.startTime);
    }
}
