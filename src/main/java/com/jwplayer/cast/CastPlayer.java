/*
 * Bridges web player commands to the receiver. Script calls to load, play, pause and seek each
 * post their work to the handler. There, the media client of the current cast session is looked up
 * afresh, and a command arriving with no session or no client is dropped without any reply.
 * Positions come in as seconds and go out as milliseconds. The index of the last load handed to
 * the receiver is recorded, and each caption choice is sent both to the receiver and to the web
 * player.
 */
package com.jwplayer.cast;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.cast.MediaLoadRequestData;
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

import org.json.JSONException;

/**
 * The receiver's player during a cast session: the web player's casting provider drives it through
 * the "CastProvider" interface of the WebView, as the native providers are driven.
 */
public final class CastPlayer implements JWPlayer.PlayerInitializationListener {
    private final CastContext castContext;
    private final Handler handler;
    private final PlaylistItemJsonHelper playlistItemJsonHelper;
    private final CastMediaConverter castMediaConverter;
    private final CaptionsWebTrigger captionsWebTrigger;
    private final CastPlayWhenReadyHelper castPlayWhenReadyHelper;
    /**
     * Written on the handler's thread when a load reaches the client. It stays at 0 until the
     * first load.
     */
    private int playlistIndex;

    public CastPlayer(CastContext castContext, ExecutorHolder castWebBridge, Handler handler,
                      PlaylistItemJsonHelper playlistItemJsonHelper, CastMediaConverter castMediaConverter,
                      SeekEventDispatcher internalSeekEventDispatcher, SeekEventDispatcher externalSeekEventDispatcher,
                      AdvertisingEventDispatcher advertisingEventDispatcher, SeekRangeEventDispatcher internalOnlyEventDispatcher,
                      PlaybackEventDispatcher playbackEventDispatcher, CaptionsWebTrigger captionsWebTrigger, WebView webView,
                      CastPlayWhenReadyHelper castPlayWhenReadyHelper) {
        this.castContext = castContext;
        this.handler = handler;
        this.playlistItemJsonHelper = playlistItemJsonHelper;
        this.castMediaConverter = castMediaConverter;
        this.captionsWebTrigger = captionsWebTrigger;
        this.castPlayWhenReadyHelper = castPlayWhenReadyHelper;
        // The registration is posted to the handler's thread instead of running on the caller's.
        // As with any WebView interface, page scripts see the object only after the next page
        // load.
        handler.post(() -> webView.addJavascriptInterface(this, "CastProvider"));
    }

    /**
     * Looked up on every call, so a session that started or ended since the last command is picked
     * up. Returns null when there is no current session.
     */
    private RemoteMediaClient client() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null ? session.getRemoteMediaClient() : null;
    }

    /**
     * The playlist item the receiver was given last.
     */
    public int getPlaylistIndex() {
        return playlistIndex;
    }

    /**
     * Loads the item on the receiver at the position (seconds); it plays if the local player was
     * playing when casting began.
     */
    @JavascriptInterface
    public void load(String playlistItemJson, int index, double position) {
        // WebView runs JavascriptInterface methods on its own background thread, so the Cast work
        // is moved onto the handler.
        handler.post(() -> {
            RemoteMediaClient client = client();
            if (client != null) {
                try {
                    // Autoplay follows the helper's play-when-ready flag as it stands when the
                    // request is built. A position of 42.7 s is sent as 42700 ms.
                    client.load(new MediaLoadRequestData.Builder()
                            .setMediaInfo(castMediaConverter.toMediaInfo(playlistItemJsonHelper.parseJson(playlistItemJson)))
                            .setAutoplay(castPlayWhenReadyHelper.playWhenReady).setCurrentTime((long) (position * 1000)).build());
                    // Set only once the request was built and handed over, so a parse failure
                    // keeps the previous index.
                    playlistIndex = index;
                } catch (JSONException e) {
                    // A malformed item JSON is printed and the load is skipped. Nothing is
                    // reported back to the script.
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void play() {
        handler.post(() -> {
            if (client() != null) {
                client().play();
            }
        });
    }

    @JavascriptInterface
    public void pause() {
        handler.post(() -> {
            if (client() != null) {
                client().pause();
            }
        });
    }

    @JavascriptInterface
    public void seek(double position) {
        handler.post(() -> {
            if (client() != null) {
                // Seconds are truncated to whole milliseconds, so 10.0005 s becomes 10000 ms.
                client().seek((long) (position * 1000));
            }
        });
    }

    /**
     * Caption track 0 is captions off.
     */
    public void setCaptionsTrack(int index) {
        // Unlike the script commands, this runs directly on the caller's thread, with no handler
        // post.
        RemoteMediaClient client = client();
        if (client != null) {
            // A positive index selects the track with that id, which matches the 1-based ids the
            // converter assigns. Zero or a negative index sends an empty set, which clears the
            // active tracks.
            client.setActiveMediaTracks(index > 0 ? new long[]{index} : new long[0]);
            // The web player hears of the change only when a receiver client exists; otherwise the
            // call does nothing.
            captionsWebTrigger.onCaptionsChanged(index);
        }
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
    }
}
