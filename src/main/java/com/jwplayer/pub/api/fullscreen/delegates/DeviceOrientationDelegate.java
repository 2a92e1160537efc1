/*
 * Keeps a fullscreen flag and the orientation saved on entry. Entering saves the activity's
 * requested orientation only on the first call and asks for sensor landscape; exiting asks for the
 * saved value back. Both steps happen only while rotation is allowed and fullscreen portrait is
 * off. Every change is posted to the handler and applied only if the lifecycle is at least CREATED
 * when the post runs.
 */
package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

/**
 * Turns the activity to landscape while fullscreen and back afterwards.
 */
public class DeviceOrientationDelegate {
    private final Activity activity;
    private final Lifecycle lifecycle;
    private final Handler handler;
    private boolean allowRotation = true;
    private boolean allowFullscreenPortrait = false;
    /**
     * Stays UNSPECIFIED until an entry saves a value; if fullscreen began while rotation was
     * disallowed and the flags change before exit, exit requests UNSPECIFIED.
     */
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean fullscreen;

    public DeviceOrientationDelegate(Activity activity, Lifecycle lifecycle, Handler handler) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.handler = handler;
    }

    public void onFullscreenRequested() {
        // Read before the flag is set, so a second enter call keeps the first saved value, and
        // exit still returns to the pre-fullscreen orientation rather than to landscape.
        boolean wasFullscreen = fullscreen;
        fullscreen = true;
        if (allowRotation && !allowFullscreenPortrait) {
            if (!wasFullscreen) {
                previousOrientation = activity.getRequestedOrientation();
            }
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public void onFullscreenExitRequested() {
        if (fullscreen && allowRotation && !allowFullscreenPortrait) {
            setOrientation(previousOrientation);
        }
        // Cleared even when nothing was restored, so the next enter saves a fresh orientation
        // instead of reusing the old one.
        fullscreen = false;
    }

    public void setAllowRotation(boolean allowRotation) {
        this.allowRotation = allowRotation;
    }

    public void setAllowFullscreenPortrait(boolean allowFullscreenPortrait) {
        this.allowFullscreenPortrait = allowFullscreenPortrait;
    }

    private void setOrientation(final int orientation) {
        handler.post(() -> {
            // Checked when the posted task runs, not when it is posted; DESTROYED and INITIALIZED
            // rank below CREATED, so a change queued just before destruction is dropped.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                activity.setRequestedOrientation(orientation);
            }
        });
    }
}
