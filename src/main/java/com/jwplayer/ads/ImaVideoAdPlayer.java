/*
 * Plays IMA ads through the shared ExoPlayerController and turns player state into IMA
 * VideoAdPlayerCallback events. The SDK drives it through loadAd, playAd, pauseAd, stopAd and
 * release. loadAd creates a media player for the resolved ad URL and registers this object as its
 * listener, so onStateChanged maps player states to onPlay, onResume, onPause and onEnded.
 * Activity pause releases the media player and saves the position, and activity resume reloads the
 * same URL from there. While the ad plays, a PositionWorker tied to the AdBreakHandler runs from
 * READY until buffering, pause or end.
 */
package com.jwplayer.ads;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.provider.RefreshCallback;
import com.jwplayer.provider.Refreshable;
import com.jwplayer.provider.UrlSchemeResolver;
import com.jwplayer.core.tracking.PositionWorker;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.state.PlayerStateProvider;
import com.longtailvideo.jwplayer.state.WebPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoAdPlayer implementation that plays the ads of the IMA SDK with the player's media player
 * and reports the playback to the registered VideoAdPlayerCallbacks.
 */
public class ImaVideoAdPlayer implements VideoAdPlayer, Refreshable, com.jwplayer.lifecycle.OnPauseObserver, com.jwplayer.lifecycle.OnResumeObserver, PlayerEventListener {

    private static final String LOG_TAG = "l";

    /**
     * List of callbacks for the video ad playback.
     */
    private final List<VideoAdPlayerCallback> callbacks = new ArrayList<>(1);
    private final UrlSchemeResolver urlSchemeResolver;
    private final LifecycleEventDispatcher lifecycleEventDispatcher;
    private final WebPlayer webPlayer;
    private final PlayerStateProvider playerStateProvider;
    private final ExoPlayerController mediaPlayerController;
    private AdMediaInfo adMediaInfo;
    /**
     * URL of the loaded ad, or empty when there is none. pauseAd compares it with the controller's
     * URL, and loadAd compares it with the new URL.
     */
    private String currentUrl = "";
    /**
     * -1 means no saved position. onPause stores the position here, and loadUrl passes it to
     * createPlayer so that a reload continues from there.
     */
    private long currentPosition = -1; //initialize video position
    private long duration = -1; //initialize duration

    private ExoPlayerController mediaPlayer;

    /**
     * Set by loadUrl and resumePlayback, cleared by reset. The pause, volume, end, error, play and
     * resume callbacks are sent only while it is set.
     */
    private boolean adPlaying;
    /**
     * Set when loadAd gets a URL different from the current one, so the first READY with playback
     * requested reports onPlay instead of onResume.
     */
    private boolean newAd = false;

    private PositionWorker positionWorker;

    AdBreakHandler adBreakHandler;

    private RefreshCallback surfaceManager;

