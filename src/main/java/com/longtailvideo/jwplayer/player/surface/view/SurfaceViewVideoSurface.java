package com.longtailvideo.jwplayer.player.surface.view;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface.SurfaceStateListener;

/**
 * A SurfaceView wrapper that implements VideoSurface fully
 */
public final class SurfaceViewVideoSurface extends SurfaceView implements SurfaceHolder.Callback2, VideoSurface {

    private SurfaceStateListener listener;

    public SurfaceViewVideoSurface(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /**
     * Get a Surface ready for the media player to render to
     */
    @Override
    public final Surface getSurface() {
        return getHolder().getSurface();
    }

    /**
     * Set a listener that will be notified if the underlying Surface is destroyed or created
     */
    @Override
    public final void setSurfaceListener(SurfaceStateListener mSurfaceStateListener) {
        listener = mSurfaceStateListener;
    }

    @Override
    public final void surfaceRedrawNeeded(SurfaceHolder holder) {
        // Do nothing
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (listener != null) {
            listener.onSurfaceCreated();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
    }

    /**
     * Convenience method
     */
    @Override
    public final View getView() { return this; }

}
