package com.longtailvideo.jwplayer;

/**
 * Build identifiers reported after the player version.
 */
public final class BuildInfo {
    public static final String version = "0";
    public static final String buildNumber = version;
    public static final String buildId = version;
}
