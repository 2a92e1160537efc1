/*
 * Wraps a TextureView as a VideoSurface by turning its SurfaceTexture into a Surface. It forwards
 * texture availability and destruction to the SurfaceStateListener. The Surface is cached, rebuilt
 * each time a texture becomes available, and released when the texture is destroyed.
 */
package com.longtailvideo.jwplayer.player.surface.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface.SurfaceStateListener;

/**
 * A TextureView wrapper that implements VideoSurface fully
 */
public final class TextureViewVideoSurface extends TextureView implements TextureView.SurfaceTextureListener, VideoSurface {
    private SurfaceStateListener listener;
    private Surface surface;

    public TextureViewVideoSurface(Context context) {
        // The constructors chain down to the four-argument one with null attributes and zero style
        // values.
        this(context, null);
    }

    private TextureViewVideoSurface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextureViewVideoSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, 0, 0);
    }

    private TextureViewVideoSurface(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The view listens to its own texture events.
        setSurfaceTextureListener(this);
    }

    @Override
    public final synchronized Surface getSurface() {
        if (surface == null) {
            surface = new Surface(getSurfaceTexture());
        }
        return surface;
    }

    @Override
    public final void setSurfaceListener(SurfaceStateListener surfaceListener) {
        listener = surfaceListener;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The new Surface is stored before the listener runs, so a getSurface call from the
        // listener returns it.
        this.surface = new Surface(surface);
        if (listener != null) {
            listener.onSurfaceCreated();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Do nothing
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The listener runs first, so the player lets go of the Surface before it is released.
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Do nothing
    }

    @Override
    public final View getView() { return this; }
}
