/*
 * Reads an activity's configured screen orientation and reduces it to 1 for landscape or 0 for
 * anything else.
 */
package com.longtailvideo.jwplayer.util;

import android.app.Activity;
import android.content.res.Configuration;

public final class OrientationUtils {
    public static int getScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * 1 for a landscape screen orientation, 0 for any other.
     */
    public static int toOrientationType(int screenOrientation) {
        // ORIENTATION_PORTRAIT and ORIENTATION_UNDEFINED both give 0, so 0 does not prove the
        // screen is portrait.
        return screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }
}
