package com.longtailvideo.jwplayer.vast.omid;

/**
 * Points during playback to track
 */
public enum TrackingPoint {
    UNKNOWN, START, FIRST, SECOND, THIRD
}
