/*
 * Holds the VAST-specific ad settings on top of the basic ad customizations, filled in through an
 * abstract builder. A concrete subclass builder collects values through chained setters. Its build
 * call then runs the subclass constructor, which passes the builder here so that every field is
 * copied once into a final field. The builder constructor sets the ad client to VAST before any
 * setter runs, so each subclass starts from that client. Values are stored exactly as given,
 * including nulls for settings that were never set.
 */
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdvertisingWithVastCustomizations extends AdvertisingWithBasicCustomizations {
    private final String cueText;
    private final String adPodMessage;
    private final Boolean vpaidControls;
    /**
     * Boxed types let an unset timeout or flag stay null instead of taking a default such as 0 or
     * false.
     */
    private final Integer requestTimeout;
    private final Integer creativeTimeout;
    private final Boolean conditionalOptOut;
    private final AdRules adRules;
    private final OmidConfig omidConfig;

    /**
     * Copies every builder field after the parent constructor has taken its own values. A builder
     * changed after build() does not affect this instance.
     */
    protected AdvertisingWithVastCustomizations(Builder builder) {
        super(builder);
        cueText = builder.cueText;
        adPodMessage = builder.adPodMessage;
        vpaidControls = builder.vpaidControls;
        requestTimeout = builder.requestTimeout;
        creativeTimeout = builder.creativeTimeout;
        conditionalOptOut = builder.conditionalOptOut;
        adRules = builder.adRules;
        omidConfig = builder.omidConfig;
    }

    public String getCueText() {
        return cueText;
    }

    public String getAdPodMessage() {
        return adPodMessage;
    }

    public Boolean getVpaidControls() {
        return vpaidControls;
    }

    public Integer getRequestTimeout() {
        return requestTimeout;
    }

    public Integer getCreativeTimeout() {
        return creativeTimeout;
    }

    public Boolean getConditionalOptOut() {
        return conditionalOptOut;
    }

    public AdRules getAdRules() {
        return adRules;
    }

    public OmidConfig getOmidConfig() {
        return omidConfig;
    }

    /**
     * Every setter returns this abstract Builder type. When chaining, call subclass-only setters
     * such as schedule() or tag() before these, or the chain no longer sees them without a cast.
     */
    public abstract static class Builder extends AdvertisingWithBasicCustomizations.Builder {
        private String cueText;
        private String adPodMessage;
        private Boolean vpaidControls;
        private Integer requestTimeout;
        private Integer creativeTimeout;
        private Boolean conditionalOptOut;
        private AdRules adRules;
        private OmidConfig omidConfig;

        /**
         * The client is fixed to VAST here, so subclass builders need not set it themselves.
         */
        protected Builder() {
            adClient(AdClient.VAST);
        }

        public Builder cueText(String cueText) {
            this.cueText = cueText;
            return this;
        }

        public Builder adPodMessage(String adPodMessage) {
            this.adPodMessage = adPodMessage;
            return this;
        }

        public Builder vpaidControls(Boolean vpaidControls) {
            this.vpaidControls = vpaidControls;
            return this;
        }

        public Builder requestTimeout(Integer requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder creativeTimeout(Integer creativeTimeout) {
            this.creativeTimeout = creativeTimeout;
            return this;
        }

        public Builder conditionalOptOut(Boolean conditionalOptOut) {
            this.conditionalOptOut = conditionalOptOut;
            return this;
        }

        public Builder adRules(AdRules adRules) {
            this.adRules = adRules;
            return this;
        }

        public Builder omidConfig(OmidConfig omidConfig) {
            this.omidConfig = omidConfig;
            return this;
        }
    }
}
