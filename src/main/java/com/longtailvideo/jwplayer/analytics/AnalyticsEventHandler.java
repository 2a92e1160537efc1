/*
 * Turns player lifecycle, playback, page-load and playlist events into tracker measurements and
 * error pings. Foreground starts a fresh raw-ttff timer. Background finishes that timer once and
 * builds an "ss" ping from it, minus any ima-ttff-exclusion time. Pause and resume keep paused
 * time out of every running measurement by adding the paused span to each one's pausedTime. Setup
 * and playback errors become error pings, and the loaded WebView and the current media id are
 * handed to the reporter and the tracker.
 */
package com.longtailvideo.jwplayer.analytics;

import android.os.SystemClock;
import android.webkit.WebView;

import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.playback.controller.PlaybackController;
import com.longtailvideo.jwplayer.state.webview.PlayerWebViewClient;

import java.util.Map;

public final class AnalyticsEventHandler implements VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener, PlayerLifecycleListener, PlaybackController.PlaybackListener, PlayerWebViewClient.PageFinishedListener {
    /**
     * Ensures onPlaybackStarted builds the ss ping only once per request; only onPlaybackRequested resets
     * it.
     */
    private boolean ttffSent;
    private long pauseStart;
    public final AnalyticsTracker tracker;

    public AnalyticsEventHandler(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }

    @Override
    public final void onPlaybackRequested() {
        this.ttffSent = false;
        this.tracker.measurements.put("raw-ttff", new TimedPing("raw-ttff"));
        Map<String, TimedPing> map = this.tracker.measurements;
        // Clearing the exclusion ensures a value from an earlier foreground is never subtracted
        // from the new raw-ttff.
        map.remove("ima-ttff-exclusion");
    }

    @Override
    public final void onPlaybackStarted() {
        if (!this.ttffSent) {
            this.tracker.endMeasure("raw-ttff");
            TimedPing rawTtff = this.tracker.measurements.get("raw-ttff");
            TimedPing imaExclusion = this.tracker.measurements.get("ima-ttff-exclusion");
            long excludedTime;
            if (imaExclusion != null) {
                // Example: an exclusion with duration 300 ms and 50 ms paused excludes 350 ms, so
                // a raw-ttff of 1200 ms gives an ss duration of 850 ms.
                excludedTime = imaExclusion.duration + imaExclusion.pausedTime;
            } else {
                excludedTime = 0;
            }
            // The raw time to first frame minus the excluded time
            TimedPing ssPing = new TimedPing("ss");
            // A missing raw-ttff counts as 0.
            ssPing.setDuration((rawTtff != null ? rawTtff.duration : 0) - excludedTime);
            this.tracker.sendPing(ssPing);
            this.ttffSent = true;
        }
    }

    @Override
    public final void onPlaybackError(Exception exception) {
        this.tracker.recordPlaybackError(exception);
    }

    @Override
    public final void onSetupStart() {
        this.tracker.measurements.put("se", new TimedPing("se"));
    }

    @Override
    public final void onPause() {
        this.pauseStart = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        // pauseStart stays 0 until the first onPause, so a resume with no earlier pause changes
        // nothing.
        if (this.pauseStart > 0) {
            long pausedDuration = SystemClock.elapsedRealtime() - this.pauseStart;
            // Paused time is left out of all running measurements
            for (Map.Entry<String, TimedPing> entry : this.tracker.measurements.entrySet()) {
                // Example: a pause of 400 ms adds 400 to every stored measurement, including ones
                // that have already finished.
                entry.getValue().pausedTime += pausedDuration;
            }
        }
    }

    @Override
    public final void onPageLoaded(WebView webView) {
        this.tracker.reporter.webView = webView;
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        this.tracker.sendErrorPing("sse", 300, setupErrorEvent.getMessage());
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        String mediaId = playlistItemEvent.getPlaylistItem().getMediaId();
        this.tracker.mediaId = mediaId;
    }
}
