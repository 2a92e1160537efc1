/*
 * Holds the player's setup options, filled in through the nested Builder and fixed once build
 * runs. Most options are stored as boxed values, so null means the caller never set them. The
 * getters turn null into defaults such as false, 0, "uniform" or a single rate of 1.0, while the
 * public fields still expose the raw value. Builder(PlayerConfig) copies those raw values, so a
 * rebuilt config keeps unset options unset instead of freezing the defaults. UiConfig is the
 * exception: a missing one is replaced during construction, so it is never null afterwards.
 */
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class PlayerConfig {
    public final String mPlayerId;
    /**
     * Boxed, so null marks an option that was never set; getMute maps null to false, but reading
     * the field directly still gives null.
     */
    public final Boolean mMute;
    /**
     * Primitive and private, unlike its neighbours: unset simply means false, and only
     * useTextureView exposes it.
     */
    private final boolean mUseTextureView;
    public final Boolean mAutostart;
    public final Integer mNextUpOffset;
    public final Integer mNextUpOffsetPercentage;
    /**
     * mRepeat, mAllowCrossProtocolRedirects, mThumbnailPreview, mPreload and mPlaylistUrl have no
     * getter here, so callers read these public fields and must handle null.
     */
    public final Boolean mRepeat;
    public final Boolean mAllowCrossProtocolRedirects;
    public final Boolean mDisplayTitle;
    public final Boolean mDisplayDescription;
    public final String mStretching;
    public final Integer mThumbnailPreview;
    public final Boolean mPreload;
    /**
     * Stored as the builder received it, not copied, so later changes to the caller's list show
     * through here.
     */
    public final List<PlaylistItem> mPlaylist;
    public final String mPlaylistUrl;
    public final Integer mPlaylistIndex;
    /**
     * The same holds for the rate array: when rates were set, getPlaybackRates returns this very
     * array.
     */
    public final double[] mPlaybackRates;
    public final RelatedConfig mRelatedConfig;
    public final UiConfig mUiConfig;
    public final LogoConfig mLogoConfig;
    public final AdvertisingConfig mAdvertisingConfig;

    private PlayerConfig(Builder builder) {
        mPlayerId = builder.playerId;
        mMute = builder.mute;
        mUseTextureView = builder.useTextureView;
        mAutostart = builder.autostart;
        mNextUpOffset = builder.nextUpOffset;
        mNextUpOffsetPercentage = builder.nextUpOffsetPercentage;
        mRepeat = builder.repeat;
        mAllowCrossProtocolRedirects = builder.allowCrossProtocolRedirects;
        mDisplayTitle = builder.displayTitle;
        mDisplayDescription = builder.displayDescription;
        mStretching = builder.stretching;
        mThumbnailPreview = builder.thumbnailPreview;
        mPreload = builder.preload;
        mPlaylist = builder.playlist;
        mPlaylistUrl = builder.playlistUrl;
        mPlaylistIndex = builder.playlistIndex;
        mPlaybackRates = builder.playbackRates;
        mRelatedConfig = builder.relatedConfig;
        // A null UiConfig becomes the default one, whose builder starts with every UiGroup, so an
        // unset UI shows all groups.
        mUiConfig = builder.uiConfig != null ? builder.uiConfig : new UiConfig.Builder().build();
        mLogoConfig = builder.logoConfig;
        mAdvertisingConfig = builder.advertisingConfig;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    /**
     * Null and false both give false; only an explicit mute(true) gives true.
     */
    public boolean getMute() {
        return mMute != null && mMute;
    }

    public boolean useTextureView() {
        return mUseTextureView;
    }

    public boolean getAutostart() {
        return mAutostart != null && mAutostart;
    }

    /**
     * An unset offset reads as 0, the same as an explicit 0, so the getter cannot tell the two
     * apart; the percentage getter below works the same way.
     */
    public int getNextUpOffset() {
        return mNextUpOffset == null ? 0 : mNextUpOffset;
    }

    public int getNextUpOffsetPercentage() {
        return mNextUpOffsetPercentage == null ? 0 : mNextUpOffsetPercentage;
    }

    public boolean getDisplayTitle() {
        return mDisplayTitle != null && mDisplayTitle;
    }

    public boolean getDisplayDescription() {
        return mDisplayDescription != null && mDisplayDescription;
    }

    public String getStretching() {
        // Falls back to "uniform" when no stretching was set; any other string is returned
        // unchecked.
        return mStretching == null ? "uniform" : mStretching;
    }

    public List<PlaylistItem> getPlaylist() {
        return mPlaylist;
    }

    public int getPlaylistIndex() {
        return mPlaylistIndex == null ? 0 : mPlaylistIndex;
    }

    public double[] getPlaybackRates() {
        // With no rates set, each call builds a fresh one-element array; for example, new
        // Builder().build().getPlaybackRates() gives [1.0].
        return mPlaybackRates == null ? new double[]{1.0} : mPlaybackRates;
    }

    /**
     * The related, logo and advertising configs have no default and return null when unset.
     */
    public RelatedConfig getRelatedConfig() {
        return mRelatedConfig;
    }

    public UiConfig getUiConfig() {
        return mUiConfig;
    }

    public LogoConfig getLogoConfig() {
        return mLogoConfig;
    }

    public AdvertisingConfig getAdvertisingConfig() {
        return mAdvertisingConfig;
    }

    /**
     * Each setter stores its value and returns this, so calls chain, and a later call for the same
     * option overwrites the earlier one.
     */
    public static class Builder {
        private String playerId;
        private Boolean mute;
        private boolean useTextureView;
        private Boolean autostart;
        private Integer nextUpOffset;
        private Integer nextUpOffsetPercentage;
        private Boolean repeat;
        private Boolean allowCrossProtocolRedirects;
        private Boolean displayTitle;
        private Boolean displayDescription;
        private String stretching;
        private Integer thumbnailPreview;
        private Boolean preload;
        private List<PlaylistItem> playlist;
        private String playlistUrl;
        private Integer playlistIndex;
        private double[] playbackRates;
        private RelatedConfig relatedConfig;
        private UiConfig uiConfig;
        private LogoConfig logoConfig;
        private AdvertisingConfig advertisingConfig;

        public Builder() {
        }

        /**
         * Copies the raw fields, nulls included, so options left unset stay unset. The argument
         * must be non-null because its fields are read directly, and the playlist and rate array
         * are carried over by reference.
         */
        public Builder(PlayerConfig playerConfig) {
            playerId = playerConfig.mPlayerId;
            mute = playerConfig.mMute;
            useTextureView = playerConfig.mUseTextureView;
            autostart = playerConfig.mAutostart;
            nextUpOffset = playerConfig.mNextUpOffset;
            nextUpOffsetPercentage = playerConfig.mNextUpOffsetPercentage;
            repeat = playerConfig.mRepeat;
            allowCrossProtocolRedirects = playerConfig.mAllowCrossProtocolRedirects;
            displayTitle = playerConfig.mDisplayTitle;
            displayDescription = playerConfig.mDisplayDescription;
            stretching = playerConfig.mStretching;
            thumbnailPreview = playerConfig.mThumbnailPreview;
            preload = playerConfig.mPreload;
            playlist = playerConfig.mPlaylist;
            playlistUrl = playerConfig.mPlaylistUrl;
            playlistIndex = playerConfig.mPlaylistIndex;
            playbackRates = playerConfig.mPlaybackRates;
            relatedConfig = playerConfig.mRelatedConfig;
            uiConfig = playerConfig.mUiConfig;
            logoConfig = playerConfig.mLogoConfig;
            advertisingConfig = playerConfig.mAdvertisingConfig;
        }

        public Builder playerId(String playerId) {
            this.playerId = playerId;
            return this;
        }

        /**
         * Primitive parameters are autoboxed, so once mute, autostart or another boxed option is
         * set through its setter, the builder cannot set it back to null.
         */
        public Builder mute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder nextUpOffset(int nextUpOffset) {
            this.nextUpOffset = nextUpOffset;
            return this;
        }

        public Builder nextUpOffsetPercentage(int nextUpOffsetPercentage) {
            this.nextUpOffsetPercentage = nextUpOffsetPercentage;
            return this;
        }

        public Builder repeat(boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder allowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
            this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
            return this;
        }

        public Builder displayTitle(boolean displayTitle) {
            this.displayTitle = displayTitle;
            return this;
        }

        public Builder displayDescription(boolean displayDescription) {
            this.displayDescription = displayDescription;
            return this;
        }

        public Builder stretching(String stretching) {
            this.stretching = stretching;
            return this;
        }

        public Builder thumbnailPreview(int thumbnailPreview) {
            this.thumbnailPreview = thumbnailPreview;
            return this;
        }

        public Builder preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        /**
         * Reference-typed options, such as the playlist, the URL, stretching and the sub-configs,
         * can be cleared again by passing null.
         */
        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder playlistUrl(String playlistUrl) {
            this.playlistUrl = playlistUrl;
            return this;
        }

        public Builder playlistIndex(int playlistIndex) {
            this.playlistIndex = playlistIndex;
            return this;
        }

        public Builder playbackRates(double[] playbackRates) {
            this.playbackRates = playbackRates;
            return this;
        }

        public Builder relatedConfig(RelatedConfig relatedConfig) {
            this.relatedConfig = relatedConfig;
            return this;
        }

        /**
         * Null is accepted here; the constructor then substitutes the default UiConfig.
         */
        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder logoConfig(LogoConfig logoConfig) {
            this.logoConfig = logoConfig;
            return this;
        }

        public Builder advertisingConfig(AdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        /**
         * Each call builds a new PlayerConfig from the builder's current values, so one builder
         * can produce several configs.
         */
        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
