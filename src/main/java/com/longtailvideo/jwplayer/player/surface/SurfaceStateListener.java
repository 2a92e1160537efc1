package com.longtailvideo.jwplayer.player.surface;

/**
 * Listen to a surface's state (creation + destruction)
 */
public interface SurfaceStateListener {

    void onSurfaceCreated();

    void onSurfaceDestroyed();

}
