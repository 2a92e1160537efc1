/*
 * Describes one playlist entry: display fields, a media file and other sources, caption tracks, an
 * ad schedule, HTTP headers, IMA DAI settings, external metadata and DRM settings. The ad schedule
 * is given either as a list of breaks or as a VMAP URL. Builder gathers values, and build hands
 * them to the private constructor, which copies each reference as it is, so lists and maps are
 * shared, not copied. The copy constructor starts from an existing item so a caller can change a
 * few fields. All fields but mDrmConfig are public final; mDrmConfig is private and read through
 * getDrmConfig.
 */
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;

import java.util.List;
import java.util.Map;

public class PlaylistItem {
    public final String mTitle;
    public final String mDescription;
    public final String mFile;
    public final String mImage;
    public final String mMediaId;
    public final String mFeedId;
    public final String mRecommendations;
    /**
     * A primitive double, so an unset start time reads 0. mDuration is an Integer and stays null
     * until duration() is called.
     */
    public final double mStartTime;
    public final Integer mDuration;
    public final List<MediaSource> mSources;
    public final List<Caption> mTracks;
    public final List<AdBreak> mAdSchedule;
    /**
     * Set only by adSchedule(String); it is independent of mAdSchedule, so an item can carry both,
     * one or neither.
     */
    public final String mVmapURL;
    /**
     * These headers belong to the item and are separate from the map that each MediaSource
     * carries.
     */
    public final Map<String, String> mHttpHeaders;
    public final ImaDaiSettings mImaDaiSettings;
    public final List<ExternalMetadata> mExternalMetadata;
    public final MediaDrmCallback mMediaDrmCallback;
    private final DrmConfig mDrmConfig;

    /**
     * No field is checked or defaulted here. An item from an empty builder has null in every
     * reference field and 0 as its start time.
     */
    private PlaylistItem(Builder builder) {
        mTitle = builder.title;
        mDescription = builder.description;
        mFile = builder.file;
        mImage = builder.image;
        mMediaId = builder.mediaId;
        mFeedId = builder.feedId;
        mRecommendations = builder.recommendations;
        mStartTime = builder.startTime;
        mDuration = builder.duration;
        mSources = builder.sources;
        mTracks = builder.tracks;
        mAdSchedule = builder.adSchedule;
        mVmapURL = builder.vmapURL;
        mHttpHeaders = builder.httpHeaders;
        mImaDaiSettings = builder.imaDaiSettings;
        mExternalMetadata = builder.externalMetadata;
        mMediaDrmCallback = builder.mediaDrmCallback;
        mDrmConfig = builder.drmConfig;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getFile() {
        return mFile;
    }

    public String getImage() {
        return mImage;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public Integer getDuration() {
        return mDuration;
    }

    public List<MediaSource> getSources() {
        return mSources;
    }

    public List<Caption> getTracks() {
        return mTracks;
    }

    public List<AdBreak> getAdSchedule() {
        return mAdSchedule;
    }

    /**
     * Returns the VMAP URL from adSchedule(String), not the list set through adSchedule(List).
     */
    public String getVMAPSchedule() {
        return mVmapURL;
    }

    public ImaDaiSettings getImaDaiSettings() {
        return mImaDaiSettings;
    }

    public MediaDrmCallback getMediaDrmCallback() {
        return mMediaDrmCallback;
    }

    public DrmConfig getDrmConfig() {
        return mDrmConfig;
    }

    public static class Builder {
        private String title;
        private String description;
        private String file;
        private String image;
        private String mediaId;
        private String feedId;
        private String recommendations;
        /**
         * Starts at 0.0. Every reference field in this builder starts null, unlike Metadata's
         * builder, which pre-fills a list.
         */
        private double startTime;
        private Integer duration;
        private List<MediaSource> sources;
        private List<Caption> tracks;
        private List<AdBreak> adSchedule;
        private String vmapURL;
        private Map<String, String> httpHeaders;
        private ImaDaiSettings imaDaiSettings;
        private List<ExternalMetadata> externalMetadata;
        private MediaDrmCallback mediaDrmCallback;
        private DrmConfig drmConfig;

        public Builder() {
        }

        /**
         * Copies all eighteen fields by reference, including the private DRM config, so the new
         * builder shares the original item's lists, maps, settings and callback.
         */
        public Builder(PlaylistItem playlistItem) {
            title = playlistItem.mTitle;
            description = playlistItem.mDescription;
            file = playlistItem.mFile;
            image = playlistItem.mImage;
            mediaId = playlistItem.mMediaId;
            feedId = playlistItem.mFeedId;
            recommendations = playlistItem.mRecommendations;
            startTime = playlistItem.mStartTime;
            duration = playlistItem.mDuration;
            sources = playlistItem.mSources;
            tracks = playlistItem.mTracks;
            adSchedule = playlistItem.mAdSchedule;
            vmapURL = playlistItem.mVmapURL;
            httpHeaders = playlistItem.mHttpHeaders;
            imaDaiSettings = playlistItem.mImaDaiSettings;
            externalMetadata = playlistItem.mExternalMetadata;
            mediaDrmCallback = playlistItem.mMediaDrmCallback;
            drmConfig = playlistItem.mDrmConfig;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder feedId(String feedId) {
            this.feedId = feedId;
            return this;
        }

        public Builder recommendations(String recommendations) {
            this.recommendations = recommendations;
            return this;
        }

        public Builder startTime(double startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * Takes an int that is boxed into the Integer field, so this method cannot put null back
         * once a duration is set.
         */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder sources(List<MediaSource> sources) {
            this.sources = sources;
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            this.tracks = tracks;
            return this;
        }

        /**
         * The two adSchedule overloads set different fields: this one sets the break list, and the
         * String form sets the VMAP URL. Neither clears the other.
         */
        public Builder adSchedule(List<AdBreak> adSchedule) {
            this.adSchedule = adSchedule;
            return this;
        }

        public Builder adSchedule(String vmapURL) {
            this.vmapURL = vmapURL;
            return this;
        }

        public Builder httpHeaders(Map<String, String> httpHeaders) {
            this.httpHeaders = httpHeaders;
            return this;
        }

        public Builder imaDaiSettings(ImaDaiSettings imaDaiSettings) {
            this.imaDaiSettings = imaDaiSettings;
            return this;
        }

        public Builder externalMetadata(List<ExternalMetadata> externalMetadata) {
            this.externalMetadata = externalMetadata;
            return this;
        }

        public Builder mediaDrmCallback(MediaDrmCallback mediaDrmCallback) {
            this.mediaDrmCallback = mediaDrmCallback;
            return this;
        }

        public Builder drmConfig(DrmConfig drmConfig) {
            this.drmConfig = drmConfig;
            return this;
        }

        /**
         * Each call makes a new item from the current fields. Items from one builder share its
         * list, map, settings and callback objects.
         */
        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
