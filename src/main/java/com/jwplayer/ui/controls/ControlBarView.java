/*
 * Turns player events into LiveData state for the control bar and sends the user's control-bar
 * actions on to the playback, playlist, caption and settings-menu collaborators. The object goes
 * through attach, then detach, then release: attach registers it with every event dispatcher, the
 * cue handler and the related plugin and gives each LiveData a starting value; detach removes the
 * same registrations; release drops the references. Event callbacks keep plain fields up to date,
 * such as currentItemIndex, playlistSize, currentCaptionIndex and waitingForPlay, and action
 * methods such as next and toggleCaptions read those fields back. Whether the control layer shows
 * is decided through the inherited setUiLayerVisibility and auto-hide timer. Most callbacks keep
 * it hidden while an ad plays or an obstruction is visible.
 */
package com.jwplayer.ui.controls;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.controllers.CaptionController;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.core.events.internalonly.SeekRangeEvent;
import com.jwplayer.core.events.internalonly.SeekRangeEventType;
import com.jwplayer.core.events.internalonly.listeners.OnSeekRangeListener;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ControlbarViewModel;
import com.jwplayer.thumbnails.ThumbnailImageManager;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.PlayerUiManager.ChaptersListener;
import com.jwplayer.ui.PlayerUiManager.PlaylistToggler;
import com.jwplayer.ui.PlayerUiManager.SettingsMenuListener;
import com.jwplayer.ui.state.StreamType;
import com.jwplayer.ui.state.UiStateTracker;
import com.jwplayer.ui.util.UiHelpers;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.bridge.WebListeners;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;
import com.longtailvideo.jwplayer.playback.controller.MediaProvider;
import com.longtailvideo.jwplayer.state.trigger.ControlsTrigger;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.related.model.ItemWithMode;
import com.longtailvideo.jwplayer.related.model.PlaylistHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance listens to every event type that attach registers and also serves as the
 * ControlbarViewModel that the UI observes. Each LiveData getter returns the same instance for the
 * whole life of the object; the constructor creates all of them.
 */
