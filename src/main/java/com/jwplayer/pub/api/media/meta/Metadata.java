/*
 * Carries stream details: video and audio bitrates, MIME types and ids, frame rate, dropped
 * frames, size, audio channels and sampling rate, language, and ID3 frames. The private
 * constructor fills the public final fields from Builder. The builder starts either from defaults
 * or from an existing Metadata, so a caller can change some values and build again. Only width and
 * height have getters; everything else is read from the fields.
 */
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.ArrayList;
import java.util.List;

public class Metadata {
    public final int mVideoBitrate;
    public final String mVideoMimeType;
    public final String mVideoId;
    public final float mFramerate;
    public final int mDroppedFrames;
    public final int mWidth;
    public final int mHeight;
    public final int mAudioBitrate;
    public final String mAudioMimeType;
    public final String mAudioId;
    public final int mAudioChannels;
    public final int mAudioSamplingRate;
    public final String mLanguage;
    public final List<Id3Frame> mId3Metadata;

    /**
     * Copies each builder field once, so later builder calls do not change this instance's scalar
     * fields. The ID3 list is still the builder's own object.
     */
    private Metadata(Builder builder) {
        mVideoBitrate = builder.videoBitrate;
        mVideoMimeType = builder.videoMimeType;
        mVideoId = builder.videoId;
        mFramerate = builder.frameRate;
        mDroppedFrames = builder.droppedFrames;
        mWidth = builder.width;
        mHeight = builder.height;
        mAudioBitrate = builder.audioBitrate;
        mAudioMimeType = builder.audioMimeType;
        mAudioId = builder.audioId;
        mAudioChannels = builder.audioChannels;
        mAudioSamplingRate = builder.audioSamplingRate;
        mLanguage = builder.language;
        mId3Metadata = builder.id3Metadata;
    }

    /**
     * Returns -1 when the builder never set a width; getHeight below works the same way.
     */
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public static class Builder {
        /**
         * Each numeric field starts at -1, with frameRate at -1.0. The strings start null, so any
         * value never set reads as -1 or null.
         */
        private int videoBitrate = -1;
        private String videoMimeType;
        private String videoId;
        private float frameRate = -1;
        private int droppedFrames = -1;
        private int width = -1;
        private int height = -1;
        private int audioBitrate = -1;
        private String audioMimeType;
        private String audioId;
        private int audioChannels = -1;
        private int audioSamplingRate = -1;
        private String language;
        /**
         * Starts as a new empty list, so a Metadata built without id3Metadata() has an empty list
         * rather than null. Passing null to id3Metadata replaces the list with null.
         */
        private List<Id3Frame> id3Metadata = new ArrayList<>();

        public Builder() {
        }

        public Builder(Metadata metadata) {
            videoBitrate = metadata.mVideoBitrate;
            videoMimeType = metadata.mVideoMimeType;
            videoId = metadata.mVideoId;
            frameRate = metadata.mFramerate;
            droppedFrames = metadata.mDroppedFrames;
            width = metadata.mWidth;
            height = metadata.mHeight;
            audioBitrate = metadata.mAudioBitrate;
            audioMimeType = metadata.mAudioMimeType;
            audioId = metadata.mAudioId;
            audioChannels = metadata.mAudioChannels;
            audioSamplingRate = metadata.mAudioSamplingRate;
            language = metadata.mLanguage;
            // The list is shared, not copied, so a change to it shows in the original Metadata and
            // in every Metadata built from this builder.
            id3Metadata = metadata.mId3Metadata;
        }

        public Builder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder videoMimeType(String videoMimeType) {
            this.videoMimeType = videoMimeType;
            return this;
        }

        public Builder videoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder frameRate(float frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder droppedFrames(int droppedFrames) {
            this.droppedFrames = droppedFrames;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder audioBitrate(int audioBitrate) {
            this.audioBitrate = audioBitrate;
            return this;
        }

        public Builder audioMimeType(String audioMimeType) {
            this.audioMimeType = audioMimeType;
            return this;
        }

        public Builder audioId(String audioId) {
            this.audioId = audioId;
            return this;
        }

        public Builder audioChannels(int audioChannels) {
            this.audioChannels = audioChannels;
            return this;
        }

        public Builder audioSamplingRate(int audioSamplingRate) {
            this.audioSamplingRate = audioSamplingRate;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder id3Metadata(List<Id3Frame> id3Metadata) {
            this.id3Metadata = id3Metadata;
            return this;
        }

        /**
         * Each call builds a new instance from the current fields. Instances from the same builder
         * share one ID3 list object.
         */
        public Metadata build() {
            return new Metadata(this);
        }
    }
}
