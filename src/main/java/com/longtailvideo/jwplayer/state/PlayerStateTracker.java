/*
 * Keeps a mutable snapshot of player state by listening to internal playback, ad, track, volume,
 * playlist, casting and UI events. The constructor seeds config-derived values and then registers
 * this one instance with each dispatcher it is given. From then on, each handler overwrites only
 * the fields its event concerns, so the latest event wins. Content and ad timing share
 * durationValue, which holds whichever duration was reported last. reset() restores defaults from
 * the current PlayerConfig, stop() clears playback and ad progress, and a new playlist item also
 * clears tracks, qualities and captions.
 */
package com.longtailvideo.jwplayer.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.AudioEventType;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;

import java.util.List;

/**
 * Implements one listener interface per recorded event kind, plus PlayerStateProvider for reads,
 * so the same instance can be handed to every addListener call in the constructor.
 */
public final class PlayerStateTracker implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdTimeListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnControlBarVisibilityListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnViewableListener, VideoPlayerEvents.OnVisualQualityListener, VideoPlayerEvents.OnVolumeListener, PlayerStateProvider {

    // Recorded state
    @NonNull
    public PlayerState state = PlayerState.IDLE;

    /**
     * Starts at -1 and becomes 0 after reset, stop, a new playlist item or an ad completion;
     * onAdTime sets it to the ad's reported length.
     */
    private double adDuration = -1;
    /**
     * Written only by onViewable and returned by isViewable; false until the first viewability
     * event arrives.
     */
    private boolean viewable;

    /**
     * Replaced by onPlaylist, or by the config's playlist on reset; it may be null, which reset
     * guards against before indexing.
     */
    public List<PlaylistItem> playlist;
    public PlaylistItem playlistItem;
    public int playlistIndex;

    /**
     * Set by onAdImpression; cleared by stop, onPlaylistItem, onPlay, onIdle, onError, onComplete,
     * onAdComplete and onAdBreakEnd.
     */
    public AdClient adClient;
    public boolean fullscreen;
    /**
     * Content position, written by onTime and by onSeeked; ad progress is kept separately in
     * adPosition.
     */
    public double position;
    public double adPosition;
    // Duration of whatever is currently playing, content or ad
    public double durationValue;
    /**
     * Content-only duration from onTime; ad events never touch it, which lets onAdBreakEnd copy it
     * back into durationValue and lets getDuration ignore ads.
     */
    private double duration;

    /**
     * Each index below is set to -1 by clearQualityAndTracks when no list is known, but it holds
     * the int default 0 before the first reset or playlist item.
     */
    public List<AudioTrack> audioTracks;
    public int currentAudioTrackIndex;

    public List<QualityLevel> qualityLevels;
    public int currentQualityIndex;

    public List<Caption> captions;
    public int currentCaptionIndex;

    /**
     * Reported by isLoaded; no method in this class assigns it.
     */
    public boolean ready;
    /**
     * Set to true only by onAdPlay; every handler that ends an ad or leaves ad playback sets it
     * back to false.
     */
    public boolean adPlaying;

    public boolean muted;
    /**
     * Defaults to 100 and is forced to 0 when the config starts muted; onVolume overwrites it,
     * while onMute and setMuted leave it alone.
     */
    public int volume = 100;

    /**
     * 1.0 is normal speed; reset restores it and onPlaybackRateChanged replaces it.
     */
    public double playbackRate = 1.0;

    /**
     * Replaced as a whole by setControlsDisplayed and setConfig; reset rereads its playlist, mute
     * flag and controls visibility.
     */
    @NonNull
    public PlayerConfig playerConfig;

    /**
     * controlsDisplayed mirrors whether the config shows the controls container, while
     * controlBarVisible only follows control bar events and reset and stop force it to false.
     */
    public boolean controlsDisplayed;
    public boolean controlBarVisible;

    @Nullable
    public VisualQualityEvent visualQualityEvent;

    /**
     * Last percentage from onBufferChange; zeroed by reset, stop and each new playlist item.
     */
    public int bufferPercent;

    /**
     * Updated by onCast; the two flags after it are public and no method in this class assigns
     * them.
     */
    public boolean casting;
    public boolean backgroundAudioAllowed;
    public boolean retainControls;