public final class ControlBarView extends ObstructionAwareComponent implements
    OnSeekRangeListener, JWPlayer.PlayerInitializationListener, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener, ControlbarViewModel, WebListeners.CueListener, RelatedPlugin.RelatedListener {

    private JWPlayer player;
    /**
     * Copied from the UI config in attach; it is not read again anywhere in this class.
     */
    public boolean chapterMenuDisplayed;
    /**
     * Copied from the UI config in attach alongside chapterMenuDisplayed.
     */
    public boolean menuDisplayed;
    private boolean errorOccurred = false;
    /**
     * Set to true by onReady and onAdBreakStart. While it is true, onBuffer keeps the controls
     * hidden. The next onPlay clears it and shows the controls again, unless an ad or obstruction
     * blocks them.
     */
    public boolean waitingForPlay = false;
    /**
     * Index taken from the latest PLAYLIST_ITEM event. next() plays the item one after this index,
     * and together with playlistSize it decides whether the next-item icon shows.
     */
    private int currentItemIndex = 0;
    /**
     * Size taken from the last PLAYLIST event. It stays 0 until that event arrives, so next() does
     * nothing before then, because 0 < -1 is false.
     */
    private int playlistSize = 0;
    /**
     * Index 0 counts as captions off. CAPTIONS_LIST and CAPTIONS_CHANGED events overwrite it, and
     * toggleCaptions reads it to pick the opposite state.
     */
    private int currentCaptionIndex = 0;
    private boolean captionsToggledOn = false;
    private PlaybackEventDispatcher playbackEventDispatcher;
    private PlaylistEventDispatcher playlistEventDispatcher;
    private VolumeEventDispatcher volumeEventDispatcher;
    private FullscreenEventDispatcher resizeEventDispatcher;
    private SeekEventDispatcher seekEventDispatcher;
    private CaptionsEventDispatcher captionEventDispatcher;
    private BufferEventDispatcher bufferEventDispatcher;
    private SetupEventDispatcher generalEventDispatcher;
    /**
     * Its executor runs the script that reports controlbarVisibility changes to the web player.
     */
    private final ControlsTrigger controlsWebTrigger;
    private AdvertisingEventDispatcher adEventDispatcher;
    private WebPlayerController webPlayerWrapper;
    /**
     * Taken from the wrapper in the constructor rather than from the constructor's own
     * playerStateHandler argument. Its state, adPlaying and casting fields drive the visibility
     * decisions.
     */
    private PlayerStateTracker playerStateHandler;
    private final PlaybackController playbackController;
    private PlaylistController playlistController;
    private RelatedPlugin relatedPlugin;
    private PlaylistToggler togglePlaylistVisibilityCallback;
    private SettingsMenuListener menuVisibilityCallback;
    private SettingsMenuViewModelImpl menuViewModel;
    private Handler handler;
    private ThumbnailImageManager thumbnailManager;
    private ControlsContainerViewModel controlsContainerViewModel;
    /**
     * Source of the SEEK_RANGE events that fill seekRange.
     */
    private SeekRangeEventDispatcher internalOnlyEventDispatcher;
    private ChaptersListener chaptersProxy;
    private CaptionController captionController;
    private final UiHelpers percentageConverter;
    /**
     * Position in seconds after updateTimeline has moved any negative DVR position into the
     * positive range.
     */
    private MutableLiveData<Double> currentPlaybackPosition;
    /**
     * Raw duration from time events. It can be -1 or lower, and updateTimeline reads those values
     * as live and DVR markers.
     */
    private MutableLiveData<Double> playbackDuration;
    private MutableLiveData<Boolean> muted;
    private MutableLiveData<Boolean> closedCaptionsToggleVisible;
    private MutableLiveData<Boolean> closedCaptionActive;
    private MutableLiveData<Boolean> settingsAvailable;
    private MutableLiveData<Boolean> live;
    private MutableLiveData<Boolean> dvr;
    private MutableLiveData<StreamType> contentType;
    private MutableLiveData<Boolean> atLiveEdge;
    private MutableLiveData<Boolean> multiItemPlaylist;
    private MutableLiveData<Boolean> relatedShelf;
    private MutableLiveData<Boolean> relatedModeNone;
    private MutableLiveData<Boolean> playlistVisible;
    private MutableLiveData<Boolean> nextPlaylistItemIconVisible;
    private MutableLiveData<Boolean> fullScreen;
    /**
     * Buffered position in whole seconds, not a percentage; see onBufferChange.
     */
    private MutableLiveData<Integer> bufferProgressPosition;
    private MutableLiveData<List<CueMarker>> cueMarkers;
    /**
     * Holds the thumbnail code written by onPlaylistItem.
     */
    private MutableLiveData<Integer> thumbnailPreview;
    private MutableLiveData<Bitmap> thumbnailOnSeek;
    private MutableLiveData<List<Caption>> closedCaptionList;
    private MutableLiveData<Double> playbackRate;
    /**
     * Last range from a SEEK_RANGE event. It is null until one arrives, and until then
     * updateTimeline uses 30 as the live position.
     */
    private MutableLiveData<SeekRange> seekRange;
    private MutableLiveData<Boolean> errorMode;
    private MutableLiveData<Boolean> seeking;
    private MutableLiveData<String> currentItemTitle;
    private MutableLiveData<String> currentItemDescription;
    private final Observer<Boolean> hasVisibleTabObserver = new Observer<Boolean>() {
        @Override
        public final void onChanged(Boolean value) {
            ControlBarView.this.settingsAvailable.setValue(value);
        }
    };

    @Override
    public final void detach() {
        // The parent's detach runs first, and then every registration made in attach is removed
        // one for one.
        super.detach();
        this.generalEventDispatcher.removeListener(SetupEventType.SETUP_ERROR, this);
        this.generalEventDispatcher.removeListener(SetupEventType.READY, this);
        this.playbackEventDispatcher.removeListener(PlaybackEventType.FIRST_FRAME, this);
        this.playbackEventDispatcher.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
        this.playbackEventDispatcher.removeListener(PlaybackEventType.BUFFER, this);
        this.playbackEventDispatcher.removeListener(PlaybackEventType.PAUSE, this);
        this.playbackEventDispatcher.removeListener(PlaybackEventType.ERROR, this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.volumeEventDispatcher.removeListener(VolumeEventType.MUTE, this);
        this.resizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.seekEventDispatcher.removeListener(SeekEventType.SEEK, this);
        this.seekEventDispatcher.removeListener(SeekEventType.SEEKED, this);
        this.seekEventDispatcher.removeListener(SeekEventType.TIME, this);
        this.captionEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        this.captionEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        this.bufferEventDispatcher.removeListener(BufferEventType.BUFFER_CHANGE, this);
        this.adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
        this.adEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);
        this.internalOnlyEventDispatcher.removeListener(SeekRangeEventType.SEEK_RANGE, this);
        // The cue handler and related plugin lists are plain listener lists, not dispatchers, so
        // this object is removed from them directly.
        this.webPlayerWrapper.webResultHandler.cueListeners.remove(this);
        this.relatedPlugin.listeners.remove(this);
        final SettingsMenuViewModelImpl menuViewModel = this.menuViewModel;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            menuViewModel.getHasAtLeastOneVisibleTab().removeObserver(this.hasVisibleTabObserver);
        } else {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    menuViewModel.getHasAtLeastOneVisibleTab().removeObserver(ControlBarView.this.hasVisibleTabObserver);
                }
            });
        }
    }

    @Override
    public final void release() {
        super.release();
        this.playbackEventDispatcher = null;
        this.playlistEventDispatcher = null;
        this.volumeEventDispatcher = null;
        this.seekEventDispatcher = null;
        this.captionEventDispatcher = null;
        this.bufferEventDispatcher = null;
        this.generalEventDispatcher = null;
        this.adEventDispatcher = null;
        this.internalOnlyEventDispatcher = null;
        this.webPlayerWrapper = null;
        this.captionController = null;
        this.playlistController = null;
        this.relatedPlugin = null;
    }

    @Override
    public final LiveData<Boolean> isClosedCaptionActive() {
        return this.closedCaptionActive;
    }

    @Override
    public final LiveData<Boolean> isClosedCaptionsToggleVisible() {
        return this.closedCaptionsToggleVisible;
    }

    @Override
    public final LiveData<Double> getCurrentPlaybackPosition() {
        return this.currentPlaybackPosition;
    }

    @Override
    public final LiveData<Boolean> isDVR() {
        return this.dvr;
    }

    @Override
    public final MutableLiveData<Boolean> isErrorMode() {
        return this.errorMode;
    }

    @Override
    public final LiveData<List<Caption>> getClosedCaptionList() {
        return this.closedCaptionList;
    }

    @Override
    public final LiveData<Bitmap> thumbnailOnSeek() {
        return this.thumbnailOnSeek;
    }

    @Override
    public final LiveData<Integer> thumbnailPreview() {
        return this.thumbnailPreview;
    }

    @Override
    public final LiveData<Boolean> isFullScreen() {
        return this.fullScreen;
    }

    @Override
    public final LiveData<Boolean> isLive() {
        return this.live;
    }

    @Override
    public final LiveData<Boolean> isMuted() {
        return this.muted;
    }

    @Override
    public final LiveData<Boolean> isMultiItemPlaylist() {
        return this.multiItemPlaylist;
    }

    @Override
    public final LiveData<Boolean> isNextPlaylistItemIconVisible() {
        return this.nextPlaylistItemIconVisible;
    }

    @Override
    public final LiveData<Boolean> isPlaylistVisible() {
        return this.playlistVisible;
    }

    @Override
    public final LiveData<Double> getPlaybackDuration() {
        return this.playbackDuration;
    }

    @Override
    public final LiveData<SeekRange> getSeekRange() {
        return this.seekRange;
    }

    @Override
    public final LiveData<Double> getPlaybackRate() {
        return this.playbackRate;
    }

    @Override
    public final LiveData<Boolean> isRelatedShelf() {
        return this.relatedShelf;
    }

    @Override
    public final LiveData<Boolean> isRelatedModeNone() {
        return this.relatedModeNone;
    }

    @Override
    public final LiveData<Boolean> isSeeking() {
        return this.seeking;
    }

    @Override
    public final LiveData<Boolean> isSettingsAvailable() {
        return this.settingsAvailable;
    }

    @Override
    public final LiveData<Integer> getBufferProgressPosition() {
        return this.bufferProgressPosition;
    }

    @Override
    public final LiveData<List<CueMarker>> getCueMarkers() {
        return this.cueMarkers;
    }

    @Override
    public final MutableLiveData<Boolean> isAtLiveEdge() {
        return this.atLiveEdge;
    }

    @Override
    public final LiveData<String> getCurrentChapterTitle() {
        return this.chaptersProxy.getCurrentChapterTitle();
    }

    @Override
    public final LiveData<StreamType> getContentType() {
        return this.contentType;
    }

    @Override
    public final LiveData<Boolean> isChapterTitleVisible() {
        return this.chaptersProxy.isChapterTitleVisible();
    }

    @Override
    public final void showChapterMenu() {
        this.chaptersProxy.showChapterMenu();
    }

    @Override
    public final LiveData<List<VttCue>> getChapterList() {
        return this.chaptersProxy.getChapterList();
    }

    @Override
    public final LiveData<UiState> getUiState() {
        return super.getUiState();
    }

    @Override
    public final void onCues(List<CueMarker> cues) {
        // If no duration has been stored yet, 0 is used, so percentage cues that arrive before the
        // first time event all land at 0.0.
        double duration = this.getPlaybackDuration().getValue() != null ? this.getPlaybackDuration().getValue() : 0.0;
        MutableLiveData<List<CueMarker>> cueList = this.cueMarkers;
        List<CueMarker> newArray = new ArrayList<>(cues);
        // Percentage-based cue positions are converted to seconds of the current duration
        for (int i = 0; i < newArray.size(); i++) {
            CueMarker cue = (CueMarker) newArray.get(i);
            if (cue.getBegin().contains("%")) {
                // Example: with a duration of 200, a begin of "25%" becomes 25 * 200 / 100 = 50.0,
                // stored as "50.0".
                double begin = Double.parseDouble(cue.getBegin().replace("%", "")) * duration / 100.0;
                String end = cue.getEnd();
                // A null end, or an end already in seconds, is kept as it is; only a percentage
                // end is converted with the same formula.
                if (end != null && cue.getEnd().contains("%")) {
                    end = String.valueOf(Double.parseDouble(cue.getEnd().replace("%", "")) * duration / 100.0);
                }
                newArray.set(i, new CueMarker(String.valueOf(begin), end, cue.getText(), cue.getCueType()));
            }
        }
        cueList.setValue(newArray);
    }

    @Override
    public final void onSettingsClicked() {
        if (this.menuVisibilityCallback.isSettingsVisible()) {
            if (this.menuVisibilityCallback.isSettingsVisible()) {
                this.menuVisibilityCallback.setSettingsVisibility(Boolean.FALSE);
            }
        } else {
            this.menuVisibilityCallback.setSettingsVisibility(Boolean.TRUE);
        }
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        showErrorState();
    }

    @Override
    public final void pause() {
        if (this.menuVisibilityCallback.isSettingsVisible()) {
            this.menuVisibilityCallback.setSettingsVisibility(Boolean.FALSE);
        }
        this.playbackController.pause();
    }

    @Override
    public final void play() {
        if (this.menuVisibilityCallback.isSettingsVisible()) {
            this.menuVisibilityCallback.setSettingsVisibility(Boolean.FALSE);
        }
        this.playbackController.play();
        scheduleAutoHide();
    }

    @Override
    public final void pauseControlsAutoHide() {
        cancelAutoHide();
    }

    @Override
    public final void resumeControlsAutoHide() {
        scheduleAutoHide();
    }

    @Override
    public final void displayClick(boolean shouldDisplay) {
        if ((this.controlsHidingHandler != null && (this.playerStateHandler.state == PlayerState.ERROR || this.playerStateHandler.state == PlayerState.COMPLETE || this.controlsHidingHandler.visible || this.controlsHidingHandler.audioOnly || this.controlsHidingHandler.casting))) {
            return;
        }
        setUiLayerVisibility(shouldDisplay);
        if (shouldDisplay) {
            scheduleAutoHide();
        }
    }

    @Override
    public final void setControlBarVisibility(Boolean isVisible) {
        setUiLayerVisibility(isVisible);
    }

    /**
     * The icon shows only in fullscreen when a later item exists. Example: with playlistSize 3,
     * index 1 gives 1 < 2 and the icon shows, while index 2 hides it. A null fullscreen value
     * counts as false.
     */
    private void updateNextItemIcon() {
        boolean nextAvailable = this.currentItemIndex < this.playlistSize - 1;
        Boolean fullscreen = this.fullScreen.getValue();
        if (fullscreen == null) {
            fullscreen = false;
        }
        this.nextPlaylistItemIconVisible.setValue(fullscreen && nextAvailable);
    }

    @Override
    public final void next() {
        if (this.currentItemIndex < this.playlistSize - 1) {
            this.playlistController.playItem(this.currentItemIndex + 1);
        }
    }

    @Override
    public final void seek(double newPosition) {
        this.playbackController.seek(newPosition);
    }

    @Override
    public final void onFullscreen(FullscreenEvent event) {
        Boolean fullscreen = event.getFullscreen();
        this.fullScreen.setValue(fullscreen);
        updateNextItemIcon();
    }

    @Override
    public final void jumpToLiveEdge() {
        Boolean isDvr = this.dvr.getValue();
        if (isDvr == null) {
            isDvr = false;
        }
        if (isDvr && this.seekRange.getValue() != null) {
            this.playbackController.seek((double) this.seekRange.getValue().getDefaultLivePosition());
        }
    }

    @Override
    public final void onPlay(PlayEvent event) {
        this.controlsHidingHandler.setAudioOnly(((MediaProvider) this.webPlayerWrapper.activeProviderTracker.getActiveProvider()).isAudioFile());
        updateNextItemIcon();
        // This is the first play after READY or an ad break start; the controls come back unless
        // an ad or obstruction still covers them.
        if (this.waitingForPlay) {
            this.waitingForPlay = false;
            setUiLayerVisibility(!(this.playerStateHandler.adPlaying || this.obstructionVisible));
        }
    }

    @Override
    public final void onPause(PauseEvent event) {
        setUiLayerVisibility(!(this.playerStateHandler.adPlaying || this.obstructionVisible));
        updateNextItemIcon();
    }

    @Override
    public final void onError(ErrorEvent event) {
        this.errorOccurred = true;
        showErrorState();
    }

    @Override
    public final void onRelatedNextUp(ItemWithMode event) {
        if (event.item != null) {
            this.multiItemPlaylist.setValue(true);
        }
    }

    @Override
    public final void onRelatedPlaylist(PlaylistHolder event) {
        if (event.playlist != null) {
            this.multiItemPlaylist.setValue(true);
        }
    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }

    @Override
    public final void openCaptionsMenu() {
        this.menuVisibilityCallback.openCaptionsSubmenu();
    }

    @Override
    public final void openPlaylistView() {
        this.togglePlaylistVisibilityCallback.togglePlaylistVisibility();
        cancelAutoHide();
        if (this.menuVisibilityCallback.isSettingsVisible()) {
            this.menuVisibilityCallback.setSettingsVisibility(Boolean.FALSE);
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        setUiLayerVisibility(!(this.playerStateHandler.adPlaying || this.obstructionVisible));
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        this.waitingForPlay = true;
    }

    @Override
    public final void openPlaybackRatesMenu() {
        this.menuVisibilityCallback.openPlaybackSubmenu();
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        this.playbackRate.setValue(event.getPlaybackRate());
    }

    @Override
    public final void onSeekRange(SeekRangeEvent event) {
        this.seekRange.setValue(event.seekRange);
    }

    @Override
    public final void setFullscreen(boolean isInFullscreen) {
        this.webPlayerWrapper.setFullscreen(isInFullscreen);
        scheduleAutoHide();
    }

    /**
     * Publishes the thumbnail that the thumbnail manager returns for the given time in seconds, so
     * the seek bar can preview it.
     */
    public final void seekThumbnail(double time) {
        this.thumbnailOnSeek.setValue(this.thumbnailManager.getThumbnail(time));
    }

    @Override
    public final void onSeek(SeekEvent event) {
        this.seeking.setValue(Boolean.TRUE);
    }

    @Override
    public final void onSeeked(SeekedEvent event) {
        double duration = this.playbackDuration.getValue() != null ? this.playbackDuration.getValue() : 0.0;
        updateTimeline(event.getPosition(), duration);
        // While casting, the seeking flag is left unchanged; only local playback clears it here.
        if (!(this.webPlayerWrapper.nativeCastController != null && this.webPlayerWrapper.nativeCastController.isCasting())) {
            this.seeking.setValue(Boolean.FALSE);
        }
        setUiLayerVisibility(Boolean.TRUE);
    }

    @Override
    public final void onTime(TimeEvent event) {
        updateTimeline(event.getPosition(), event.getDuration());
    }

    /**
     * Example for DVR: with duration -120, position -30 and no seek range, the position becomes
     * -30 + 120 = 90, and because 90 >= 30 the stream counts as at the live edge. A plain live
     * duration of -1 always counts as at the edge.
     */
    private void updateTimeline(double newPosition, double duration) {
        // A duration of -1 marks a live stream, a lower negative one a DVR stream
        if (duration == -1.0) {
            this.live.setValue(true);
            this.dvr.setValue(false);
            this.contentType.setValue(StreamType.LIVE);
        } else if (duration < -1.0) {
            this.dvr.setValue(true);
            this.live.setValue(false);
            this.contentType.setValue(StreamType.DVR);
        } else {
            this.contentType.setValue(StreamType.VOD);
            this.live.setValue(false);
            this.dvr.setValue(false);
        }
        // The raw duration is stored as received, including negative markers; onCues and onSeeked
        // read it back later.
        this.playbackDuration.setValue(duration);
        SeekRange seekRange = this.seekRange.getValue();
        // Without a SEEK_RANGE event yet, 30 is used as the default live position.
        long defaultLiveTime = seekRange != null ? seekRange.getDefaultLivePosition() : 30L;
        // A negative position is shifted by the absolute duration, so a DVR position of -30 within
        // -120 becomes 90.
        double newPosition2 = newPosition < 0.0 ? newPosition + Math.abs(duration) : newPosition;
        this.currentPlaybackPosition.setValue(newPosition2);
        this.atLiveEdge.setValue(duration == -1.0 || newPosition2 >= ((double) defaultLiveTime));
    }

    @Override
    public final void onMute(MuteEvent event) {
        this.muted.setValue(event.getMute());
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        List<Caption> captionsList = event.getCaptions();
        this.closedCaptionList.setValue(captionsList);
        this.currentCaptionIndex = event.getCurrentCaptionIndex();
        if (captionsList.size() >= 2) {
            this.closedCaptionsToggleVisible.setValue(true);
            this.closedCaptionActive.setValue(this.currentCaptionIndex > 0);
        } else {
            this.closedCaptionsToggleVisible.setValue(false);
        }
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        this.currentCaptionIndex = event.getCurrentTrack();
        this.closedCaptionActive.setValue(this.currentCaptionIndex > 0);
    }

    @Override
    public final void toggleCaptions() {
        this.captionsToggledOn = (this.currentCaptionIndex == 0);
        this.captionController.setCurrentCaptions(this.currentCaptionIndex == 0 ? 1 : 0);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent event) {
        // Live streams with a duration of -1 are skipped, so the buffer bar keeps its last value.
        if (event.getDuration() != -1.0) {
            // Converts percent to seconds and truncates to int. Example: 50% of 200 gives 100. For
            // a DVR duration of -120, 50% gives -60, and abs makes it 60.
            this.bufferProgressPosition.setValue(Math.abs(Double.valueOf((event.getBufferPercent() * event.getDuration()) / 100.0).intValue()));
        }
    }

    @Override
    public final void onBuffer(BufferEvent event) {
        setUiLayerVisibility(!this.waitingForPlay);
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent event) {
        setUiLayerVisibility(!(this.playerStateHandler.adPlaying || this.obstructionVisible));
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent event) {
        this.webPlayerWrapper.executor.execute("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        boolean thumbnailPresent;
        // Cue markers are cleared for every item, so markers from the previous item never appear
        // on the new timeline.
        this.cueMarkers.setValue(new ArrayList<>());
        // Time is reset only when the index actually changes. Example: a repeated event for index
        // 2 while already on 2 keeps the current position and duration.
        if (this.currentItemIndex != event.getIndex()) {
            this.playbackDuration.setValue(0.0);
            this.currentPlaybackPosition.setValue(0.0);
        }
        this.currentItemIndex = event.getIndex();
        // 103 marks an item that has a thumbnails track, 101 one without
        this.thumbnailPreview.setValue(101);
        List<Caption> captions = event.getPlaylistItem().getTracks();
        if (captions != null) {
            for (Caption caption : captions) {
                if (caption.getKind().equals(CaptionType.THUMBNAILS)) {
                    this.thumbnailPreview.setValue(103);
                }
            }
        }
        // Caption and settings controls are hidden until a new CAPTIONS_LIST event and the menu
        // model's observer report them for this item.
        this.closedCaptionList.setValue(null);
        this.closedCaptionsToggleVisible.setValue(false);
        this.settingsAvailable.setValue(false);
        this.errorOccurred = false;
        this.errorMode.setValue(false);
        // The rate is read from the player, because the event does not carry one.
        this.playbackRate.setValue(event.getPlayer().getPlaybackRate());
        List<Caption> list = event.getPlaylistItem().getTracks();
        thumbnailPresent = false;
        for (Caption caption2 : list != null ? list : new ArrayList<Caption>()) {
            if (caption2.getKind() == CaptionType.THUMBNAILS) {
                thumbnailPresent = true;
            } else {
                thumbnailPresent = false;
            }
            if (thumbnailPresent) {
                this.thumbnailPreview.setValue(103);
            }
        }
        // Null titles and descriptions become empty strings, so observers never receive null text.
        String thumbnailTitle = event.getPlaylistItem().getTitle();
        if (thumbnailTitle == null) {
            thumbnailTitle = "";
        }
        String thumbnailDescription = event.getPlaylistItem().getDescription();
        if (thumbnailDescription == null) {
            thumbnailDescription = "";
        }
        this.currentItemTitle.setValue(thumbnailTitle);
        this.currentItemDescription.setValue(thumbnailDescription);
    }

    @Override
    public final void onPlaylist(PlaylistEvent event) {
        this.playlistSize = event.getPlaylist().size();
        if (event.getPlaylist().size() > 1) {
            this.multiItemPlaylist.setValue(true);
        } else {
            this.multiItemPlaylist.setValue(false);
        }
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.currentItemTitle.setValue("");
        this.currentItemDescription.setValue("");
        this.relatedPlugin.listeners.add(this);
        this.generalEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
        this.generalEventDispatcher.addListener(SetupEventType.READY, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.FIRST_FRAME, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
        this.playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.volumeEventDispatcher.addListener(VolumeEventType.MUTE, this);
        this.resizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        this.seekEventDispatcher.addListener(SeekEventType.SEEKED, this);
        this.seekEventDispatcher.addListener(SeekEventType.SEEK, this);
        this.seekEventDispatcher.addListener(SeekEventType.TIME, this);
        this.captionEventDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        this.captionEventDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        this.bufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        this.adEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        this.adEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
        this.internalOnlyEventDispatcher.addListener(SeekRangeEventType.SEEK_RANGE, this);
        final List<PlaylistItem> playlist = playerConfig.getPlaylist();
        this.playbackDuration.setValue(0.0);
        this.currentPlaybackPosition.setValue(0.0);
        this.muted.setValue(playerConfig.getMute());
        this.closedCaptionsToggleVisible.setValue(Boolean.FALSE);
        this.closedCaptionActive.setValue(Boolean.FALSE);
        this.settingsAvailable.setValue(Boolean.FALSE);
        this.fullScreen.setValue(Boolean.FALSE);
        this.live.setValue(Boolean.FALSE);
        this.dvr.setValue(Boolean.FALSE);
        // A null playlist in the config counts as single-item.
        boolean multiItem = playlist != null && playlist.size() > 1;
        this.multiItemPlaylist.setValue(multiItem);
        this.relatedShelf.setValue(Boolean.FALSE);
        this.relatedModeNone.setValue(Boolean.FALSE);
        this.chapterMenuDisplayed = playerConfig.getUiConfig().isChapterMenuDisplayed();
        this.menuDisplayed = playerConfig.getUiConfig().isMenuDisplayed();
        boolean isPlaylistVisible = playerConfig.getUiConfig().isPlaylistDisplayed();
        this.playlistVisible.setValue(isPlaylistVisible);
        this.nextPlaylistItemIconVisible.setValue(Boolean.FALSE);
        // Local copies so the anonymous observer and runnable can capture them.
        final Handler handler = this.handler;
        final SettingsMenuViewModelImpl menuViewModel = this.menuViewModel;
        // observeForever has to be called on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // From here on, settingsAvailable mirrors the menu model's flag for having at least
            // one visible tab.
            menuViewModel.getHasAtLeastOneVisibleTab().observeForever(this.hasVisibleTabObserver);
        } else {
            // Off the main thread, the observer is registered later through the handler, so
            // settingsAvailable stays false until that post runs.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    menuViewModel.getHasAtLeastOneVisibleTab().observeForever(ControlBarView.this.hasVisibleTabObserver);
                }
            });
        }
        // UNKNOWN lasts until the first time or seeked event lets updateTimeline classify the
        // stream.
        this.contentType.setValue(StreamType.UNKNOWN);
        this.webPlayerWrapper.webResultHandler.cueListeners.add(this);
        this.closedCaptionList.setValue(null);
        // The rate stays null until a PLAYLIST_ITEM event reads it from the player.
        this.playbackRate.setValue(null);
        this.currentCaptionIndex = 0;
    }

    @Override
    public final void dispatchControlBarVisibilityEvent(boolean visible) {
        ControlsTrigger controlsTrigger = this.controlsWebTrigger;
        JSONObject json = new JSONObject();
        try {
            json.put("visible", visible);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        controlsTrigger.executor.execute(String.format("playerInstance.%s", new Object[]{String.format("trigger('%s', %s);", new Object[]{"controlbarVisibility", json.toString()})}), true, true);
    }

    @Override
    public final void seekBack10Seconds() {
        if (this.currentPlaybackPosition != null) {
            cancelAutoHide();
            if (this.menuVisibilityCallback.isSettingsVisible()) {
                this.menuVisibilityCallback.setSettingsVisibility(Boolean.FALSE);
            }
            this.playbackController.rewind();
        }
    }

    @Override
    public final void onReady(ReadyEvent event) {
        this.waitingForPlay = true;
        setUiLayerVisibility(Boolean.FALSE);
    }

    private void showErrorState() {
        // Shows the controls unless an ad or obstruction covers them. Setting audio-only on the
        // hiding handler makes displayClick ignore taps, so the error controls stay as they are.
        setUiLayerVisibility(!(this.playerStateHandler.adPlaying || this.obstructionVisible));
        this.controlsHidingHandler.setAudioOnly(true);
        this.errorMode.setValue(true);
    }

    @Override
    public final void setObstructionVisible(boolean isVisible) {
        if (this.obstructionVisible == isVisible) {
            return;
        }
        super.setObstructionVisible(isVisible);
        boolean isError = this.playerStateHandler.state == PlayerState.ERROR;
        boolean isComplete = this.playerStateHandler.state == PlayerState.COMPLETE;
        boolean isAudioOnly = ((MediaProvider) this.webPlayerWrapper.activeProviderTracker.getActiveProvider()).isAudioFile();
        // Controls stay up only in states where they normally remain visible: audio-only, error,
        // paused, buffering, casting or complete. Example: while video is playing, removing an
        // obstruction leaves the controls hidden until the user taps.
        boolean keepVisible = isAudioOnly || isError || this.playerStateHandler.state == PlayerState.PAUSED || this.playerStateHandler.state == PlayerState.BUFFERING || this.playerStateHandler.casting || isComplete;
        boolean hidden = this.playerStateHandler.adPlaying || this.obstructionVisible;
        setUiLayerVisibility(keepVisible && !hidden);
    }

    public ControlBarView(Handler handler, UiStateTracker uiStateTracker, WebPlayerController wrapper, PlaybackController playbackController, PlaylistController playlistController, RelatedPlugin relatedPlugin, SetupEventDispatcher generalEventDispatcher, PlaybackEventDispatcher playbackEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, VolumeEventDispatcher volumeEventDispatcher, FullscreenEventDispatcher residEventDispatcher, SeekEventDispatcher seekEventDispatcher, CaptionsEventDispatcher captionEventDispatcher, BufferEventDispatcher bufferEventDispatcher, ControlsEventDispatcher controlsEventDispatcher, ControlsTrigger controlsWebTrigger, AdvertisingEventDispatcher advertisingEventDispatcher, PlaylistToggler playlistVisibilityCallback, SettingsMenuListener callback, SettingsMenuViewModelImpl settingsMenuViewModel, ControlsHidingHandler controlsHidingHandler, UserInteractionListener userInteractionListener, ThumbnailImageManager thumbnailImageManager, ControlsContainerViewModel controlsContainerViewModel, SeekRangeEventDispatcher seekRangeEventDispatcher, PlayerStateTracker playerStateHandler, ChaptersListener chapterCallback, CaptionController captionController, UiHelpers percentageConverter) {
        // The playerStateHandler argument goes only to the parent; this class's own field comes
        // from the wrapper. Every LiveData starts empty and holds null until attach gives it a
        // value.
        super(controlsEventDispatcher, userInteractionListener, uiStateTracker, controlsHidingHandler, playerStateHandler);
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.volumeEventDispatcher = volumeEventDispatcher;
        this.resizeEventDispatcher = residEventDispatcher;
        this.seekEventDispatcher = seekEventDispatcher;
        this.captionEventDispatcher = captionEventDispatcher;
        this.bufferEventDispatcher = bufferEventDispatcher;
        this.generalEventDispatcher = generalEventDispatcher;
        this.controlsWebTrigger = controlsWebTrigger;
        this.adEventDispatcher = advertisingEventDispatcher;
        this.webPlayerWrapper = wrapper;
        this.playerStateHandler = wrapper.playerStateHandler;
        this.playbackController = playbackController;
        this.playlistController = playlistController;
        this.relatedPlugin = relatedPlugin;
        this.togglePlaylistVisibilityCallback = playlistVisibilityCallback;
        this.menuVisibilityCallback = callback;
        this.menuViewModel = settingsMenuViewModel;
        this.handler = handler;
        this.thumbnailManager = thumbnailImageManager;
        this.controlsContainerViewModel = controlsContainerViewModel;
        this.internalOnlyEventDispatcher = seekRangeEventDispatcher;
        this.chaptersProxy = chapterCallback;
        this.captionController = captionController;
        this.percentageConverter = percentageConverter;
        this.currentPlaybackPosition = new MutableLiveData<>();
        this.playbackDuration = new MutableLiveData<>();
        this.muted = new MutableLiveData<>();
        this.closedCaptionsToggleVisible = new MutableLiveData<>();
        this.closedCaptionActive = new MutableLiveData<>();
        this.settingsAvailable = new MutableLiveData<>();
        this.live = new MutableLiveData<>();
        this.dvr = new MutableLiveData<>();
        this.contentType = new MutableLiveData<>();
        this.atLiveEdge = new MutableLiveData<>();
        this.multiItemPlaylist = new MutableLiveData<>();
        this.relatedShelf = new MutableLiveData<>();
        this.relatedModeNone = new MutableLiveData<>();
        this.playlistVisible = new MutableLiveData<>();
        this.nextPlaylistItemIconVisible = new MutableLiveData<>();
        this.fullScreen = new MutableLiveData<>();
        this.bufferProgressPosition = new MutableLiveData<>();
        this.cueMarkers = new MutableLiveData<>();
        this.thumbnailPreview = new MutableLiveData<>();
        this.thumbnailOnSeek = new MutableLiveData<>();
        this.closedCaptionList = new MutableLiveData<>();
        this.playbackRate = new MutableLiveData<>();
        this.seekRange = new MutableLiveData<>();
        this.errorMode = new MutableLiveData<>();
        this.seeking = new MutableLiveData<>();
        this.currentItemTitle = new MutableLiveData<>();
        this.currentItemDescription = new MutableLiveData<>();
    }
}
