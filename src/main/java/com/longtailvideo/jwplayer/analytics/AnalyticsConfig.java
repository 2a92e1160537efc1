/*
 * Holds the app and device values for analytics, fixed once in the constructor. Every field is
 * public and final, so readers take them directly and nothing can change them later.
 */
package com.longtailvideo.jwplayer.analytics;

/**
 * The app and device details the web player reports with its analytics.
 */
public final class AnalyticsConfig {
    public final String applicationName;
    public final String bundleId;
    public final String iosSdkVersion;
    public final String deviceModel;
    public final boolean systemCaptions;
    public final boolean textToSpeech;
    public final String hardwareAcceleration;
    public final int sdkPlatform;

    /**
     * Parameters fill fields by position, not by matching name: sdkVersion fills iosSdkVersion,
     * codecNames fills hardwareAcceleration and deviceType fills sdkPlatform.
     */
    public AnalyticsConfig(String applicationName, String bundleId, String sdkVersion, String deviceModel,
                           boolean systemCaptions, boolean textToSpeech, String codecNames, int deviceType) {
        this.applicationName = applicationName;
        this.bundleId = bundleId;
        this.iosSdkVersion = sdkVersion;
        this.deviceModel = deviceModel;
        this.systemCaptions = systemCaptions;
        this.textToSpeech = textToSpeech;
        this.hardwareAcceleration = codecNames;
        this.sdkPlatform = deviceType;
    }
}
