package com.jwplayer.pub.api.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Configuration object for the logo.
 */
public class LogoConfig {
    /** Payload including details about the logo. */
    public final String mImageFile;
    /** Determines whether the logo should persist before play or fade. */
    public final boolean mFades;
    /** Size of the margin around the player for the logo tile in pixels. */
    public final Integer mMargin;
    /** Position of the logo. TopLeft | topRight | bottomLeft | bottomRight */
    public final String mPosition;
    /** URL of the site that the logo should link to. */
    public final String mWebLink;

    public static final String LOGO_TOP_LEFT = "topLeft";
    public static final String LOGO_TOP_RIGHT = "topRight";
    public static final String LOGO_BOTTOM_LEFT = "bottomLeft";
    public static final String LOGO_BOTTOM_RIGHT = "bottomRight";

    /**
     * Builder for LogoConfig.
     */
    public static class Builder {
        @Nullable
        private String imageFile;
        private boolean fades;
        @Nullable
        private Integer margin;
        @Nullable
        private String position;
        @Nullable
        private String webLink;

        // Default constructor.
        public Builder() { }

        /**
         * Sets the logo image location.
         *
         * @param iFile Payload including details about the logo.
         * @return Builder for configuration options.
         */
        @NonNull
        public Builder imageFile(@Nullable String iFile) {
            imageFile = iFile;

            return this;
        }

        /**
         * Sets whether the logo image should persist before play or not.
         *
         * @param fadesInOut Determines whether the logo should persist before play or fade.
         * @return Builder for configuration options.
         */
        @NonNull
        public Builder fades(boolean fadesInOut) {
            fades = fadesInOut;

            return this;
        }

        /**
         * Sets the margin between the edge of the player and the logo image.
         *
         * @param iMargin Size of the margin around the player for the logo tile in pixels.
         * @return The builder.
         */
        @NonNull
        public Builder margin(@Nullable Integer iMargin) {
            margin = iMargin;

            return this;
        }

        /**
         * Sets the position of the logo image in the player.
         *
         * @param iPosition One of: TopLeft | topRight | bottomLeft | bottomRight
         * @return The builder.
         */
        @NonNull
        public Builder position(@Nullable String iPosition) {
            position = iPosition;

            return this;
        }

        /**
         * Sets the URL to open when clicking on the logo image.
         *
         * @param iWebLink URL of the site that the logo should link to.
         * @return The builder.
         */
        @NonNull
        public Builder webLink(@Nullable String iWebLink) {
            webLink = iWebLink;

            return this;
        }

        @NonNull
        public LogoConfig build() {
            return new LogoConfig(this);
        }
    }

    /**
     * @return location of the logo asset, as set by the publisher.
     * */
    @Nullable
    public String getImageFile() {
        return mImageFile;
    }

    /**
     * Indicates whether the logo fades out after playback begins.
     *
     * @return {@code false} if the logo should not fade out, `true` if it should.
     */
    public boolean isFades() {
        return mFades;
    }

    /**
     * @return size of the margin surrounding the logo image on the player in device-dependent pixels (DP).
     * Default is 8 DP.
     */
    @Nullable
    public Integer getMargin() {
        return mMargin == null ? 8 : mMargin;
    }

    /**
     * @return position of the logo image in the player.
     */
    @Nullable
    public String getPosition() {
        return mPosition == null ? LOGO_TOP_LEFT : mPosition;
    }

    /**
     * @return URL that the logo is linked to.
     * */
    @Nullable
    public String getWebLink() {
        return mWebLink;
    }

    @StringDef({LOGO_TOP_LEFT, LOGO_TOP_RIGHT, LOGO_BOTTOM_LEFT, LOGO_BOTTOM_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogoPosition {}

    // Constructor used by Builder.
    public LogoConfig(@NonNull Builder builder) {
        mImageFile = builder.imageFile;
        mFades = builder.fades;
        mMargin = builder.margin;
        mPosition = builder.position;
        mWebLink = builder.webLink;
    }
}
