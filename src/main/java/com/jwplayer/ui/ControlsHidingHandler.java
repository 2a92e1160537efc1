/*
 * Decides when player control views get show() or hide() calls, driven by playback, playlist, ad,
 * cast and accessibility events. The constructor registers this object with each dispatcher and
 * with the accessibility manager, and release() removes those listeners. Callbacks update shared
 * flags such as playing, casting, audioOnly and the ad break flags. They then either call the
 * listeners at once or post one delayed task through the handler, and that task re-checks the
 * flags when it fires.
 */
package com.jwplayer.ui;

import android.os.Build;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.ui.controls.AdsControlView;
import com.jwplayer.ui.controls.ControlBarView;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

public final class ControlsHidingHandler
        implements AccessibilityManager.AccessibilityStateChangeListener,
        OnDestroyObserver,
        AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener,
        CastingEvents.OnCastListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        UserInteractionListener {

    /**
     * While true, delayed tasks skip ControlBarView listeners, and pause, idle, error and playlist
     * completion hide listeners at once.
     */
    public boolean audioOnly;
    /**
     * Last CastEvent's isActive value; while true the delayed task calls nothing.
     */
    public boolean casting;
    /**
     * True from an IMA or IMA_DAI break start to the break end; while true, updateVisibility(true)
     * takes the delayed branch.
     */
    boolean imaAdBreak = false;
    /**
     * The delayed task acts only if this is true when it runs.
     */
    boolean playing;
    public Handler handler;
    /**
     * Only read here, by the delayed task, which does nothing while it is true.
     */
    public boolean hovered;
    public boolean visible;
    public boolean forceControlsVisible;
    public boolean locked;
    public boolean suspended;
    /**
     * Every scheduling path removes the previous runnable from the handler before replacing it, so
     * at most one task from this object is queued.
     */
    public Runnable pendingHide;
    /**
     * instanceof checks on AdsControlView and ControlBarView decide which entries each event
     * touches.
     */
    public List<ControlsListener> listeners = new ArrayList<>();
    /**
     * Static, so shared by all instances; each constructor may overwrite it.
     */
    private static int accessibleTimeoutMillis = 5000;
    /**
     * Static delay for every posted task: 2000 ms, or accessibleTimeoutMillis while accessibility
     * is enabled.
     */
    private static int hideDelayMillis = 2000;
    private PlaybackEventDispatcher playbackEventDispatcher;
    private PlaylistEventDispatcher playlistEventDispatcher;
    private AdvertisingEventDispatcher advertisingEventDispatcher;
    private CastEventDispatcher castEventDispatcher;
    private AccessibilityManager accessibilityManager;
    /**
     * Set by a VAST break start; cleared by break end, play and playlist completion.
     */
    private boolean vastAdBreak;


    /** Handles automatically showing and hiding the different {@link ControlsListener}.
     * Constructor
     * @param handler the handler to be used for posting the player controls hiding delay message.
     */
    public ControlsHidingHandler(
            LifecycleEventDispatcher lifecycleEventDispatcher,
            Handler handler,
            PlaybackEventDispatcher playbackEventDispatcher,
            PlaylistEventDispatcher playlistEventDispatcher,
            AdvertisingEventDispatcher advertisingEventDispatcher,
            CastEventDispatcher castingEventDispatcher,
            AccessibilityManager accessibilityManager) {
        this.handler = handler;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        this.castEventDispatcher = castingEventDispatcher;
        this.accessibilityManager = accessibilityManager;
        // getRecommendedTimeoutMillis needs API 29, so older versions keep 5000 ms. Because the
        // input is the static field, a later instance passes in the earlier instance's result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            accessibleTimeoutMillis = this.accessibilityManager.getRecommendedTimeoutMillis(accessibleTimeoutMillis,
                    AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_CONTROLS);
        }

        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Run before registering so that hideDelayMillis matches the current state at once; the
        // listener only reports later changes.
        this.onAccessibilityStateChanged(this.accessibilityManager.isEnabled());
        this.accessibilityManager.addAccessibilityStateChangeListener(this);

        // Add event listeners which enable automatic hiding.
        this.playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        this.advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
        this.castEventDispatcher.addListener(CastEventType.CAST, this);
    }

    /**
     * The stored flag is also read by the delayed task, so true here keeps a later task from
     * calling show().
     */
    public final void setControlsVisible(boolean visible) {
        this.visible = visible;
        updateVisibility(visible);
    }

    /**
     * During an IMA break even controlsShown true falls to the delayed branch, so no listener is
     * hidden at once.
     */
    public final void updateVisibility(boolean controlsShown) {
        if (controlsShown && !imaAdBreak) {
            if (pendingHide != null) {
                handler.removeCallbacks(pendingHide);
            }
            // In a VAST break only AdsControlView listeners are hidden; otherwise all listeners
            // except AdsControlView are.
            if(vastAdBreak){
                for (ControlsListener controlsListener : listeners) {
                    if (controlsListener instanceof AdsControlView) {
                        controlsListener.hide();
                    }
                }
            } else {
                for (ControlsListener controlsListener : listeners) {
                    if (!(controlsListener instanceof AdsControlView)) {
                        controlsListener.hide();
                    }
                }
            }

        } else {
            if (pendingHide != null) {
                handler.removeCallbacks(pendingHide);
            }
            // The task reads the fields when it fires, not when it is posted. Example: with
            // playing true, visible, hovered and casting false, and audioOnly true, every listener
            // except ControlBarView gets show().
            pendingHide = () -> {
                if (playing && !visible && !hovered && !casting) {
                    for (ControlsListener l : listeners) {
                        if (!audioOnly || !(l instanceof ControlBarView))
                            l.show();
                    }
                }
            };
            handler.postDelayed(pendingHide, hideDelayMillis);
        }
    }

    /**
     * While a menu or an overlay is open the controls stay; closing it starts the hide delay again.
     */
    public final void setMenuOpen(boolean open) {
        hovered = open;
        if (!open) {
            scheduleAutoHide();
        }
    }

    public final void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;

        // Example: with casting false only ControlBarView listeners are hidden; with casting true
        // all but AdsControlView are. AdsControlView is never hidden here.
        if (audioOnly) {
            for (ControlsListener l : listeners) {
                if ((l instanceof ControlBarView || this.casting) && !(l instanceof AdsControlView)) {
                    l.hide();
                }
            }
        } else {
            // The task reads this.audioOnly, now false, so ControlBarView listeners are included
            // again.
            if (pendingHide != null) {
                handler.removeCallbacks(pendingHide);
            }
            pendingHide = () -> {
                if (playing && !visible && !hovered && !casting) {
                    for (ControlsListener l : listeners) {
                        if (!this.audioOnly || !(l instanceof ControlBarView))
                            l.show();
                    }
                }
            };
            handler.postDelayed(pendingHide, hideDelayMillis);
        }
    }

    /**
     * Undoes the dispatcher and accessibility registrations made by the constructor.
     */
    @Override
    public final void onDestroy() {
        playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.ERROR, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.IDLE, this);

        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

        advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);
        castEventDispatcher.removeListener(CastEventType.CAST, this);

        accessibilityManager.removeAccessibilityStateChangeListener(this);
        cancelAutoHide();
    }
    /**
     * Same cancel-and-replace scheduling as in updateVisibility, used by play and by cast end.
     */
    private void postHideTask() {
        if (pendingHide != null) {
            handler.removeCallbacks(pendingHide);
        }
        pendingHide = () -> {
            if (playing && !visible && !hovered && !casting) {
                for (ControlsListener l : listeners) {
                    if (!audioOnly || !(l instanceof ControlBarView))
                        l.show();
                }
            }
        };
        handler.postDelayed(pendingHide, hideDelayMillis);
    }

    /**
     * Calls show() on every listener, AdsControlView and ControlBarView included.
     */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        playing = true;
        // VAST sets only vastAdBreak; IMA or IMA_DAI set only imaAdBreak; any other client clears
        // both.
        vastAdBreak = (adBreakStartEvent.getClient() == AdClient.VAST);
        imaAdBreak = (adBreakStartEvent.getClient() == AdClient.IMA || adBreakStartEvent.getClient() == AdClient.IMA_DAI);
        for (ControlsListener l : listeners) {
            l.show();
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        playing = true;
        vastAdBreak = false;
        for (ControlsListener l : listeners) {
            if (!(l instanceof AdsControlView)) {
                l.hide();
            }
        }
        // Cleared after the loop, so imaAdBreak still holds the break's value while hide() runs.
        imaAdBreak = false;
    }

    /**
     * Replaces the pending task, so each play restarts the countdown.
     */
    @Override
    public final void onPlay(PlayEvent playEvent) {
        playing = true;
        vastAdBreak = false;
        postHideTask();
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // Clearing playing makes any pending task do nothing when it fires; listeners are hidden
        // at once only in audio-only or casting mode.
        playing = false;
        if (audioOnly || casting) {
            for (ControlsListener l : listeners) {
                if (!(l instanceof AdsControlView)) {
                    l.hide();
                }
            }
        }
    }

    @Override
    public final void onIdle(IdleEvent idleEvent) {
        playing = false;
        if (audioOnly || casting) {
            for (ControlsListener l : listeners) {
                // While casting, every listener except AdsControlView is hidden; audio-only alone
                // hides only listeners that are neither ControlBarView nor AdsControlView.
                if (!(l instanceof AdsControlView) && (casting || !(l instanceof ControlBarView))) {
                    l.hide();
                }
            }
        }
    }

    /**
     * Handled the same way as pause.
     */
    @Override
    public final void onError(ErrorEvent errorEvent) {
        playing = false;
        if (audioOnly || casting) {
            for (ControlsListener l : listeners) {
                if (!(l instanceof AdsControlView)) {
                    l.hide();
                }
            }
        }
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        playing = false;
        // Like pause, but also ends any VAST break state.
        vastAdBreak = false;
        if (audioOnly || casting) {
            for (ControlsListener l : listeners) {
                if (!(l instanceof AdsControlView)) {
                    l.hide();
                }
            }
        }
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        if (enabled) {
            hideDelayMillis = accessibleTimeoutMillis;
        } else {
            // Restores the initial 2000 ms; this write is static and affects every instance.
            hideDelayMillis = 2_000;
        }
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        casting = castEvent.isActive();

        if (casting) {
            for (ControlsListener l : listeners) {
                // Ads UI stays as it is while casting.
                if (!(l instanceof AdsControlView)) {
                    l.hide();
                }
            }
        } else {
            // Ending the cast posts the delayed task, which can now pass its casting check.
            postHideTask();
        }
    }

    /**
     * Removes the posted task but keeps the reference; nothing runs again until another call posts
     * a task.
     */
    @Override
    public final void cancelAutoHide() {
        if (pendingHide != null) {
            handler.removeCallbacks(pendingHide);
        }
    }

    /**
     * Same as postHideTask, with the delay read at call time.
     */
    @Override
    public final void scheduleAutoHide() {
        if (pendingHide != null) {
            handler.removeCallbacks(pendingHide);
        }
        pendingHide = () -> {
            if (playing && !visible && !hovered && !casting) {
                for (ControlsListener l : listeners) {
                    if (!audioOnly || !(l instanceof ControlBarView))
                        l.show();
                }
            }
        };
        handler.postDelayed(pendingHide, hideDelayMillis);
    }

    /**
     * The targets this class calls; which method a callback uses depends on the event and the
     * instanceof checks.
     */
    public interface ControlsListener {
        void show();

        void hide();
    }
}
