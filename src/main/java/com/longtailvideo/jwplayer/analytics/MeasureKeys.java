/*
 * Names the measurements that AnalyticsTracker marks as already sent from the start.
 */
package com.longtailvideo.jwplayer.analytics;

public final class MeasureKeys {
    public static final String[] keys = {"raw-ttff", "ima-ttff-exclusion"};
}
