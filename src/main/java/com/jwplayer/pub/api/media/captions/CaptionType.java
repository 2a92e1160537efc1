/*
 * Lists three track kinds: captions, chapters and thumbnails.
 */
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    CAPTIONS,
    CHAPTERS,
    THUMBNAILS
}
