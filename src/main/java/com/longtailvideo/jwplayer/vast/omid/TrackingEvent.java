/*
 * Declares a final class with no members, so it holds no state.
 */
package com.longtailvideo.jwplayer.vast.omid;

public final class TrackingEvent {
}
