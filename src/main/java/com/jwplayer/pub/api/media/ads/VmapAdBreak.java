/*
 * Pairs a VMAP break's type and offset strings with its VmapInfo.
 */
package com.jwplayer.pub.api.media.ads;

public class VmapAdBreak {
    public final String mType;
    public final String mOffset;
    public final VmapInfo mVmapInfo;

    public VmapAdBreak(String type, String offset, VmapInfo vmapInfo) {
        mType = type;
        mOffset = offset;
        mVmapInfo = vmapInfo;
    }
}