    public PlayerStateTracker(PlaybackEventDispatcher internalPlaybackEventDispatcher,
                       AdvertisingEventDispatcher internalAdvertisingEventDispatcher,
                       AudioEventDispatcher internalAudioEventDispatcher,
                       BufferEventDispatcher internalBufferEventDispatcher,
                       CaptionsEventDispatcher internalCaptionsEventDispatcher,
                       PlaylistEventDispatcher internalPlaylistEventDispatcher,
                       LevelsEventDispatcher internalQualityEventDispatcher,
                       SeekEventDispatcher internalSeekEventDispatcher,
                       VolumeEventDispatcher internalVolumeEventDispatcher,
                       ControlsEventDispatcher internalControlsEventDispatcher,
                       FullscreenEventDispatcher internalResizeEventDispatcher,
                       SetupEventDispatcher internalGeneralEventDispatcher,
                       CastEventDispatcher castingEventDispatcher,
                       @NonNull PlayerConfig playerConfig) {
        // The config is read before any listener is registered, so getters already report controls
        // visibility and mute state before the first event arrives.
        this.playerConfig = playerConfig;
        controlsDisplayed = playerConfig.getUiConfig().isPlayerControlsContainerDisplayed();
        muted = this.playerConfig.getMute();
        // Only a muted start changes the volume; otherwise the field initializer's 100 stands.
        if (muted) {
            volume = 0;
        }

        // Registers this tracker with each dispatcher for the events its handlers below record;
        // every dispatcher receives the same instance.
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);
        internalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        internalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        internalResizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.COMPLETE, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        internalGeneralEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
        internalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        internalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        internalSeekEventDispatcher.addListener(SeekEventType.TIME, this);
        internalSeekEventDispatcher.addListener(SeekEventType.SEEKED, this);
        internalQualityEventDispatcher.addListener(LevelsEventType.LEVELS, this);
        internalQualityEventDispatcher.addListener(LevelsEventType.VISUAL_QUALITY, this);
        internalAudioEventDispatcher.addListener(AudioEventType.AUDIO_TRACKS, this);
        internalAudioEventDispatcher.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        internalVolumeEventDispatcher.addListener(VolumeEventType.MUTE, this);
        internalVolumeEventDispatcher.addListener(VolumeEventType.VOLUME, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        internalControlsEventDispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        internalBufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        internalQualityEventDispatcher.addListener(LevelsEventType.LEVELS_CHANGED, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_PLAY, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_PAUSE, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_COMPLETE, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_TIME, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
        internalAdvertisingEventDispatcher.addListener(AdvertisingEventType.AD_IMPRESSION, this);
        castingEventDispatcher.addListener(CastEventType.CAST, this);
    }

    /**
     * Rebuilds the UI config from the current one with the controls container shown or hidden,
     * then rebuilds the PlayerConfig around it. Keeping controlsDisplayed in step means a later
     * reset, which rereads the flag from playerConfig, gets the same value.
     */
    public final void setControlsDisplayed(boolean state) {
        UiConfig uiConfig;
        if (state) {
            uiConfig = (new UiConfig.Builder(playerConfig.mUiConfig))
                    .show(UiGroup.PLAYER_CONTROLS_CONTAINER)
                    .build();
        } else {
            uiConfig = (new UiConfig.Builder(playerConfig.mUiConfig))
                    .hide(UiGroup.PLAYER_CONTROLS_CONTAINER)
                    .build();
        }
        // The field is reassigned to a config built from the old one plus the new UiConfig, so
        // anyone still holding the previous reference keeps the old UI settings.
        playerConfig = (new PlayerConfig.Builder(playerConfig))
                .uiConfig(uiConfig)
                .build();
        controlsDisplayed = state;
    }

    @Override
    public final void setMuted(boolean mute) {
        // Changes only the flag; volume keeps its last value, whereas construction and reset set
        // it to 0 for a muted config.
        muted = mute;
    }

    @Override
    public final void setConfig(@NonNull PlayerConfig playerConfig) {
        // Swaps the config without rederiving controlsDisplayed, muted or the playlist; those
        // follow the new config only after reset().
        this.playerConfig = playerConfig;
    }

    @Override
    public final boolean isLoaded() {
        return ready;
    }

    /**
     * Returns the tracker to the defaults of the current config. It leaves adPlaying, adClient,
     * fullscreen and casting as they are, whereas stop() clears the two ad fields.
     */
    public final void reset() {
        state = PlayerState.IDLE;
        // Any playlist received through onPlaylist is replaced by the config's playlist here.
        playlist = this.playerConfig.getPlaylist();

        playlistItem = null;
        playlistIndex = 0;
        // Guards against a null or empty playlist: for an empty list, 0 > 0 is false and
        // playlistItem stays null.
        if (playlist != null && playlist.size() > playlistIndex) {
            playlistItem = playlist.get(playlistIndex);
        }

        controlsDisplayed = playerConfig.getUiConfig().isPlayerControlsContainerDisplayed();

        muted = playerConfig.getMute();
        // Unlike the constructor, an unmuted config sets 100 explicitly, discarding any level
        // received from onVolume.
        if (muted) {
            volume = 0;
        } else {
            volume = 100;
        }

        controlBarVisible = false;
        playbackRate = 1.0;

        // Quality, audio and caption indexes become -1 and their lists null.
        clearQualityAndTracks();

        position = 0;
        adPosition = 0;
        durationValue = 0;
        duration = 0;
        // After a reset this is 0, not the initial -1.
        adDuration = 0;
        bufferPercent = 0;
    }

    /**
     * Shared by reset and onPlaylistItem; -1 marks "no current selection" for all three indexes,
     * and the last visual quality event is dropped with them.
     */
    private void clearQualityAndTracks() {
        qualityLevels = null;
        currentQualityIndex = -1;
        audioTracks = null;
        currentAudioTrackIndex = -1;
        visualQualityEvent = null;
        captions = null;
        currentCaptionIndex = -1;
    }

    /**
     * Clears ad state, progress, buffering and control bar visibility while keeping the playlist,
     * track lists, mute state, volume and config, unlike reset.
     */
    @Override
    public final void stop() {
        state = PlayerState.IDLE;
        adPlaying = false;
        adClient = null;

        position = 0;
        adPosition = 0;
        durationValue = 0;
        duration = 0;
        adDuration = 0;

        bufferPercent = 0;

        visualQualityEvent = null;

        controlBarVisible = false;
    }

    @NonNull
    @Override
    public final PlayerState getState() {
        return state;
    }

    @Override
    public final double getPosition() {
        return position;
    }

    /**
     * Returns the content duration only, so an ad reporting 30 while content reported 600 still
     * yields 600 here; ad timing lives in durationValue and adDuration.
     */
    @Override
    public final double getDuration() {
        return duration;
    }

    @Override
    public final boolean isMuted() {
        return muted;
    }

    /**
     * Derived from state rather than stored, so it becomes false as soon as any later event
     * changes the state.
     */
    @Override
    public final boolean isBuffering() {
        return state == PlayerState.BUFFERING;
    }

    @Override
    public final boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public final boolean isAdPlaying() {
        return adPlaying;
    }

    @NonNull
    @Override
    public final PlayerConfig getConfig() {
        return playerConfig;
    }

    /**
     * Stores only the list; playlistItem and playlistIndex change when onPlaylistItem arrives.
     */
    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        playlist = playlistEvent.getPlaylist();
    }

