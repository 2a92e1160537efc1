/*
 * Builds one ExoPlayer media source that plays the base media together with each sideloaded
 * caption that has a file. Each such caption becomes a single-sample source, read over HTTP or
 * through the default data source depending on its path. All of these are merged with the base
 * source, which stays first.
 */
package com.longtailvideo.jwplayer.player.captions;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.media.SideloadedCaptions;
import com.longtailvideo.jwplayer.player.UserAgentProvider;

import java.util.ArrayList;
import java.util.List;

public final class CaptionMediaSources {
    /**
     * Returns null when the caption list is null or empty, so callers must handle that case
     * themselves. If captions are present but none has a file, the result wraps only the base
     * source.
     */
    public static MergingMediaSource mergeWithCaptions(Context context, MediaSource baseMediaSource, List<Caption> captionList) {
        MergingMediaSource mergingMediaSource = null;
        if (captionList != null && !captionList.isEmpty()) {
            List<MediaSource> sources = new ArrayList<>();
            // The base source is added first so it is the first child of the merged source, ahead
            // of the captions in list order.
            sources.add(baseMediaSource);

            for (int i = 0; i < captionList.size(); i++) {
                Caption caption = captionList.get(i);
                if (caption.getFile() != null && !caption.getFile().isEmpty()) {
                    // Remote caption files are fetched over HTTP, anything else through the default data source
                    DataSource.Factory scFactory;
                    // This is a plain prefix test, so both "http" and "https" paths take the HTTP
                    // branch.
                    if (caption.getFile().startsWith("http")) {
                        scFactory = (new DefaultHttpDataSource.Factory()).setUserAgent(UserAgentProvider.getUserAgent(context));
                    } else {
                        scFactory = new DefaultDataSourceFactory(context, UserAgentProvider.getUserAgent(context));
                    }

                    Caption clonedCaption = SideloadedCaptions.toAssetCaption(caption);
                    // The subtitle configuration and the track id are both taken from the caption
                    // returned by toAssetCaption, not from the caller's object.
                    MediaItem.SubtitleConfiguration subtitleConfig = SideloadedCaptions.toSubtitleConfiguration(clonedCaption);
                    String trackId = SideloadedCaptions.toSideloadId(clonedCaption);

                    SingleSampleMediaSource.Factory subtitleSourceFactory = (new SingleSampleMediaSource.Factory(scFactory))
                            .setTrackId(trackId);
                    // C.TIME_UNSET passes the duration to the single-sample source as unknown.
                    MediaSource mediaSourceForCaption = subtitleSourceFactory.createMediaSource(subtitleConfig, C.TIME_UNSET);
                    sources.add(mediaSourceForCaption);
                }
            }

            MediaSource[] mediaSourceArray = sources.toArray(new MediaSource[0]);
            mergingMediaSource = new MergingMediaSource(mediaSourceArray);
        }

        return mergingMediaSource;
    }
}