    public ImaVideoAdPlayer(LifecycleEventDispatcher lifecycleEventDispatcher, ExoPlayerController mediaPlayerController, WebPlayer webPlayer, PlayerStateProvider playerStateHandler, RefreshCallback surfaceManager,UrlSchemeResolver protocolRelativeUrlUtil) {
        this.lifecycleEventDispatcher = lifecycleEventDispatcher;
        this.webPlayer = webPlayer;
        this.playerStateProvider = playerStateHandler;
        this.mediaPlayerController = mediaPlayerController;
        this.surfaceManager = surfaceManager;
        this.urlSchemeResolver = protocolRelativeUrlUtil;
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.LifecycleEvent.ON_RESUME, this);
    }

    // Ad event callback helpers

    /**
     * Broadcast a AD_PAUSED event to all listeners of this ImaVideoAdPlayer.
     */
    private void notifyPaused() {
        if (adPlaying) {
            for (VideoAdPlayerCallback callback : callbacks) {
                callback.onPause(adMediaInfo);
            }
        }
    }

    /**
     * Broadcast an AD_VOLUME_CHANGED event to all listeners of this ImaVideoAdPlayer.
     * @param volumePct The volume percentage from 0-100.
     */
    private void notifyVolumeChanged(int volumePct) {
        if (adPlaying) {
            for (VideoAdPlayerCallback callback : callbacks) {
                callback.onVolumeChanged(adMediaInfo, volumePct);
            }
        }
    }

    /**
     * Broadcast a AD_ENDED event to all listeners of this ImaVideoAdPlayer.
     */
    private void notifyEnded() {
        if (adPlaying) {
            for (VideoAdPlayerCallback callback : callbacks) {
                callback.onEnded(adMediaInfo);
            }
        }
    }

    // AdPlayer methods

    /**
     * Returns the video progress.
     */
    @Override
    public VideoProgressUpdate getAdProgress() {
        VideoProgressUpdate videoProgressUpdate;
        // A duration of -1 means the media is not ready yet, so IMA gets VIDEO_TIME_NOT_READY.
        // Every call also pushes the update to all callbacks, including the calls AdBreakHandler
        // makes when it builds event data.
        if (adPlaying && mediaPlayer != null && mediaPlayer.getDuration() != -1) {
            currentPosition = mediaPlayer.getPosition();
            duration = mediaPlayer.getDuration();
            videoProgressUpdate = new VideoProgressUpdate(currentPosition, duration);
        }
        else {
            videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onAdProgress(adMediaInfo, videoProgressUpdate);
        }
        return videoProgressUpdate;
    }

    /**
     * Starts playback of the given ad.
     */
    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        adPlaying = true;
        this.adMediaInfo = adMediaInfo;
        resumePlayback();
        // After playback is requested, the ad player hands itself to the surface manager; its
        // refresh calls release.
        surfaceManager.accept(this);
    }

    /**
     * Loads the Ad and prepares.
     * @param adMediaInfo Media to play.
     */
    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        String adUrl = adMediaInfo.getUrl();

        // Resolved before the comparison so that newAd is computed against the same form later
        // stored in currentUrl.
        adUrl = urlSchemeResolver.resolveUrl(adUrl);

        this.adMediaInfo = adMediaInfo;
        // Cleared only briefly, since loadUrl sets adPlaying back to true before returning.
        adPlaying = false;
        // For example, loading the same URL again gives newAd false, so its READY state is
        // reported as a resume, not a play.
        newAd = !adUrl.equals(currentUrl);
        loadUrl(adUrl);
    }

    /**
     * Stops the Ad.
     * @param adMediaInfo Media to stop.
     */
    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        this.adMediaInfo = adMediaInfo;
        reset();
    }

    /**
     * Pauses the player if it is playing the current ad.
     */
    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        // adMediaInfo may be null; the last known one is kept then.
        if (adMediaInfo != null) {
            this.adMediaInfo = adMediaInfo;
        }
        // Pauses only when the controller is still playing this ad's URL, so a pause request never
        // stops a player with another URL.
        if (mediaPlayer != null && (currentUrl != null && !currentUrl.isEmpty() && TextUtils.equals(currentUrl, mediaPlayerController.getCurrentUrl()))) {
            mediaPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Resets and clears remaining assets.
     */
    @Override
    public void release() {
        this.adMediaInfo = null;
        this.newAd = false;
        reset();
    }

    /**
     * Add a VideoAdPlayer callback for events.
     * @param videoAdPlayerCallback Video ad playback callbacks.
     */
    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        callbacks.add(videoAdPlayerCallback);
    }

    /**
     * Remove a VideoAdPlayer callback for events.
     * @param videoAdPlayerCallback Video ad playback callbacks.
     */
    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        callbacks.remove(videoAdPlayerCallback);
    }

    /**
     * Gets the volume level of video player.
     * @return the volume level.
     */
    @Override
    public int getVolume() {
        // The player volume is scaled by 100 and truncated, so 0.5 gives 50 and 1.0 gives 100.
        // Without a player the result is 0.
        return (int) ((mediaPlayer != null ? mediaPlayer.getVolume() : 0.0f) * 100);
    }

    public final void setMuted(boolean muted) {
        if (mediaPlayer == null) {
            return;
        }
        // Toggles between full and zero volume without restoring any earlier level; the callback
        // reports 0 or 100 only while an ad is playing.
        mediaPlayer.setVolume(muted ? 0 : 1);
        notifyVolumeChanged(muted ? 0 : 100);
    }

    /**
     * IMA resumed the ad (after a click-through, for one): play it again.
     */
    public final void notifyAdResumed() {
        resumePlayback();
    }

    @Override
    public final void onResume() {
        // Nothing resumes once the ad was stopped or reset.
        if (!adPlaying) {
            return;
        }
        resumePlayback();
    }

    // PlayerEventListener methods

    @Override
    public final void onStateChanged(boolean shouldPlayWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                // no-op
                break;
            case Player.STATE_BUFFERING:
                // Position updates stop while buffering, and the next READY builds a fresh worker.
                if (positionWorker != null) {
                    positionWorker.cancel();
                    positionWorker = null;
                }
                break;
            case Player.STATE_READY:
                if (shouldPlayWhenReady) {
                    if (newAd) {
                        newAd = false;
                        // First ready state of a new ad: report the start of its playback
                        if (adPlaying) {
                            for (VideoAdPlayerCallback callback : callbacks) {
                                callback.onPlay(adMediaInfo);
                            }
                            // After the first play of a new ad, the web player applies its pending
                            // provider.
                            webPlayer.applyPendingProvider();
                        }
                    }
                    else if (adPlaying) {
                        // Ad playback resumed
                        for (VideoAdPlayerCallback callback : callbacks) {
                            callback.onResume(adMediaInfo);
                        }
                    }
                    if (positionWorker == null) {
                        Log.e("IMADBG", "creating position worker with mMediaPlayer = " + mediaPlayer);
                        // Created lazily after every cancel, using the media player and break
                        // handler current at that time.
                        positionWorker = new PositionWorker(mediaPlayer, adBreakHandler);
                    }
                    positionWorker.start();
                }
                else {
                    // READY without a play request is treated as a pause.
                    notifyPaused();
                    if (positionWorker != null) {
                        positionWorker.cancel();
                        positionWorker = null;
                    }
                }
                break;
            case Player.STATE_ENDED:
                if (positionWorker != null) {
                    positionWorker.cancel();
                    positionWorker = null;
                }
                // The worker is stopped before IMA hears that the ad ended.
                notifyEnded();
                break;
        }
    }

    @Override
    public final void onError(Exception e) {
        e.printStackTrace();
        if (adPlaying) {
            for (VideoAdPlayerCallback callback : callbacks) {
                callback.onError(adMediaInfo);
            }
        }
    }

    @Override
    public final void onVideoSize(VideoSize videoSize) {
        // Do nothing
    }

    @Override
    public final void onReset() {
        // Do nothing
    }

    public final void reset() {
        if (positionWorker != null) {
            positionWorker.cancel();
            positionWorker = null;
        }
        if (mediaPlayer != null) {
            // Only the player that is still the controller's current one is released. If the
            // controller has moved on, the reference is kept and the controller's player is left
            // alone.
            if (mediaPlayerController.getCurrentPlayer() == mediaPlayer) {
                mediaPlayerController.releasePlayer(true);
                mediaPlayer = null;
            }
        }
        // Cleared so the next load starts without a saved position.
        currentPosition = -1;
        duration = -1;
        adPlaying = false;
        currentUrl = "";
    }

    private void loadUrl(String adUrl) {
        currentUrl = adUrl;
        // A null URL is stored as an empty string, and that empty string is what createPlayer
        // receives.
        if (adUrl == null) {
            currentUrl = "";
        }
        adPlaying = true;
        // Any current player of the controller is released first, since the ad player is created
        // through the same controller.
        if (mediaPlayerController.getCurrentPlayer() != null) {
            mediaPlayerController.releasePlayer(true);
        }
        mediaPlayer = mediaPlayerController.createPlayer(currentUrl, false, currentPosition, false, -1, null, 1, null, false);
        if (mediaPlayer != null) {
            setMuted(playerStateProvider.isMuted());
            // Listening makes onStateChanged and onError receive this player's events.
            mediaPlayer.getEventDispatcher().addListener(this);
        }
    }

    /**
     * Resumes playback while the lifecycle is resumed or the player is fullscreen, loading the ad again if needed.
     */
    final void resumePlayback() {
        // Without a lifecycle nothing is resumed.
        if (lifecycleEventDispatcher.getLifecycle() == null) {
            return;
        }
        // Plays only while the host is RESUMED or in fullscreen; otherwise the request waits for
        // onResume.
        if (lifecycleEventDispatcher.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED || playerStateProvider.isFullscreen()) {
            adPlaying = true;
            if (mediaPlayer == null) {
                // After onPause released the player, the same URL is reloaded from the saved
                // currentPosition.
                loadUrl(currentUrl);
            }
            if (mediaPlayer != null) {
                mediaPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onPause() {
        if (adPlaying) {
            if (positionWorker != null) {
                positionWorker.cancel();
                positionWorker = null;
            }
            // The position is kept so that resumePlayback can reload the ad where it stopped.
            if (mediaPlayer != null) {
                currentPosition = mediaPlayer.getPosition();
                mediaPlayerController.releasePlayer(false);
            }
            mediaPlayer = null;
        }
    }

    @Override
    public final void refresh() {
        // A surface refresh drops the ad media info and the loaded player.
        release();
    }
}
