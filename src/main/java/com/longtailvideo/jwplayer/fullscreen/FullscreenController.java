/*
 * Tracks whether the player is fullscreen and reports each change to the registered
 * FullscreenHandler. The enter or exit callback is posted to the UI handler, so it runs later on
 * that handler's thread.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

public final class FullscreenController {
    public boolean enabled = true;
    public FullscreenHandler handler = null;
    public boolean suppressed = false;
    public boolean allowPortrait = false;

    private boolean fullscreen = false;
    private boolean ready = true;
    private Handler uiHandler;

    public FullscreenController(@NonNull Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void setFullscreen(final boolean fullscreen) {
        // While no handler is set, or when the value is unchanged, nothing happens and the stored
        // state is not updated either.
        if (handler != null && fullscreen != this.fullscreen) {
            this.fullscreen = fullscreen;
            uiHandler.post(() -> {
                if (fullscreen) {
                    handler.onFullscreenRequested();
                } else {
                    handler.onFullscreenExitRequested();
                }
            });
        }
    }
}
