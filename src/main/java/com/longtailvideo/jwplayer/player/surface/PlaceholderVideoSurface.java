/*
 * Frees the video view on pause and rebuilds it on resume. onPause saves the playback position and
 * switches the player to a placeholder surface, then tears the view down. onResume seeks back and
 * calls createView when no view exists. releaseSurface(true) tears the view down the same way.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.video.PlaceholderSurface;

import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;

/**
 * Releases the surface view on pause and recreates it on resume
 */
public final class PlaceholderVideoSurface extends BaseVideoSurface {

    /**
     * Created on the first pause and reused on every later one.
     */
    private PlaceholderSurface placeholderSurface;

    public PlaceholderVideoSurface(Context context,
                                   JWPlayerView playerView,
                                   Handler mainHandler,
                                   PlayerStateTracker playerStateHandler) {
        super(context, playerView, mainHandler, playerStateHandler);
    }

    @Override
    public final void onResume() {
        // suspended is set only by onPause when a player exists, so a resume without an earlier
        // pause does nothing.
        if (suspended) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(savedPosition);
            }
            if (videoSurface == null) {
                createView(playerState.playerConfig.useTextureView());
            }
            savedPosition = -1;
            suspended = false;
        }
    }

    @Override
    public final void onPause() {
        if (mediaPlayer != null) {
            suspended = true;
            savedPosition = (int) mediaPlayer.getPosition();
            // Hand the player a placeholder surface while the view is released
            if (placeholderSurface == null) {
                // A non-secure placeholder surface.
                placeholderSurface = PlaceholderSurface.newInstanceV17(context, false);
            }
            // The player is switched before the view is torn down, so it already holds the
            // placeholder when the view's surface is released below.
            mediaPlayer.setSurface(placeholderSurface);
            releaseSurfaceView();
        }
    }

    private void releaseSurfaceView() {
        // Reset so that a view built by a later preloading attachSurface starts hidden again until
        // showSurface.
        shownAfterPreload = false;
        if (videoSurface != null) {
            // Detaching the listener first keeps the removed view's destroy callback from setting
            // the player's surface to null, which would drop the placeholder.
            videoSurface.setSurfaceListener(null);
            videoSurface.getSurface().release();
            aspectRatioLayout.removeView(videoSurface.getView());
            // Null lets attachSurface and onResume build a new view.
            videoSurface = null;
        }
        // Removing the layout is posted to the main thread; the aspectRatioLayout field itself
        // keeps its reference.
        mainHandler.post(() -> {
            if (aspectRatioLayout != null) {
                playerView.removeView(aspectRatioLayout);
            }
        });
    }

    @Override
    public final void releaseSurface(boolean clearSurface) {
        if (clearSurface) {
            releaseSurfaceView();
        }
    }
}
