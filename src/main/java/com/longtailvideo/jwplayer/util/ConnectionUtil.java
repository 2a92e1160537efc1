/*
 * A final class that declares no members.
 */
package com.longtailvideo.jwplayer.util;

public final class ConnectionUtil {
}
