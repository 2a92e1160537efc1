/*
 * Turns a reason string into a constant by matching its name without regard to case; null, empty
 * or unknown strings give UNKNOWN.
 */
package com.jwplayer.pub.api.events;

import java.util.Locale;

/** Reason why an ad pause occurred. */
public enum AdPauseReason {
    INTERACTION,
    CLICKTHROUGH,
    EXTERNAL,
    VIEWABLE,
    UNKNOWN;

    public static AdPauseReason fromString(String position) {
        if (position == null || position.isEmpty()) { return UNKNOWN; }
        try {
            // Locale.US makes case conversion the same on every device, so "clickthrough" becomes
            // CLICKTHROUGH.
            return AdPauseReason.valueOf(position.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return UNKNOWN;
        }
    }
}
