/*
 * Builds the Cast MediaInfo for one playlist item. The title goes into movie metadata and every
 * caption becomes a subtitle text track. The stream is sent as buffered, with a content type
 * picked from the file URL.
 */
package com.jwplayer.cast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.jwplayer.api.json.CaptionJsonHelper;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a playlist item into the media the receiver loads; its caption tracks get ids from 1,
 * in the order of the item's tracks.
 */
public final class CastMediaConverter {
    public CastMediaConverter(CaptionJsonHelper captionJsonHelper) {
    }

    public MediaInfo toMediaInfo(PlaylistItem item) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // A null title is left out of the metadata instead of being stored.
        if (item.getTitle() != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, item.getTitle());
        }
        List<MediaTrack> tracks = new ArrayList<>();
        // A null track list counts as empty, so the item is sent with no text tracks.
        List<Caption> captions = item.getTracks() != null ? item.getTracks() : new ArrayList<>();
        for (int i = 0; i < captions.size(); i++) {
            tracks.add(new MediaTrack.Builder(i + 1, MediaTrack.TYPE_TEXT).setContentId(captions.get(i).getFile())
                    .setName(captions.get(i).getLabel()).setSubtype(MediaTrack.SUBTYPE_SUBTITLES).build());
        }
        // The item must have a file, because that string is both the content id and the text
        // searched. Any URL containing ".m3u8" anywhere, such as "a/b.m3u8?x=1", is labelled HLS.
        // Every other URL is labelled MP4.
        return new MediaInfo.Builder(item.getFile()).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(item.getFile().contains(".m3u8") ? "application/x-mpegURL" : "video/mp4")
                .setMetadata(metadata).setMediaTracks(tracks).build();
    }
}
