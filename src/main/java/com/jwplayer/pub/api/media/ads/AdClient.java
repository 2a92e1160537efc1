/*
 * Lists the ad clients. valueByName matches a name ignoring case and throws
 * IllegalArgumentException otherwise, including for null.
 */
package com.jwplayer.pub.api.media.ads;

public enum AdClient {
    VAST,
    IMA,
    IMA_DAI;

    public static AdClient valueByName(String name) {
        for (AdClient client : values()) {
            if (client.name().equalsIgnoreCase(name)) {
                return client;
            }
        }
        throw new IllegalArgumentException("Unknown ad client: " + name);
    }
}
