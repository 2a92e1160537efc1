package com.longtailvideo.jwplayer.player.surface.view;

import android.view.Surface;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface.SurfaceStateListener;

/**
 * A View that provides a Surface for video rendering
 * Implemented by a SurfaceView and a TextureView
 */
public interface VideoSurface {

    /**
     * Set a listener that will be notified if the underlying Surface is destroyed or created
     */
    void setSurfaceListener(SurfaceStateListener listener);

    /**
     * Retrieves a Surface ready to be passed to the media player
     */
    Surface getSurface();

    /**
     * Retrieves a view that can be added to a ViewGroup
     * @return A view connected to the Surface returned by getSurface
     */
    View getView();
}
