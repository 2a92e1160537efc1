package com.longtailvideo.jwplayer.player;

/**
 * Finds the index of the video track with the given bitrate.
 */
public interface TrackResolver {
    int resolveTrackIndex(int bitrate);
}
