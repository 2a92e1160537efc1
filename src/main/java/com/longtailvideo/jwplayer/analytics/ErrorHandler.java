/*
 * Accepts exceptions; AnalyticsTracker handles them by recording playback errors.
 */
package com.longtailvideo.jwplayer.analytics;

public interface ErrorHandler {
    void handleException(Exception exception);
}
