/*
 * Receives orientation types from OrientationTracker, which calls it only on a change.
 */
package com.longtailvideo.jwplayer.analytics;

public abstract class OrientationCallback {
    public abstract void onOrientationChanged(int orientation);
}
