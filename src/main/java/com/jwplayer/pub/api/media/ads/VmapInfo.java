/*
 * Bundles an id, an item number that may be null, a break id and a time offset as public final
 * fields.
 */
package com.jwplayer.pub.api.media.ads;

public class VmapInfo {
    public final String mId;
    public final Integer mItem;
    public final String mBreakId;
    public final String mTimeOffset;

    public VmapInfo(String id, Integer item, String breakId, String timeOffset) {
        mId = id;
        mItem = item;
        mBreakId = breakId;
        mTimeOffset = timeOffset;
    }
}
