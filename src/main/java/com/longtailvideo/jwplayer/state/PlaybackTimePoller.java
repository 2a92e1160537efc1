/*
 * Polls the ExoPlayer position and duration every 50 ms on the given Handler and sends each
 * reading as a TimeEvent, in seconds, to every SeekEventDispatcher in the array. The loop
 * reschedules itself: each dispatchTime call posts tickRunnable again, so a single call keeps it
 * running. A VAST ad-break start cancels the pending tick and sets adBreakActive, which turns
 * dispatchTime into a no-op. The break end clears the flag, an error cancels the tick, and setup
 * clears the flag. timeProvider must be assigned before the first tick, because dispatchTime reads
 * its exoPlayer field.
 */
package com.longtailvideo.jwplayer.state;

import android.os.Handler;

import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.playback.controller.PlaybackController;

public final class PlaybackTimePoller implements OnSetupListener, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnErrorListener {

    private final SeekEventDispatcher[] seekDispatcher;
    public final Handler handler;
    public PlaybackController timeProvider;
    private final AdvertisingEventDispatcher advertisingDispatcher;
    private final PlaybackEventDispatcher playbackDispatcher;
    private final SetupEventDispatcher generalDispatcher;
    /**
     * Delay between ticks in milliseconds; 50 ms gives about 20 TimeEvents per second.
     */
    private final long pollIntervalMs = 50;
    /**
     * True only during a VAST ad break; while it is set, dispatchTime neither dispatches nor
     * reschedules, so the loop stays stopped.
     */
    private boolean adBreakActive = false;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the tick that postDelayed
     * queued.
     */
    public final Runnable tickRunnable = this::dispatchTime;

    public PlaybackTimePoller(Handler handler,
                       SeekEventDispatcher[] seekDispatcher,
                       AdvertisingEventDispatcher advertisingEventDispatcher,
                       PlaybackEventDispatcher playbackEventDispatcher,
                       SetupEventDispatcher generalEventDispatchers) {
        this.seekDispatcher = seekDispatcher;
        this.handler = handler;
        this.advertisingDispatcher = advertisingEventDispatcher;
        this.playbackDispatcher = playbackEventDispatcher;
        this.generalDispatcher = generalEventDispatchers;
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
        playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        generalEventDispatchers.addListener(SetupEventType.SETUP, this);
    }

    public final void dispatchTime() {
        if (!adBreakActive) {
            // Drops any queued tick first, so calling dispatchTime from elsewhere never leaves two
            // loops running side by side.
            handler.removeCallbacks(tickRunnable);
            PlaybackController timeProvider = this.timeProvider;
            TimeEvent timeEvent;
            // With no ExoPlayer yet, nothing is sent, but the tick is still rescheduled, so
            // polling keeps waiting for a player.
            if (timeProvider.mediaPlayer == null) {
                timeEvent = null;
            } else {
                // Milliseconds become seconds: a position of 12500 ms and a duration of 60000 ms
                // give 12.5 and 60.0.
                timeEvent = new TimeEvent(timeProvider.jwPlayer, timeProvider.getCurrentPosition() / 1000.0,
                        timeProvider.getDuration() / 1000.0);
            }
            if (timeEvent != null) {
                for (SeekEventDispatcher dispatcher : this.seekDispatcher) {
                    dispatcher.dispatch(SeekEventType.TIME, timeEvent);
                }
            }
            handler.postDelayed(tickRunnable, pollIntervalMs);
        }
    }

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        adBreakActive = false;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Only VAST breaks suspend polling; breaks from other ad clients leave the loop running.
        if (adBreakStartEvent.getClient() == AdClient.VAST) {
            handler.removeCallbacks(tickRunnable);
            adBreakActive = true;
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            adBreakActive = false;
            // The loop restarts right away only for audio files; otherwise the flag is cleared but
            // no tick is posted here.
            if (timeProvider != null && timeProvider.isAudioFile()) {
                dispatchTime();
            }
        }
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Cancels the pending tick without touching adBreakActive, so a later dispatchTime call
        // restarts polling.
        handler.removeCallbacks(tickRunnable);
    }

}
