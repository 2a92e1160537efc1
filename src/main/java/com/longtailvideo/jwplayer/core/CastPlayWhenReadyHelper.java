package com.longtailvideo.jwplayer.core;

/**
 * Whether playback should go on once a cast session hands it back.
 */
public final class CastPlayWhenReadyHelper {
    public boolean playWhenReady;
}
