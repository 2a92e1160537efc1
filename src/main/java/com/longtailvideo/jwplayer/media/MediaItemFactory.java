/*
 * Turns playlist data into Media3 objects. It builds an HTTP-backed DataSource.Factory that feeds
 * an optional bandwidth meter and logs each requested URL. It builds MediaItems from playlist
 * items, with optional Widevine DRM, and subtitle configurations for caption tracks. The data
 * source factory is independent of the item conversions. Subtitle entries come from
 * SideloadedCaptions, whose ids let a caption be rebuilt from the track format later.
 */
package com.longtailvideo.jwplayer.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.media.util.MediaUtils;
import com.longtailvideo.jwplayer.util.UrlLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MediaItemFactory {
    /**
     * The HTTP factory is wrapped in a DefaultDataSourceFactory, so URIs with other schemes are
     * served too, while HTTP requests use the factory configured here. bandwidthMeter may be null,
     * and null headers send no default request properties.
     */
    public static DataSource.Factory createDataSourceFactory(
            Context context,
            Map<String, String> headers,
            final DefaultBandwidthMeter bandwidthMeter,
            boolean allowCrossProtocolRedirects) {

        // The user agent holds the app's versionName, or ? when the package cannot be found,
        // followed by the Android release string. A null versionName is printed as the text null.
        String userAgent = String.format("%s/%s (Linux;Android %s) %s", "ExoPlayerDemo",
                getAppVersion(context), Build.VERSION.RELEASE, "AndroidXMedia3/1.1.1");

        final DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(new TransferListener() {
                    @Override
                    public void onTransferInitializing(DataSource source, DataSpec dataSpec,
                                                       boolean isNetwork) {
                        if (bandwidthMeter != null) {
                            bandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork);
                        }
                    }

                    @Override
                    public void onTransferStart(DataSource source, DataSpec dataSpec,
                                                boolean isNetwork) {
                        if (bandwidthMeter != null) {
                            bandwidthMeter.onTransferStart(source, dataSpec, isNetwork);
                        }
                        // Runs on every transfer start, with or without a meter; a null URI is
                        // logged as the text null.
                        UrlLogger.onUrlRequest(String.valueOf(dataSpec.uri));
                    }

                    @Override
                    public void onBytesTransferred(DataSource source, DataSpec dataSpec,
                                                   boolean isNetwork, int bytesTransferred) {
                        if (bandwidthMeter != null) {
                            bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
                        }
                    }

                    @Override
                    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                        if (bandwidthMeter != null) {
                            bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork);
                        }
                    }
                })
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);

        if (headers != null) {
            dataSourceFactory.setDefaultRequestProperties(headers);
        }
        return new DefaultDataSourceFactory(context, bandwidthMeter, dataSourceFactory);
    }

    private static String getAppVersion(Context context) {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing
        }
        return version;
    }

    /**
     * Returns null for null input. Otherwise it uses the item's own file, or the first source's
     * file when that is null, so an item needs one of the two.
     */
    public static MediaItem toMediaItem(PlaylistItem playlistItem) {
        if (playlistItem == null) {
            return null;
        }
        String mediaFile = playlistItem.getFile() == null ? playlistItem.getSources().get(0).getFile() : playlistItem.getFile();
        String mimeType = MediaUtils.getMimeType(Uri.parse(mediaFile));

        // The tag carries the playlist item itself, so it can be read back from the built
        // MediaItem; the title is the only metadata set.
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(playlistItem.getTitle()).build())
                .setMediaId(playlistItem.getMediaId())
                .setUri(mediaFile)
                .setTag(playlistItem)
                .setMimeType(mimeType);

        // DRM is always configured as Widevine and takes only the license URI from the item.
        if (playlistItem.getDrmConfig() != null) {
            builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(playlistItem.getDrmConfig().getLicenseUri()).build());
        }
        return builder.build();
    }

    /**
     * Returns a new list, empty when the item has no tracks. Only CAPTIONS tracks are converted,
     * in track order.
     */
    public static List<MediaItem.SubtitleConfiguration> getSubtitleConfigurations(PlaylistItem playlistItem) {
        List<MediaItem.SubtitleConfiguration> subtitleConfigurations = new ArrayList<>();
        if (playlistItem.getTracks() == null || playlistItem.getTracks().isEmpty()) {
            return subtitleConfigurations;
        }
        subtitleConfigurations = new ArrayList<>();
        for (Caption caption : playlistItem.getTracks()) {
            if (caption.getKind() == CaptionType.CAPTIONS) {
                subtitleConfigurations.add(SideloadedCaptions.toSubtitleConfiguration(caption));
            }
        }
        return subtitleConfigurations;
    }
}
