/*
 * Holds an optional DRM license URI and key set id, set through the nested Builder; building with
 * neither set leaves both null.
 */
package com.jwplayer.pub.api.configuration;

public class DrmConfig {
    private final String licenseUri;
    private final byte[] keySetId;

    private DrmConfig(Builder builder) {
        licenseUri = builder.licenseUri;
        // The byte array is stored by reference rather than copied, and getKeySetId returns that
        // same array.
        keySetId = builder.keySetId;
    }

    public String getLicenseUri() {
        return licenseUri;
    }

    public byte[] getKeySetId() {
        return keySetId;
    }

    public static class Builder {
        private String licenseUri;
        private byte[] keySetId;

        public Builder() {
        }

        /**
         * A copy of the given config; null (clear content) gives an empty one.
         */
        public Builder(DrmConfig drmConfig) {
            if (drmConfig != null) {
                licenseUri = drmConfig.licenseUri;
                keySetId = drmConfig.keySetId;
            }
        }

        public Builder licenseUri(String licenseUri) {
            this.licenseUri = licenseUri;
            return this;
        }

        public Builder keySetId(byte[] keySetId) {
            this.keySetId = keySetId;
            return this;
        }

        /**
         * Each call reads the builder's current fields into a new DrmConfig.
         */
        public DrmConfig build() {
            return new DrmConfig(this);
        }
    }
}
