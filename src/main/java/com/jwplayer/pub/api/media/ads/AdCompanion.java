/*
 * Holds one companion ad's click URL, size, resource, type and creative-view trackers, all fixed
 * by the constructor.
 */
package com.jwplayer.pub.api.media.ads;

import java.util.List;

public class AdCompanion {
    private final String clickUrl;
    private final int height;
    private final int width;
    private final String resource;
    private final AdCompanionType type;
    private final List<String> creativeViewTrackers;

    /**
     * Height comes before width in the parameters, and both are ints, so swapped arguments still
     * compile.
     */
    public AdCompanion(String clickUrl, int height, int width, String resource, AdCompanionType type, List<String> creativeViewTrackers) {
        this.clickUrl = clickUrl;
        this.height = height;
        this.width = width;
        this.resource = resource;
        this.type = type;
        this.creativeViewTrackers = creativeViewTrackers;
    }
}
