/*
 * Turns a position string into an ad position. A constant name matches ignoring case. Otherwise a
 * number gives PRE for 0, POST below 0 and MID above 0.
 */
package com.jwplayer.pub.api.media.ads;

public enum AdPosition {
    PRE,
    MID,
    POST,
    API,
    UNKNOWN;

    public static AdPosition fromString(String position) {
        for (AdPosition adPosition : values()) {
            if (adPosition.name().equalsIgnoreCase(position)) {
                return adPosition;
            }
        }
        try {
            double offset = Double.parseDouble(position);
            if (offset == 0) {
                return PRE;
            }
            return offset < 0 ? POST : MID;
        } catch (NumberFormatException | NullPointerException e) {
            return UNKNOWN;
        }
    }
}
