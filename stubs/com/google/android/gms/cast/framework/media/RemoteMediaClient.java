// Stand-in for the Cast framework's RemoteMediaClient (see framework/CastContext): it sends the media commands of a cast
// session to the device as the route's remote playback control requests. The remote playback protocol has no text
// tracks, so the device shows no captions.
package com.google.android.gms.cast.framework.media;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaItemMetadata;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaSessionStatus;
import androidx.mediarouter.media.RemotePlaybackClient;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;

public class RemoteMediaClient {
    private final RemotePlaybackClient client;
    private String itemId;

    public RemoteMediaClient(RemotePlaybackClient client) {
        this.client = client;
    }

    public void load(MediaLoadRequestData request) {
        MediaInfo media = request.getMediaInfo();
        Bundle metadata = new Bundle();
        if (media.getMetadata() != null) {
            metadata.putString(MediaItemMetadata.KEY_TITLE, media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        client.play(Uri.parse(media.getContentId()), media.getContentType(), metadata, request.getCurrentTime(), null,
                new RemotePlaybackClient.ItemActionCallback() {
                    @Override
                    public void onResult(@NonNull Bundle data, @NonNull String sessionId, MediaSessionStatus sessionStatus,
                                         @NonNull String itemId, @NonNull MediaItemStatus itemStatus) {
                        RemoteMediaClient.this.itemId = itemId;
                        // Without autoplay, the item starts playing and is paused only once this
                        // result arrives; the real client loads it paused.
                        if (!Boolean.TRUE.equals(request.getAutoplay())) {
                            pause();
                        }
                    }
                });
    }

    public void play() {
        client.resume(null, new RemotePlaybackClient.SessionActionCallback() { });
    }

    public void pause() {
        client.pause(null, new RemotePlaybackClient.SessionActionCallback() { });
    }

    public void seek(long position) {
        // A seek made before the load result arrives is dropped.
        if (itemId != null) {
            client.seek(itemId, position, null, new RemotePlaybackClient.ItemActionCallback() { });
        }
    }

    /**
     * The body is empty, so track choices are lost; the real client sends the active track ids to
     * the receiver.
     */
    public void setActiveMediaTracks(long[] trackIds) {
    }
}
