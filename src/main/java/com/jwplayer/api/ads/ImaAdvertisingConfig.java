/*
 * Base for configs that use the IMA ad client. Its builder sets the client to IMA on construction
 * and holds an AdRequestConfig. The constructor passes the builder to AdvertisingConfig, then
 * copies that AdRequestConfig into the public imaSdkSettings field. Subclass builders chain
 * setImaSdkSettings and supply build.
 */
package com.jwplayer.api.ads;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Represents IMA advertising configuration
 */
public abstract class ImaAdvertisingConfig extends AdvertisingConfig {
    public final AdRequestConfig imaSdkSettings;

    ImaAdvertisingConfig(ImaAdvertisingConfigBuilder builder) {
        super(builder);
        this.imaSdkSettings = builder.imaSdkSettings;
    }

    /**
     * A builder responsible for constructing {@link ImaAdvertisingConfig}
     */
    public static abstract class ImaAdvertisingConfigBuilder extends Builder {
        private AdRequestConfig imaSdkSettings;

        public ImaAdvertisingConfigBuilder() {
            super();
            // Set in the constructor so every subclass builder starts with the IMA client before
            // any other call.
            adClient(AdClient.IMA);
        }

        /**
         * Sets an instance of {@link AdRequestConfig}
         * @param imaSdkSettings An instance of some AdConfig
         * @return A builder that extends ImaAdvertisingConfigBuilder
         */
        public ImaAdvertisingConfigBuilder setImaSdkSettings(AdRequestConfig imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }
    }
}
