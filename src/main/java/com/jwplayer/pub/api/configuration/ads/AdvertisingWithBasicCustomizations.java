/*
 * Adds four ad-message and skip options to the advertising base; the class is still abstract, so
 * concrete subclasses provide build. Every value is optional and stays null when unset.
 */
package com.jwplayer.pub.api.configuration.ads;

public abstract class AdvertisingWithBasicCustomizations extends AdvertisingConfig {
    private final String adMessage;
    private final String skipMessage;
    private final String skipText;
    private final Integer skipOffset;

    protected AdvertisingWithBasicCustomizations(Builder builder) {
        // super(builder) runs first, so the AdClient comes from the same builder as these four
        // values.
        super(builder);
        adMessage = builder.adMessage;
        skipMessage = builder.skipMessage;
        skipText = builder.skipText;
        skipOffset = builder.skipOffset;
    }

    public String getAdMessage() {
        return adMessage;
    }

    public String getSkipMessage() {
        return skipMessage;
    }

    public String getSkipText() {
        return skipText;
    }

    public Integer getSkipOffset() {
        return skipOffset;
    }

    public abstract static class Builder extends AdvertisingConfig.Builder {
        private String adMessage;
        private String skipMessage;
        private String skipText;
        private Integer skipOffset;

        /**
         * Each setter returns this class's Builder, so these setters chain with one another;
         * skipOffset is boxed, so it too stays null when unset and can be cleared by passing null.
         */
        public Builder adMessage(String adMessage) {
            this.adMessage = adMessage;
            return this;
        }

        public Builder skipMessage(String skipMessage) {
            this.skipMessage = skipMessage;
            return this;
        }

        public Builder skipText(String skipText) {
            this.skipText = skipText;
            return this;
        }

        public Builder skipOffset(Integer skipOffset) {
            this.skipOffset = skipOffset;
            return this;
        }
    }
}
