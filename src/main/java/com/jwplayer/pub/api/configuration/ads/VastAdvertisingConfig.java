/*
 * Builds a VAST ad configuration that carries an explicit list of ad breaks, on top of the
 * inherited VAST settings. The builder inherits the VAST client and the VAST setters, adds
 * schedule(), and build() passes itself to the private constructor.
 */
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

public class VastAdvertisingConfig extends AdvertisingWithVastCustomizations implements AdvertisingWithSchedule {
    private final List<AdBreak> schedule;

    private VastAdvertisingConfig(Builder builder) {
        super(builder);
        schedule = builder.schedule;
    }

    @Override
    public List<AdBreak> getSchedule() {
        return schedule;
    }

    /**
     * The implicit public constructor runs the parent's protected one, so the client is already
     * VAST.
     */
    public static class Builder extends AdvertisingWithVastCustomizations.Builder {
        private List<AdBreak> schedule;

        /**
         * Returns this subclass type, so call it before inherited setters, whose return type is
         * the parent Builder.
         */
        public Builder schedule(List<AdBreak> schedule) {
            this.schedule = schedule;
            return this;
        }

        /**
         * The covariant return type lets callers get a VastAdvertisingConfig without a cast.
         */
        @Override
        public VastAdvertisingConfig build() {
            return new VastAdvertisingConfig(this);
        }
    }
}
