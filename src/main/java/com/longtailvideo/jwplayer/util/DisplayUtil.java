/*
 * Reads an activity's display rotation and reduces any rotation to 1 for landscape or 0 for
 * portrait.
 */
package com.longtailvideo.jwplayer.util;

import android.app.Activity;
import android.view.Surface;

public final class DisplayUtil {
    public static int getRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * 0 for portrait rotations, 1 for landscape ones.
     */
    public static int toOrientation(int rotation) {
        // ROTATION_90 and ROTATION_270 give 1; ROTATION_0, ROTATION_180 and any other value give
        // 0.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? 1 : 0;
    }
}
