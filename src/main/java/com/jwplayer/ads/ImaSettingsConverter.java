/*
 * Copies the fields of an AdRequestConfig onto a new IMA SDK settings object created by the given
 * factory.
 */
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.api.ads.AdRequestConfig;

public final class ImaSettingsConverter {

    /**
     * Converts an {@link AdRequestConfig} into an ImaSdkSettings.
     * @param imaSdkFactory a com.google.ads.interactivemedia.v3.api.ImaSdkFactory instance
     * @param imaSdkSettingsConfig a AdRequestConfig object, which is a JW abstract representation of an IMA settings object.
     * @return a com.google.ads.interactivemedia.v3.api#ImaSdkSettings object, or null if no config was given.
     */
    public static ImaSdkSettings toImaSdkSettings(ImaSdkFactory imaSdkFactory, AdRequestConfig imaSdkSettingsConfig) {
        ImaSdkSettings settings = null;
        // A null config yields null, and ImaPlugin.init then falls back to default settings.
        if (imaSdkSettingsConfig != null) {
            settings = imaSdkFactory.createImaSdkSettings();
            // Autoplay of ad breaks is always on here and is not read from the config.
            settings.setAutoPlayAdBreaks(true);
            // A null or empty language is later filled in with the device locale by
            // ImaPlugin.init.
            settings.setLanguage(imaSdkSettingsConfig.language);
            settings.setMaxRedirects(imaSdkSettingsConfig.maxRedirects);
            settings.setPlayerType(imaSdkSettingsConfig.playerType);
            settings.setPlayerVersion(imaSdkSettingsConfig.playerVersion);
            settings.setPpid(imaSdkSettingsConfig.ppid);
        }
        return settings;
    }
}
