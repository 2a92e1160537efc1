/*
 * Holds four optional ad-rule values built through the nested Builder; nothing is defaulted, so
 * each getter returns null for a value that was never set.
 */
package com.jwplayer.pub.api.configuration.ads;

public class AdRules {
    private final Integer startOn;
    private final Integer frequency;
    private final Integer timeBetweenAds;
    private final String startOnSeek;

    private AdRules(Builder builder) {
        startOn = builder.startOn;
        frequency = builder.frequency;
        timeBetweenAds = builder.timeBetweenAds;
        startOnSeek = builder.startOnSeek;
    }

    public Integer getStartOn() {
        return startOn;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public Integer getTimeBetweenAds() {
        return timeBetweenAds;
    }

    public String getStartOnSeek() {
        return startOnSeek;
    }

    public static class Builder {
        private Integer startOn;
        private Integer frequency;
        private Integer timeBetweenAds;
        private String startOnSeek;

        /**
         * The setters take a boxed Integer or a String, so passing null clears a value set
         * earlier; each returns this for chaining.
         */
        public Builder startOn(Integer startOn) {
            this.startOn = startOn;
            return this;
        }

        public Builder frequency(Integer frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder timeBetweenAds(Integer timeBetweenAds) {
            this.timeBetweenAds = timeBetweenAds;
            return this;
        }

        public Builder startOnSeek(String startOnSeek) {
            this.startOnSeek = startOnSeek;
            return this;
        }

        /**
         * Copies the builder's current fields into a new AdRules, so later builder calls do not
         * change it.
         */
        public AdRules build() {
            return new AdRules(this);
        }
    }
}
