/*
 * Turns player setup, playback, playlist, seek, ad, fullscreen and cast events into LiveData flags
 * that the playback controls observe, and decides when the UI layer is shown or hidden. attach
 * sets the flags to their starting values and registers this object with every dispatcher; detach
 * removes the same listeners, and release then drops the references. Private flags carry state
 * between events: ad-break progress, a pending first interaction, errors, and live or DVR streams
 * inferred from the time event's duration. Visibility decisions read the shared player state
 * tracker (state, adPlaying, casting) together with the inherited obstruction flag, mostly through
 * computeUiVisibility. reset, run on each ready event, restores the initial state and arms the
 * first interaction to start playback.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.PlayerUiManager.CastingListener;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.pip.PipManager.PipIconClickListener;

public final class PlaybackControlsViewModel extends ObstructionAwareComponent implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener {
    /**
     * LiveData elements
     */

    public MutableLiveData<Boolean> paused;
    public MutableLiveData<Boolean> playing;
    public MutableLiveData<Boolean> hasPlaylist;
    public MutableLiveData<Boolean> showSeekBar;
    public MutableLiveData<Boolean> showTimeDisplay;
    public MutableLiveData<Boolean> playlistEnded;
    public MutableLiveData<Boolean> buffering;
    public MutableLiveData<Boolean> fullscreen;
    public MutableLiveData<String> title;
    public MutableLiveData<Boolean> displayTitle;
    public MutableLiveData<String> description;
    public MutableLiveData<Boolean> displayDescription;
    public MutableLiveData<Boolean> castVisible;
    public MutableLiveData<Boolean> fullscreenButton;
    /**
     * Starts true on attach and reset; set false by play, an ad break start, playlist completion
     * and errors.
     */
    public MutableLiveData<Boolean> layerHidden;

    /**
     * playlistIndex comes from each playlist item event and playlistSize from each playlist event;
     * hasPlaylist is true only when the size is above one.
     */
    public int playlistIndex = 0;
    public int playlistSize = 0;
    public boolean castingMenuDisplayed;
    public PipIconClickListener pipIconListener;

    /**
     * Set by setup and playback errors and cleared only by reset; while set, a fullscreen change
     * hides the title and description.
     */
    private boolean errorOccurred = false;
    /**
     * Set at an ad break end and by reset, and consumed by the next onPlay, which then recomputes
     * UI visibility and schedules auto-hide.
     */
    private boolean adBreakEnded = false;
    /**
     * True between ad break start and end; buffering in that span keeps the UI layer hidden.
     */
    private boolean adBreakActive = false;
    /**
     * Armed by reset; while set, the first requestVisibility call also starts playback. Play and
     * playlist completion clear it.
     */
    private boolean interactionPending = false;
    /**
     * liveStream and dvrActive are derived in onTime from the duration: exactly -1 marks a live
     * stream, anything below -1 marks DVR.
     */
    private boolean liveStream = false;
    private boolean dvrActive = false;
    private boolean castActive;
    /**
     * Set only through setCastAvailable; onPlay copies it into castVisible.
     */
    private boolean castAvailable;

    public PlaylistController playlistController;
    private ControlsContainerViewModel controlsContainerViewModel;
    private PlaylistEventDispatcher playlistEventDispatcher;
    private PlaybackEventDispatcher playbackEventDispatcher;
    private AdvertisingEventDispatcher advertisingEventDispatcher;
    public final PlaybackController playbackController;
    private FullscreenEventDispatcher resizeEventDispatcher;
    private SeekEventDispatcher seekEventDispatcher;
    private SetupEventDispatcher generalEventDispatcher;
    private CastEventDispatcher castingEventDispatcher;
    private PlayerConfig playerConfig;
    public WebPlayerController webPlayerWrapper;
    /**
     * Shared tracker read for the current state, adPlaying and casting when choosing UI
     * visibility.
     */
    private final PlayerStateTracker playerState;
    public CastingListener castMenu;

    /**
     * The LiveData objects start without values; attach assigns them, and no listener is
     * registered before attach.
     */
    public PlaybackControlsViewModel(UiStateTracker uiStateTracker, WebPlayerController webPlayerWrapper, PlaybackController playbackController, PlaylistController playlistController, SetupEventDispatcher generalEventDispatcher, ControlsEventDispatcher controlsEventDispatcher, PlaybackEventDispatcher playbackEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, SeekEventDispatcher seekEventDispatcher, AdvertisingEventDispatcher advertisingEventDispatcher, FullscreenEventDispatcher resizeEventDispatcher, CastEventDispatcher castingEventDispatcher, ControlsHidingHandler controlsHidingHandler, UserInteractionListener userInteractionListener, ControlsContainerViewModel controlsContainerViewModel, PlayerStateTracker playerStateHandler, CastingListener castMenuProxy) {
        super(controlsEventDispatcher, userInteractionListener, uiStateTracker, controlsHidingHandler, playerStateHandler);

        this.paused = new MutableLiveData<>();
        this.playing = new MutableLiveData<>();
        this.hasPlaylist = new MutableLiveData<>();
        this.showSeekBar = new MutableLiveData<>();
        this.showTimeDisplay = new MutableLiveData<>();
        this.playlistEnded = new MutableLiveData<>();
        this.buffering = new MutableLiveData<>();
        this.fullscreen = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.displayTitle = new MutableLiveData<>();
        this.description = new MutableLiveData<>();
        this.displayDescription = new MutableLiveData<>();
        this.castVisible = new MutableLiveData<>();
        this.fullscreenButton = new MutableLiveData<>();
        this.layerHidden = new MutableLiveData<>();

        this.playerState = playerStateHandler;
        castMenu = castMenuProxy;
        this.webPlayerWrapper = webPlayerWrapper;
        this.playbackController = playbackController;
        this.playlistController = playlistController;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.seekEventDispatcher = seekEventDispatcher;
        this.generalEventDispatcher = generalEventDispatcher;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        this.controlsContainerViewModel = controlsContainerViewModel;
        this.resizeEventDispatcher = resizeEventDispatcher;
        this.castingEventDispatcher = castingEventDispatcher;
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.playerConfig = playerConfig;
        // Starting values are set before listeners are added, so observers see defined flags
        // before the first event arrives.
        paused.setValue(false);
        playing.setValue(false);
        hasPlaylist.setValue(false);
        showSeekBar.setValue(false);
        playlistEnded.setValue(false);
        showTimeDisplay.setValue(false);
        buffering.setValue(false);
        fullscreen.setValue(false);
        fullscreenButton.setValue(false);
        layerHidden.setValue(true);

        // detach removes exactly this set of listeners; release nulls most of these dispatchers,
        // so detach must run before release.
        generalEventDispatcher.addListener(SetupEventType.READY, this);
        generalEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);

        playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
        playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);

        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);

        seekEventDispatcher.addListener(SeekEventType.SEEKED, this);
        seekEventDispatcher.addListener(SeekEventType.SEEK, this);
        seekEventDispatcher.addListener(SeekEventType.TIME, this);

        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);

        resizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);

        castingEventDispatcher.addListener(CastEventType.CAST, this);

        // Initialize Display Text to match the Player Config
        title.setValue("");
        description.setValue("");
        // Title and description start with empty text and visibility taken from the player config;
        // onPlaylistItem fills in the text later.
        displayTitle.setValue(playerConfig.getDisplayTitle());
        displayDescription.setValue(playerConfig.getDisplayDescription());

        castActive = false;

        castingMenuDisplayed = playerConfig.getUiConfig().isCastingMenuDisplayed();
    }

    /**
     * Starts playback with the interaction reason and schedules auto-hide, so the controls fade
     * after the tap.
     */
    public void playFromInteraction() {
        playbackController.play(PlayReason.INTERACTION);
        scheduleAutoHide();
    }

    public void requestVisibility(boolean visible) {
        // The state checks only apply when a hiding handler exists; with a null handler the
        // request always goes through. Example: state COMPLETE with a handler set returns without
        // changing anything.
        boolean playerInFinalState = (this.controlsHidingHandler != null &&
                (this.playerState.state == PlayerState.ERROR
                        || this.playerState.state == PlayerState.COMPLETE
                        || this.controlsHidingHandler.locked
                        || this.controlsHidingHandler.suspended));

        // Don't change layer's visibility on interaction when player errored, completed,
        // locked, or suspended
        if (playerInFinalState) { return; }

        // Display the UI layer
        this.setUiLayerVisibility(visible);
        // Only showing the layer schedules auto-hide; hiding it needs no timer.
        if (visible) {
            scheduleAutoHide();
        }

        // Notify playback controller that a User Interaction has taken place
        if (interactionPending) {
            // The flag is cleared before play, so only the first visibility request after reset
            // starts playback and later taps only toggle the layer.
            interactionPending = false;
            this.playbackController.play(PlayReason.INTERACTION);
            scheduleAutoHide();
        }
    }

    @Override
    public void detach() {
        // playerConfig is cleared last, after every listener is removed, because onPlay,
        // onPlaylistComplete and onFullscreen read it.
        super.detach();

        generalEventDispatcher.removeListener(SetupEventType.SETUP_ERROR, this);
        generalEventDispatcher.removeListener(SetupEventType.READY, this);

        playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.ERROR, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.BUFFER, this);

        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);

        seekEventDispatcher.removeListener(SeekEventType.SEEK, this);
        seekEventDispatcher.removeListener(SeekEventType.SEEKED, this);
        seekEventDispatcher.removeListener(SeekEventType.TIME, this);

        advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);

        resizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);

        castingEventDispatcher.removeListener(CastEventType.CAST, this);

        this.playerConfig = null;
    }

    @Override
    public void release() {
        // The playback controller, cast dispatcher and controls container model stay referenced
        // after release.
        super.release();
        this.webPlayerWrapper = null;
        this.playlistController = null;
        this.playbackEventDispatcher = null;
        this.playlistEventDispatcher = null;
        this.seekEventDispatcher = null;
        this.generalEventDispatcher = null;
        this.advertisingEventDispatcher = null;
        this.resizeEventDispatcher = null;
        this.castMenu = null;
    }

    @Override
    public void onReady(ReadyEvent readyEvent) {
        // Every ready event restores the default UI state, including re-arming the
        // first-interaction play.
        reset();
    }

    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        // Setup errors are handled the same way as playback errors.
        errorOccurred = true;
        resetOnError();
    }

    @Override
    public void onPlaylist(PlaylistEvent playlistEvent) {
        // Only the size is kept; it drives hasPlaylist on play, pause and cast events.
        playlistSize = playlistEvent.getPlaylist().size();
    }

    /**
     * Null title or description becomes an empty string, so observers never see null.
     * obstructionVisible is cleared directly here, bypassing setObstructionVisible, so UI
     * visibility is not recomputed at this point.
     */
    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Set title based on media metadata
        String title = playlistItemEvent.getPlaylistItem().getTitle();
        String description = playlistItemEvent.getPlaylistItem().getDescription();

        title = title != null ? title : "";
        description = description != null ? description : "";

        this.title.setValue(title);
        this.description.setValue(description);
        playlistIndex = playlistItemEvent.getIndex();

        // Remove obstruction states
        this.obstructionVisible = false;
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        // Playback has started, so a later requestVisibility must not call play again.
        interactionPending = false;

        layerHidden.setValue(false);
        paused.setValue(false);
        playing.setValue(true);

        // Live streams keep the seek bar and time display hidden as onTime set them; VOD and DVR
        // show both.
        if (!liveStream) {
            showSeekBar.setValue(true);
            showTimeDisplay.setValue(true);
        }

        buffering.setValue(false);
        playlistEnded.setValue(false);
        // Example: a playlist of one item gives false, two or more give true.
        hasPlaylist.setValue(playlistSize > 1);

        // Title and description are hidden while an ad plays, even when the config enables them.
        displayTitle.setValue(playerConfig.getDisplayTitle() && !webPlayerWrapper.playerStateHandler.isAdPlaying());
        displayDescription.setValue(playerConfig.getDisplayDescription() && !webPlayerWrapper.playerStateHandler.isAdPlaying());

        castVisible.setValue(castAvailable);

        // If an ad-break has ended, display its UI and schedule visibility
        if (adBreakEnded) {
            // Consumed once per ad break end; because reset also sets it, the first play after
            // ready also recomputes visibility and schedules auto-hide.
            adBreakEnded = false;
            // Example: if the tracker still reports an ad playing, or an obstruction is visible,
            // the layer is hidden.
            boolean shouldControlsBeVisible = !(playerState.adPlaying || obstructionVisible);
            this.setUiLayerVisibility(shouldControlsBeVisible);
            scheduleAutoHide();
        }
    }

    @Override
    public void onPause(PauseEvent pauseEvent) {
        // Hide the UI layer on pause if an Ad is currently playing or if an Obstruction is visible.
        boolean shouldControlsBeVisible = !(playerState.adPlaying || obstructionVisible);
        // The layer is shown on pause unless an ad is playing or an obstruction is visible.
        this.setUiLayerVisibility(shouldControlsBeVisible);

        paused.setValue(true);
        playing.setValue(false);
        buffering.setValue(false);
        playlistEnded.setValue(false);
        hasPlaylist.setValue(playlistSize > 1);
        // As in onPlay, live streams leave the seek bar and time display untouched.
        if (!liveStream) {
            showSeekBar.setValue(true);
            showTimeDisplay.setValue(true);
        }
    }

    @Override
    public void onBuffer(BufferEvent bufferEvent) {
        // If an ad is playing, show the buffering spinner, but hide all other controls
        boolean adPlaying = playerState.adPlaying || obstructionVisible;

        // Buffering inside an active ad break also hides the layer, even when the tracker does not
        // report an ad playing.
        adPlaying = adPlaying || adBreakActive;

        // Other controls hide during ad buffering while buffering is still set true, so the
        // spinner can show.
        setUiLayerVisibility(!adPlaying);

        playlistEnded.setValue(false);
        paused.setValue(false);
        playing.setValue(false);
        buffering.setValue(true);
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        // Playback errors share the same reset path as setup errors.
        errorOccurred = true;
        resetOnError();
    }

    @Override
    public void onTime(TimeEvent timeEvent) {
        // Repeated live ticks (duration -1 while already live) or DVR ticks (below -1 while
        // already DVR) change nothing, so LiveData is not re-set on every tick.
        if (((timeEvent.getDuration() == -1.0) && this.liveStream)
                || ((timeEvent.getDuration() < -1.0) && this.dvrActive)) {
            return;
        }

        // Example: a first tick at -5 sets DVR mode and shows the seek bar and time; a tick at 120
        // clears both modes without touching those flags.
        if (timeEvent.getDuration() < -1.0) {
            dvrActive = true;
            showSeekBar.setValue(true);
            showTimeDisplay.setValue(true);
        } else {
            dvrActive = false;
        }

        // Example: a tick at -1 marks the stream live and hides the seek bar and time display; any
        // other duration clears live mode.
        if (timeEvent.getDuration() == -1.0) {
            liveStream = true;
            showSeekBar.setValue(false);
            showTimeDisplay.setValue(false);
        } else {
            liveStream = false;
        }
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        // A completed playlist needs no pending first-interaction play.
        interactionPending = false;

        boolean shouldControlsBeVisible = !(playerState.adPlaying || obstructionVisible);
        this.setUiLayerVisibility(shouldControlsBeVisible);

        playlistEnded.setValue(true);
        paused.setValue(false);
        playing.setValue(false);
        // Playlist navigation, seek bar and time display are hidden on the end screen.
        hasPlaylist.setValue(false);
        showSeekBar.setValue(false);
        showTimeDisplay.setValue(false);
        buffering.setValue(false);
        // Title and description follow the config here, whatever the ad state.
        displayTitle.setValue(playerConfig.getDisplayTitle());
        displayDescription.setValue(playerConfig.getDisplayDescription());
        layerHidden.setValue(false);
    }

    @Override
    public void setObstructionVisible(boolean newObstructionVisible) {
        // Same-value calls return early, so visibility is only recomputed on a real change.
        if (this.obstructionVisible == newObstructionVisible) { return; }
        super.setObstructionVisible(newObstructionVisible);
        // Visibility is recomputed after the superclass stores the new obstruction flag, since
        // computeUiVisibility reads it.
        setUiLayerVisibility(computeUiVisibility());
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // layerHidden becomes false while the UI layer itself is hidden for the ad break.
        adBreakActive = true;
        layerHidden.setValue(false);
        setUiLayerVisibility(false);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Only flags are changed here; the visibility update happens at the next onPlay.
        adBreakActive = false;
        adBreakEnded = true;
    }

    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Both the button state and the fullscreen flag follow the event.
        fullscreenButton.setValue(fullscreenEvent.getFullscreen());
        fullscreen.setValue(fullscreenEvent.getFullscreen());
        // After an error, a fullscreen change hides the title and description even when the config
        // enables them.
        displayTitle.setValue(playerConfig.getDisplayTitle() && !errorOccurred);
        displayDescription.setValue(playerConfig.getDisplayDescription() && !errorOccurred);
    }

    /**
     * Resets UI components to respond to an error.
     */
    private void resetOnError() {
        // Visibility comes from the player state tracker, so the layer is shown for an error
        // unless an ad plays or an obstruction is visible.
        setUiLayerVisibility(computeUiVisibility());

        hasPlaylist.setValue(false);
        showSeekBar.setValue(false);
        showTimeDisplay.setValue(false);
        playlistEnded.setValue(false);
        buffering.setValue(false);
        paused.setValue(false);
        playing.setValue(false);
        castVisible.setValue(false);

        // The layer is marked not hidden so the error state can be displayed.
        layerHidden.setValue(false);
    }

    /**
     * Example: available with state IDLE or ERROR keeps the cast button hidden; onPlay later shows
     * it from the stored flag.
     */
    public void setCastAvailable(boolean available) {
        castAvailable = available;
        castVisible.setValue(castAvailable && playerState.state != PlayerState.ERROR && playerState.state != PlayerState.IDLE);
    }

    @Override
    public void onCast(CastEvent castEvent) {
        // An unset playlistEnded value counts as not ended.
        Boolean playlistEnded = this.playlistEnded.getValue();
        boolean isPlaylistEnded = playlistEnded != null ? playlistEnded : false;

        hasPlaylist.setValue(playlistSize > 1);
        // Example: casting after the playlist ended keeps the seek bar and time display hidden;
        // otherwise both are shown.
        showSeekBar.setValue(!isPlaylistEnded);
        showTimeDisplay.setValue(!isPlaylistEnded);

        this.playlistEnded.setValue(false);
        paused.setValue(false);
        playing.setValue(false);
        // Cast events first show buffering; an inactive cast then switches to paused below.
        buffering.setValue(true);

        castActive = castEvent.isActive();
        // When casting stops, the controls show paused instead of buffering.
        if (!castActive) {
            paused.setValue(true);
            playing.setValue(false);
            buffering.setValue(false);
        }

        // The casting flag in the tracker counts toward showing the layer.
        setUiLayerVisibility(computeUiVisibility());
    }

    /**
     * Shows the layer in ERROR, BUFFERING, PAUSED or COMPLETE state or while casting, unless an ad
     * is playing or an obstruction is visible. Example: PAUSED with an ad playing gives false;
     * PLAYING without casting gives false.
     */
    private boolean computeUiVisibility() {
        boolean castingOrErrorOrPausedOrBuffering = playerState.state == PlayerState.ERROR ||
                playerState.state == PlayerState.BUFFERING ||
                playerState.state == PlayerState.PAUSED ||
                playerState.state == PlayerState.COMPLETE ||
                playerState.casting;
        // Stays hidden while an ad is playing or an obstruction is visible
        castingOrErrorOrPausedOrBuffering = castingOrErrorOrPausedOrBuffering && !(playerState.adPlaying || obstructionVisible);
        return castingOrErrorOrPausedOrBuffering;
    }

    /**
     * Resets the UI to the default initial state.
     */
    public void reset() {
        // Clear states
        errorOccurred = false;
        // obstructionVisible is cleared directly, so setObstructionVisible's recomputation does
        // not run.
        obstructionVisible = false;
        // Arms the first requestVisibility call to start playback with the interaction reason.
        interactionPending = true;
        castActive = false;
        // Set so the first onPlay after reset recomputes visibility and schedules auto-hide.
        adBreakEnded = true;

        paused.setValue(true);
        playing.setValue(false);
        playlistEnded.setValue(false);
        buffering.setValue(false);
        hasPlaylist.setValue(false);
        showSeekBar.setValue(false);
        showTimeDisplay.setValue(false);
        layerHidden.setValue(true);
        displayTitle.setValue(false);
        displayDescription.setValue(false);
        castVisible.setValue(false);

        // The layer is shown at the end of reset, after every flag has been restored.
        setUiLayerVisibility(true);
    }

    @Override
    public void onSeek(SeekEvent seekEvent) {
        // The ad check reads the web player's state handler, not the shared playerState tracker.
        boolean adPlaying = this.webPlayerWrapper.playerStateHandler.isAdPlaying();
        if (!adPlaying) {
            // Make sure controls are hidden when user is interacting with seekbar
            setUiLayerVisibility(false);
        }
    }

    @Override
    public void onSeeked(SeekedEvent seekedEvent) {
        // Outside ads the layer is shown again once the seek completes, without scheduling
        // auto-hide.
        boolean adPlaying = this.webPlayerWrapper.playerStateHandler.isAdPlaying();
        if (!adPlaying) {
            // Show controls again when seek has completed
            setUiLayerVisibility(true);
        }
    }
}
