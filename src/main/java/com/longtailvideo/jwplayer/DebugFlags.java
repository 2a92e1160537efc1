package com.longtailvideo.jwplayer;

/**
 * Build flags of the player: a release build keeps web view debugging off.
 */
public final class DebugFlags {
    public static final boolean isDebug = false;
    public static final boolean isRelease = true;
}
