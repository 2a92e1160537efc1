/*
 * Holds the related-content options, set through the nested Builder; every value is optional and
 * stays null when unset.
 */
package com.jwplayer.pub.api.configuration;

public class RelatedConfig {
    /**
     * mFile, mOnClick and mAutoPlayMessage have no getters, so callers read these public fields
     * directly.
     */
    public final String mFile;
    public final String mOnComplete;
    public final String mOnClick;
    public final Integer mAutoPlayTimer;
    public final String mAutoPlayMessage;

    private RelatedConfig(Builder builder) {
        mFile = builder.file;
        mOnComplete = builder.onComplete;
        mOnClick = builder.onClick;
        mAutoPlayTimer = builder.autoPlayTimer;
        mAutoPlayMessage = builder.autoPlayMessage;
    }

    public String getOnComplete() {
        return mOnComplete;
    }

    /**
     * Returns the boxed value, so an unset timer comes back as null rather than 0; unlike
     * PlayerConfig, no default is applied.
     */
    public Integer getAutoPlayTimer() {
        return mAutoPlayTimer;
    }

    public static class Builder {
        private String file;
        private String onComplete;
        private String onClick;
        private Integer autoPlayTimer;
        private String autoPlayMessage;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder onComplete(String onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Builder onClick(String onClick) {
            this.onClick = onClick;
            return this;
        }

        /**
         * The int is autoboxed into the Integer field, so once it is set the builder cannot return
         * the timer to null.
         */
        public Builder autoPlayTimer(int autoPlayTimer) {
            this.autoPlayTimer = autoPlayTimer;
            return this;
        }

        public Builder autoPlayMessage(String autoPlayMessage) {
            this.autoPlayMessage = autoPlayMessage;
            return this;
        }

        public RelatedConfig build() {
            return new RelatedConfig(this);
        }
    }
}