    /**
     * A new item discards the previous item's ad, track, quality, caption, timing and buffer data
     * but leaves the playback state as it was.
     */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        playlistIndex = playlistItemEvent.getIndex();
        playlistItem = playlistItemEvent.getPlaylistItem();
        adPlaying = false;
        adClient = null;

        clearQualityAndTracks();
        position = 0;
        adPosition = 0;
        durationValue = 0;
        duration = 0;
        adDuration = 0;

        bufferPercent = 0;
    }

    /**
     * A content play event means no ad is playing, so the ad fields are cleared along with the
     * state change.
     */
    @Override
    public final void onPlay(PlayEvent playEvent) {
        state = PlayerState.PLAYING;
        adPlaying = false;
        adClient = null;
    }

    /**
     * Changes the state only; the ad fields keep their values.
     */
    @Override
    public final void onPause(PauseEvent pauseEvent) {
        state = PlayerState.PAUSED;
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        state = PlayerState.BUFFERING;
    }

    @Override
    public final void onIdle(IdleEvent idleEvent) {
        state = PlayerState.IDLE;
        adPlaying = false;
        adClient = null;
    }

    /**
     * Writes both duration fields, so content time events overwrite any ad duration that onAdTime
     * left in durationValue.
     */
    @Override
    public final void onTime(TimeEvent timeEvent) {
        position = timeEvent.getPosition();
        durationValue = timeEvent.getDuration();
        duration = timeEvent.getDuration();
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        fullscreen = fullscreenEvent.getFullscreen();
    }

    /**
     * Replaces the level list and the selected index together; onLevelsChanged below updates only
     * the index.
     */
    @Override
    public final void onLevels(LevelsEvent levelsEvent) {
        qualityLevels = levelsEvent.getLevels();
        currentQualityIndex = levelsEvent.getCurrentQualityIndex();
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        currentQualityIndex = levelsChangedEvent.getCurrentQualityIndex();
    }

    @Override
    public final void onVisualQuality(VisualQualityEvent visualQualityEvent) {
        this.visualQualityEvent = visualQualityEvent;
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent audioTracksEvent) {
        audioTracks = audioTracksEvent.getAudioTracks();
        currentAudioTrackIndex = audioTracksEvent.getCurrentTrackIndex();
    }

    /**
     * Only the flag follows the event; volume keeps its last value.
     */
    @Override
    public final void onMute(MuteEvent muteEvent) {
        muted = muteEvent.getMute();
    }

    @Override
    public final void onVolume(VolumeEvent volumeEvent) {
        volume = volumeEvent.getVolume();
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
        currentAudioTrackIndex = audioTrackChangedEvent.getCurrentTrack();
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        currentCaptionIndex = captionsChangedEvent.getCurrentTrack();
    }

    /**
     * Ad pauses use the same PAUSED state as content; adPlaying stays true, so isAdPlaying tells
     * the two apart.
     */
    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        state = PlayerState.PAUSED;
    }

    /**
     * Marks an ad as playing but does not set adClient, which comes from onAdImpression.
     */
    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        state = PlayerState.PLAYING;
        adPlaying = true;
    }

    /**
     * Updates the content position only; durations stay as the last time event reported them.
     */
    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        position = seekedEvent.getPosition();
    }

    /**
     * A playback error ends any ad, while onSetupError below changes only the state.
     */
    @Override
    public final void onError(ErrorEvent errorEvent) {
        state = PlayerState.ERROR;
        adPlaying = false;
        adClient = null;
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        state = PlayerState.ERROR;
    }

    @Override
    public final void onViewable(ViewableEvent viewableEvent) {
        viewable = viewableEvent.getViewability();
    }

    @Override
    public final boolean isViewable() {
        return viewable;
    }

    /**
     * Copies the content duration back into durationValue once the ad break ends. Example:
     * duration 600 and durationValue 30 from an ad become 600 and 600.
     */
    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        durationValue = duration;
        adPlaying = false;
        adClient = null;
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        casting = castEvent.isActive();
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        // The client recorded here stays until one of the handlers that clear adClient runs.
        adClient = adImpressionEvent.getClient();
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        // Replaces the caption list and selected index together; onCaptionsChanged updates only
        // the index.
        captions = captionsListEvent.getCaptions();
        currentCaptionIndex = captionsListEvent.getCurrentCaptionIndex();
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        bufferPercent = bufferChangeEvent.getBufferPercent();
    }

    @Override
    public final void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
        controlBarVisible = controlBarVisibilityEvent.isVisible();
    }

    @Override
    public final void onComplete(CompleteEvent completeEvent) {
        // Content completion also clears any ad fields.
        state = PlayerState.COMPLETE;
        adPlaying = false;
        adClient = null;
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        playbackRate = playbackRateChangedEvent.getPlaybackRate();
    }

    @Override
    public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
        // An IMA_DAI client moves the tracker to PLAYING; every other client records COMPLETE.
        // Both cases clear the ad fields and ad progress, but durationValue is restored only by
        // onAdBreakEnd.
        if (adCompleteEvent.getClient() == AdClient.IMA_DAI) {
            state = PlayerState.PLAYING;
        } else {
            state = PlayerState.COMPLETE;
        }
        adPlaying = false;
        adClient = null;
        adDuration = 0;
        adPosition = 0;
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Only ad fields and durationValue change; the content duration is left intact so it can
        // be restored when the break ends.
        adPosition = adTimeEvent.getPosition();
        durationValue = adTimeEvent.getDuration();
        adDuration = adTimeEvent.getDuration();
    }
}
