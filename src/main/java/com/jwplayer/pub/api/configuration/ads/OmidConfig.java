/*
 * Describes the OMID measurement settings for an ad configuration: an on/off flag, a list of
 * allowed vendor names and a custom reference string. Instances come only from Builder.build(),
 * which copies the builder's three fields into final ones.
 */
package com.jwplayer.pub.api.configuration.ads;

import java.util.List;

public class OmidConfig {
    private final boolean omidEnabled;
    private final List<String> allowedVendors;
    private final String customReferenceData;

    /**
     * The private constructor means callers must go through the Builder.
     */
    private OmidConfig(Builder builder) {
        omidEnabled = builder.omidEnabled;
        // The list reference is kept as passed, so later changes to the caller's list also show
        // through getAllowedVendors().
        allowedVendors = builder.allowedVendors;
        customReferenceData = builder.customReferenceData;
    }

    public boolean isOmidEnabled() {
        return omidEnabled;
    }

    public List<String> getAllowedVendors() {
        return allowedVendors;
    }

    public String getCustomReferenceData() {
        return customReferenceData;
    }

    public static class Builder {
        /**
         * Being a primitive, this flag is false unless isOmidEnabled(true) is called.
         */
        private boolean omidEnabled;
        private List<String> allowedVendors;
        private String customReferenceData;

        public Builder isOmidEnabled(boolean omidEnabled) {
            this.omidEnabled = omidEnabled;
            return this;
        }

        public Builder allowedVendors(List<String> allowedVendors) {
            this.allowedVendors = allowedVendors;
            return this;
        }

        public Builder customReferenceData(String customReferenceData) {
            this.customReferenceData = customReferenceData;
            return this;
        }

        /**
         * Each call makes a new instance, and instances built from one builder share the same
         * vendor list object.
         */
        public OmidConfig build() {
            return new OmidConfig(this);
        }
    }
}
