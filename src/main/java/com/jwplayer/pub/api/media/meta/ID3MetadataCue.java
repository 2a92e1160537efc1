/*
 * Wraps a list of ID3 frames as a metadata cue whose start is always 0.
 */
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.List;

public class ID3MetadataCue extends MetadataCue {
    private final List<Id3Frame> id3Frames;

    public ID3MetadataCue(List<Id3Frame> id3Frames) {
        super(0);
        this.id3Frames = id3Frames;
    }
}
