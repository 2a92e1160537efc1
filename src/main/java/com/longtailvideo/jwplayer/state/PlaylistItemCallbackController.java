/*
 * Bridges a playlist-item callback in the player's WebView JavaScript to a native
 * PlaylistItemCallbackListener. The constructor registers this object as a JavaScript interface.
 * The page then calls onPlaylistItemCallbackInvoked, which parses the item and gives the listener
 * a decision object whose actions call back into PlayerBridge. Without a listener, playback
 * continues at once.
 */
package com.longtailvideo.jwplayer.state;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import org.json.JSONException;

public final class PlaylistItemCallbackController {
    private final String interfaceName = "SDKPlaylistItemCallbackController";
    private final Handler uiThreadHandler;
    public final PlayerBridge player;
    final PlaylistItemJsonHelper playlistItemJsonHelper;
    public VideoPlayerEvents.PlaylistItemCallbackListener playlistItemCallbackListener;

    /**
     * One shared decision serves every callback; continuePlayback passes null, while modify passes
     * the replacement item serialized as a JSON string.
     */
    private VideoPlayerEvents.PlaylistItemCallbackListener.PlaylistItemDecision playlistItemDecision = new VideoPlayerEvents.PlaylistItemCallbackListener.PlaylistItemDecision() {
        @Override
        public final void continuePlayback() {
            player.continuePlayback(null);
        }

        @Override
        public final void skip() {
            player.skipPlaylistItem();
        }

        @Override
        public final void modify(@NonNull PlaylistItem playlistItem) {
            player.continuePlayback(playlistItemJsonHelper.toJson(playlistItem).toString());
        }
    };

    public PlaylistItemCallbackController(Handler uiThreadHandler, final WebView playerWebView, PlayerBridge playerInstance, PlaylistItemJsonHelper playlistItemJsonHelper) {
        this.uiThreadHandler = uiThreadHandler;
        player = playerInstance;
        this.playlistItemJsonHelper = playlistItemJsonHelper;

        // Registration is posted to the UI thread handler, so the interface exists only after that
        // message runs, not when the constructor returns.
        uiThreadHandler.post(() -> playerWebView.addJavascriptInterface(PlaylistItemCallbackController.this, interfaceName));
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so the listener call is
     * posted to the UI thread handler.
     */
    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String newItem, final int advanceTo) {
        if (playlistItemCallbackListener != null) {
            PlaylistItem playlistItem = null;
            try {
                // Malformed JSON is swallowed, and the listener then receives a null item.
                playlistItem = playlistItemJsonHelper.parseJsonString(newItem);
            } catch (JSONException ignored) {
            }

            final PlaylistItem finalPlaylistItem = playlistItem;
            uiThreadHandler.post(() -> playlistItemCallbackListener.onBeforeNextPlaylistItem(playlistItemDecision, finalPlaylistItem, advanceTo));

        } else {
            player.continuePlayback(null);
        }
    }
}
