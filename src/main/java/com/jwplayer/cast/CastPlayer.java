package com.jwplayer.cast;

import android.os.Handler;
import android.webkit.WebView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.JWPlayer;
import com.longtailvideo.jwplayer.core.CastPlayWhenReadyHelper;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.state.ExecutorHolder;
import com.longtailvideo.jwplayer.state.trigger.CaptionsWebTrigger;

/**
 * The media the receiver plays during a cast session.
 */
public final class CastPlayer implements JWPlayer.PlayerInitializationListener {
    private final CastContext castContext;
    private final CaptionsWebTrigger captionsWebTrigger;

    public CastPlayer(CastContext castContext, ExecutorHolder castWebBridge, Handler handler,
                      PlaylistItemJsonHelper playlistItemJsonHelper, CastMediaConverter castMediaConverter,
                      SeekEventDispatcher internalSeekEventDispatcher, SeekEventDispatcher externalSeekEventDispatcher,
                      AdvertisingEventDispatcher advertisingEventDispatcher, SeekRangeEventDispatcher internalOnlyEventDispatcher,
                      PlaybackEventDispatcher playbackEventDispatcher, CaptionsWebTrigger captionsWebTrigger, WebView webView,
                      CastPlayWhenReadyHelper castPlayWhenReadyHelper) {
        this.castContext = castContext;
        this.captionsWebTrigger = captionsWebTrigger;
    }

    private RemoteMediaClient client() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null ? session.getRemoteMediaClient() : null;
    }

    /**
     * The position of the receiver's current item in its queue, which follows the playlist.
     */
    public int getPlaylistIndex() {
        RemoteMediaClient client = client();
        MediaQueueItem item = client != null ? client.getCurrentItem() : null;
        return item != null ? Math.max(0, client.getMediaQueue().indexOfItemWithId(item.getItemId())) : 0;
    }

    /**
     * Caption track 0 is captions off.
     */
    public void setCaptionsTrack(int index) {
        RemoteMediaClient client = client();
        if (client != null) {
            client.setActiveMediaTracks(index > 0 ? new long[]{index} : new long[0]);
            captionsWebTrigger.onCaptionsChanged(index);
        }
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
    }
}
