/*
 * Turns a reason string into a constant by matching its name without regard to case; null, empty
 * or unknown strings give UNKNOWN.
 */
package com.jwplayer.pub.api.events;

import java.util.Locale;

/** Reason an ad play event occurred. */
public enum AdPlayReason {
    AUTOSTART,
    INTERACTION,
    VIEWABLE,
    EXTERNAL,
    UNKNOWN;

    public static AdPlayReason fromString(String position) {
        if (position == null || position.isEmpty()) { return UNKNOWN; }
        try {
            // Locale.US makes case conversion the same on every device, so "autostart" becomes
            // AUTOSTART.
            return AdPlayReason.valueOf(position.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return UNKNOWN;
        }
    }
}
