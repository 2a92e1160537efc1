/*
 * Setup, pause and resume hooks; AnalyticsEventHandler uses them to time setup and exclude paused
 * spans.
 */
package com.longtailvideo.jwplayer.analytics;

public interface PlayerLifecycleListener {
    void onSetupStart();

    void onPause();

    void onResume();
}
