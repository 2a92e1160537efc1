/*
 * Switches the decor view's system UI visibility flags to immersive fullscreen and back. The first
 * fullscreen request saves the current flags. Each request then applies the fullscreen flags, plus
 * the layout flags unless they have been turned off. An exit restores the saved value. Every
 * change is posted through the handler.
 */
package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * Hides the status and navigation bars while fullscreen.
 */
public class SystemUiDelegate {
    private static final int FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    private final Activity activity;
    private final Lifecycle lifecycle;
    private final Handler handler;
    private final View decorView;
    private boolean useFullscreenLayoutFlags = true;
    private int previousFlags;
    private boolean fullscreenFlagsSet;

    public SystemUiDelegate(Activity activity, Lifecycle lifecycle, Handler handler, View decorView) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.decorView = decorView;
    }

    public void onFullscreenRequested() {
        // Only the first request since the last exit saves the flags; otherwise a repeated request
        // would save the fullscreen flags, and exit would restore them.
        if (!fullscreenFlagsSet) {
            previousFlags = decorView.getSystemUiVisibility();
            fullscreenFlagsSet = true;
        }
        int flags = FULLSCREEN_FLAGS | (useFullscreenLayoutFlags ? LAYOUT_FLAGS : 0);
        setFlags(flags);
    }

    public void onFullscreenExitRequested() {
        // An exit with no request before it sets previousFlags, which is still 0.
        fullscreenFlagsSet = false;
        setFlags(previousFlags);
    }

    public void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
        this.useFullscreenLayoutFlags = useFullscreenLayoutFlags;
    }

    private void setFlags(final int flags) {
        handler.post(() -> {
            // The check runs when the posted task runs, so a change queued before the activity
            // finishes or is destroyed is skipped.
            if (!activity.isFinishing() && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                decorView.setSystemUiVisibility(flags);
            }
        });
    }
}
