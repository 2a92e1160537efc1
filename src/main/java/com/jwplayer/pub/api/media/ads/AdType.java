/*
 * LINEAR is the only type. valueByName ignores case and throws IllegalArgumentException for
 * anything else, null included.
 */
package com.jwplayer.pub.api.media.ads;

public enum AdType {
    LINEAR;

    public static AdType valueByName(String name) {
        for (AdType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown ad type: " + name);
    }
}
