/*
 * Builds the view that video is drawn into inside the player view, and hands that view's Surface
 * to the ExoPlayerController. attachSurface and createView post a build to the main handler. The
 * build makes an AspectRatioFrameLayout holding a SurfaceView- or TextureView-backed VideoSurface
 * with a black background view on top, and inserts it after any existing AspectRatioFrameLayout
 * children. When the surface is created, the listener waits on surfaceReadyLatch until
 * onSurfaceReady counts it down, then gives the surface to the player set through setMediaPlayer;
 * on destruction it clears it. Video size changes and the stretching setting drive the layout's
 * aspect ratio and resize mode, while the empty pause, resume and release hooks are left to
 * subclasses.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.VideoSize;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.player.surface.view.SurfaceViewVideoSurface;
import com.longtailvideo.jwplayer.player.surface.view.TextureViewVideoSurface;
import com.longtailvideo.jwplayer.player.surface.view.VideoSurface;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;

import java.util.concurrent.CountDownLatch;

/**
 * Manages the video surface view inside the player view
 */
public class BaseVideoSurface implements ExoPlayerController.PlayerListener {
    protected final Context context;
    protected final Handler mainHandler;
    protected final PlayerStateTracker playerState;
    /**
     * Null until setMediaPlayer is called; the surface callbacks check for null before using it.
     */
    protected ExoPlayerController mediaPlayer;
    protected final JWPlayerView playerView;
    /**
     * Recreated on every attachSurface call and counted down by onSurfaceReady.
     */
    CountDownLatch surfaceReadyLatch;
    private View backgroundView;
    protected AspectRatioFrameLayout aspectRatioLayout;
    /**
     * Set by subclasses while paused; while it is true, attachSurface builds no view.
     */
    protected boolean suspended;
    /**
     * -1 means no position is saved.
     */
    protected int savedPosition = -1;
    /**
     * Null while no view exists; attachSurface and subclasses test for null before building a new
     * one.
     */
    protected VideoSurface videoSurface;
    /**
     * Set by showSurface and reset when a subclass releases the view; decides whether a preloaded
     * layout starts hidden.
     */
    boolean shownAfterPreload = false;

    public BaseVideoSurface(Context context,
                            JWPlayerView playerView,
                            Handler mainHandler,
                            PlayerStateTracker playerStateHandler) {
        this.context = context;
        this.playerView = playerView;
        this.mainHandler = mainHandler;
        this.playerState = playerStateHandler;
    }

    @Override
    public final void attachSurface(boolean preload) {
        // The latch is replaced before the check, so a later onSurfaceReady counts down this latch
        // even when no new view is built.
        surfaceReadyLatch = new CountDownLatch(1);
        if (videoSurface == null && !suspended) {
            // Read on the calling thread; the posted lambda captures the result.
            boolean useTextureView = playerState.playerConfig.useTextureView();
            mainHandler.post(() -> {
                // -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER; the same params object is
                // shared by all three views.
                FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(-1, -1);
                surfaceViewLayoutParams.gravity = 17;
                aspectRatioLayout = new AspectRatioFrameLayout(context);
                aspectRatioLayout.setLayoutParams(surfaceViewLayoutParams);

                videoSurface = useTextureView ? new TextureViewVideoSurface(context) : new SurfaceViewVideoSurface(context);
                videoSurface.getView().setLayoutParams(surfaceViewLayoutParams);
                videoSurface.setSurfaceListener(surfaceCallback);

                backgroundView = new View(context);
                backgroundView.setBackgroundColor(Color.BLACK);
                backgroundView.setLayoutParams(surfaceViewLayoutParams);

                aspectRatioLayout.addView(videoSurface.getView());
                // Added after the video view, so the black view is drawn on top and hides the
                // video until setBackgroundVisibility hides it.
                aspectRatioLayout.addView(backgroundView);

                // Keeps the index of the last AspectRatioFrameLayout child. With none, the layout
                // goes in at index 0; with one at index 2, it goes in at 3.
                int lastPlayerIndex = -1;
                for (int i = 0; i < playerView.getChildCount(); i++) {
                    if (playerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
                        lastPlayerIndex = i;
                    }
                }
                // A preloaded layout stays GONE until showSurface makes it visible.
                if (preload && !shownAfterPreload) {
                    // Preload was called and showSurface was not. Set preloaded surface visibility to GONE
                    aspectRatioLayout.setVisibility(View.GONE);
                }
                playerView.addView(aspectRatioLayout, lastPlayerIndex + 1);
            });
        }
    }

