/*
 * Builds a VMAP ad configuration that points to a single tag string rather than a list of breaks.
 * It reuses all of the VAST settings and the VAST client from its parent, so only tag() is new.
 */
package com.jwplayer.pub.api.configuration.ads;

public class VmapAdvertisingConfig extends AdvertisingWithVastCustomizations {
    private final String tag;

    private VmapAdvertisingConfig(Builder builder) {
        super(builder);
        tag = builder.tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Set tag() before any inherited setter in a chain, because those setters return the parent
     * Builder type.
     */
    public static class Builder extends AdvertisingWithVastCustomizations.Builder {
        private String tag;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public VmapAdvertisingConfig build() {
            return new VmapAdvertisingConfig(this);
        }
    }
}
