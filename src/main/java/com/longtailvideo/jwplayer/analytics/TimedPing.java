/*
 * A ping that times itself. It records its start on the elapsed-realtime clock when constructed,
 * and when finished it stores end minus start minus paused time as its duration; setDuration also
 * writes that duration into the ping's params.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.Build;
import android.os.SystemClock;

public final class TimedPing extends Ping {
    private long startTime;
    private long endTime;
    long duration;
    long pausedTime;

    public TimedPing(String pingType) {
        this(pingType, SystemClock.elapsedRealtime());
    }

    private TimedPing(String pingType, long startTime) {
        super(pingType);
        this.startTime = startTime;
    }

    public final void finish(long endTime) {
        this.endTime = endTime;
        // Example: start 1000, end 2500 and 300 paused give a duration of 1200.
        setDuration((this.endTime - this.startTime) - this.pausedTime);
    }

    public final void setDuration(long duration) {
        this.duration = duration;
        String pingType = this.pingType;
        // Only "se" and "ss" pings carry their duration as a param; other types keep it only in
        // the field.
        if (pingType.equals("se")) {
            putParam("sst", Long.toString(this.duration));
            putParam("sov", Build.VERSION.RELEASE);
        } else if (pingType.equals("ss")) {
            putParam("sff", Long.toString(this.duration));
        }
    }
}
