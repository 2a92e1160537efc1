/*
 * Provides an IMA ad configuration that adds no fields of its own. It differs from the base
 * configuration only in the ad client its builder sets.
 */
package com.jwplayer.pub.api.configuration.ads.ima;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

public class ImaAdvertisingConfig extends AdvertisingConfig {

    private ImaAdvertisingConfig(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdvertisingConfig.Builder {
        /**
         * The client is set to IMA as soon as the builder is made, before any other setter runs.
         */
        public Builder() {
            adClient(AdClient.IMA);
        }

        @Override
        public ImaAdvertisingConfig build() {
            return new ImaAdvertisingConfig(this);
        }
    }
}
