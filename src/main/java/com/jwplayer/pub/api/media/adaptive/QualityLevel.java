/*
 * Holds one immutable quality level: playlist position, bitrate, width, height, label and track
 * index. Instances come only from Builder.build, which passes the builder's current fields to the
 * private constructor. The Builder copy constructor starts from an existing level, so a caller can
 * change a few fields and build a new level.
 */
package com.jwplayer.pub.api.media.adaptive;

public class QualityLevel {
    private final int playlistPosition;
    private final int bitrate;
    private final int width;
    private final int height;
    private final String label;
    private final int trackIndex;

    private QualityLevel(Builder builder) {
        playlistPosition = builder.playlistPosition;
        bitrate = builder.bitrate;
        width = builder.width;
        height = builder.height;
        label = builder.label;
        trackIndex = builder.trackIndex;
    }

    public int getPlaylistPosition() {
        return playlistPosition;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public static class Builder {
        /**
         * Each int starts at -1 and label at null, so any value never set reads back as -1 or null
         * from its getter.
         */
        private int playlistPosition = -1;
        private int bitrate = -1;
        private int width = -1;
        private int height = -1;
        private String label;
        private int trackIndex = -1;

        public Builder() {
        }

        /**
         * Copies all six fields, so building right away gives a separate level with equal values.
         */
        public Builder(QualityLevel qualityLevel) {
            playlistPosition = qualityLevel.playlistPosition;
            bitrate = qualityLevel.bitrate;
            width = qualityLevel.width;
            height = qualityLevel.height;
            label = qualityLevel.label;
            trackIndex = qualityLevel.trackIndex;
        }

        public Builder playlistPosition(int playlistPosition) {
            this.playlistPosition = playlistPosition;
            return this;
        }

        public Builder bitrate(int bitrate) {
            this.bitrate = bitrate;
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

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder trackIndex(int trackIndex) {
            this.trackIndex = trackIndex;
            return this;
        }

        /**
         * Each call makes a new level from the fields as they are at that moment, so one builder
         * can produce several levels.
         */
        public QualityLevel build() {
            return new QualityLevel(this);
        }
    }
}
