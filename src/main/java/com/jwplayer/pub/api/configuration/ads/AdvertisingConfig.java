/*
 * Abstract base for advertising configs: it carries the AdClient, and each concrete subclass
 * supplies its own Builder.build.
 */
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdvertisingConfig {
    private final AdClient adClient;

    protected AdvertisingConfig(Builder builder) {
        adClient = builder.adClient;
    }

    public AdClient getAdClient() {
        return adClient;
    }

    public abstract static class Builder {
        private AdClient adClient;

        protected Builder() {
        }

        /**
         * Protected, so only subclasses or code in this package can set the client.
         */
        protected Builder adClient(AdClient adClient) {
            this.adClient = adClient;
            return this;
        }

        public abstract AdvertisingConfig build();
    }
}