    private final SurfaceStateListener surfaceCallback = new SurfaceStateListener() {
        @Override
        public final void onSurfaceCreated() {
            try {
                // With no latch yet created, the surface is not passed on.
                if (surfaceReadyLatch != null) {
                    // Blocks until onSurfaceReady counts down; if interrupted, the surface is not
                    // handed to the player.
                    surfaceReadyLatch.await();
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(videoSurface.getSurface());
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onSurfaceDestroyed() {
            if (mediaPlayer != null) {
                // Detaches the destroyed surface from the player.
                mediaPlayer.setSurface(null);
            }
        }
    };

    @Override
    public void releaseSurface(boolean clearSurface) {
    }

    /**
     * Releases the latch that surface creation waits on before passing the surface to the player
     */
    @Override
    public final void onSurfaceReady() {
        surfaceReadyLatch.countDown();
    }

    @Override
    public final void passSurfaceToPlayer() {
        // A local copy makes the null check and the use see the same object even if the field is
        // replaced on the main thread.
        VideoSurface videoSurface = this.videoSurface;
        if (videoSurface != null) {
            Surface surface = videoSurface.getSurface();
            // Only a valid surface is passed; otherwise the player keeps whatever surface it had.
            if (surface.isValid()) {
                mediaPlayer.setSurface(surface);
            }
        }
    }


    @Override
    public final void setMediaPlayer(ExoPlayerController mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public final void showSurface() {
        // The flag is set first, so a layout still being built by a posted attachSurface sees it
        // and is not hidden.
        shownAfterPreload = true;
        if (this.aspectRatioLayout != null) {
            this.aspectRatioLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a view that will provide a Surface.
     */
    protected final void createView(boolean useTextureView) {
        // Unlike attachSurface, this neither replaces the latch nor checks suspended or
        // videoSurface, and the layout is never hidden for preload.
        mainHandler.post(() -> {
            FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(-1, -1);
            surfaceViewLayoutParams.gravity = 17;
            aspectRatioLayout = new AspectRatioFrameLayout(context);
            aspectRatioLayout.setLayoutParams(surfaceViewLayoutParams);

            videoSurface = useTextureView ? new TextureViewVideoSurface(context) : new SurfaceViewVideoSurface(context);
            videoSurface.getView().setLayoutParams(surfaceViewLayoutParams);
            videoSurface.setSurfaceListener(surfaceCallback);

            backgroundView = new View(context);
            backgroundView.setBackgroundColor(Color.BLACK);
            backgroundView.setLayoutParams(surfaceViewLayoutParams);

            aspectRatioLayout.addView(videoSurface.getView());
            aspectRatioLayout.addView(backgroundView);

            int lastPlayerIndex = -1;
            for (int i = 0; i < playerView.getChildCount(); i++) {
                if (playerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
                    lastPlayerIndex = i;
                }
            }
            if (false && !shownAfterPreload) {
                aspectRatioLayout.setVisibility(View.GONE);
            }

            playerView.addView(aspectRatioLayout, lastPlayerIndex + 1);
        });
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        int width = videoSize.width;
        int height = videoSize.height;
        int unappliedRotationDegrees = videoSize.unappliedRotationDegrees;
        float pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio;

        // Display width over height, scaled by pixel aspect. For example, 1440x1080 with a pixel
        // ratio of 1.333 gives about 1.78. A zero width or height gives 0.
        float aspectRatio = height == 0 || width == 0 ? 0 : (width * videoSize.pixelWidthHeightRatio) / height;

        // Stretching values not listed here leave the layout unchanged.
        switch (playerState.playerConfig.getStretching()) {
            case "fill": {
                mainHandler.post(() -> {
                    // ZOOM fills the view at the video's ratio, cropping whatever overflows.
                    aspectRatioLayout.setAspectRatio(aspectRatio);
                    aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                });
                break;
            }
            case "uniform":
            case "none": {
                mainHandler.post(() -> {
                    aspectRatioLayout.setAspectRatio(aspectRatio);
                    // FIT shows the whole frame at the video's ratio, leaving bars where the
                    // shapes differ.
                    aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                });
                break;
            }
            case "exactfit": {
                // FILL stretches the video to the view's shape, so no aspect ratio is set.
                mainHandler.post(() -> aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL));
                break;
            }
        }
    }

    @Override
    public final void setBackgroundVisibility(final int visibility) {
        // Posted so it runs after any view build already posted; the null check covers the case
        // where no view was built.
        mainHandler.post(() -> {
            if (backgroundView != null) {
                backgroundView.setVisibility(visibility);
            }
        });
    }
}
