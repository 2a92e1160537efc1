/*
 * A final class that declares no members.
 */
package com.longtailvideo.jwplayer.util.drm;

public final class DrmUtils {
}
