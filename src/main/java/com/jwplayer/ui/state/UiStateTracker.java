/*
 * Keeps one LiveData value of the player's UI state in step with setup, playback, playlist and
 * ad-break events, plus a flag for whether an ad break is under way. The constructor subscribes
 * this object to four dispatchers. Each callback then overwrites the state with a fixed value, so
 * the last event received wins and the prior state is never checked. An ad break start only sets
 * the flag, while its end, a new playlist item and setup clear it. LiveData's setValue must run on
 * the main thread, so construction and every callback belong there.
 */
package com.jwplayer.ui.state;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

/**
 * Class that keeps track of the UiState.
 */
public final class UiStateTracker implements OnSetupListener, AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnSetupErrorListener{

    /**
     * Starts at UNSET and afterwards holds whatever the most recent mapped event set; it is public
     * and mutable, so outside code can write it too.
     */
    @NonNull
    public MutableLiveData<UiState> state;
    /**
     * True from an ad break start until the break ends, a new playlist item arrives or setup
     * completes; turning it true sets no state value.
     */
    public boolean isInAdBreak;

    public UiStateTracker(@NonNull SetupEventDispatcher internalGeneralEventDispatcher,
                          @NonNull PlaybackEventDispatcher internalPlaybackEventDispatcher,
                          @NonNull PlaylistEventDispatcher internalPlaylistEventDispatcher,
                          @NonNull AdvertisingEventDispatcher internalAdvertisingEventDispatcher) {
        state = new MutableLiveData<>();
        // Seeded so observers see UNSET rather than null until the first event arrives.
        state.setValue(UiState.UNSET);

        // Register for state-altering events
        internalGeneralEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
        internalGeneralEventDispatcher.addListener(SetupEventType.SETUP, this);

        internalPlaybackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);

        internalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        internalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    @Override
    public void onSetupError(@NonNull SetupErrorEvent setupErrorEvent) {
        state.setValue(UiState.ERROR);
    }

    @Override
    public void onAdBreakStart(@NonNull AdBreakStartEvent adBreakStartEvent) {
        isInAdBreak = true;
    }

    @Override
    public void onAdBreakEnd(@NonNull AdBreakEndEvent adBreakEndEvent) {
        // The flag is cleared before the state changes; setValue notifies active observers before
        // returning, so an observer reading isInAdBreak from that notification already sees false.
        isInAdBreak = false;
        // PLAYING is set whatever the state was during the break, e.g. a PAUSED value set by a
        // pause within the break is overwritten here.
        state.setValue(UiState.PLAYING);
    }

    @Override
    public void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
        isInAdBreak = false;
    }

    @Override
    public void onPlay(@NonNull PlayEvent playEvent) {
        state.setValue(UiState.PLAYING);
    }

    @Override
    public void onPause(@NonNull PauseEvent pauseEvent) {
        state.setValue(UiState.PAUSED);
    }

    @Override
    public void onSetup(@NonNull SetupEvent setupEvent) {
        state.setValue(UiState.IDLE);
        // The order is reversed here: observers notified by the IDLE value above still read the
        // previous flag.
        isInAdBreak = false;
    }

    @Override
    public void onIdle(@NonNull IdleEvent idleEvent) {
        state.setValue(UiState.IDLE);
    }

    @Override
    public void onError(@NonNull ErrorEvent errorEvent) {
        // Playback errors and setup errors both end in ERROR, so this value alone cannot tell them
        // apart.
        state.setValue(UiState.ERROR);
    }

    @Override
    public void onPlaylistComplete(@NonNull PlaylistCompleteEvent playlistCompleteEvent) {
        state.setValue(UiState.COMPLETE);
    }

    @Override
    public void onBuffer(@NonNull BufferEvent bufferEvent) {
        state.setValue(UiState.LOADING);
    }
}
