/*
 * Keeps the title, description and poster image for the overlay in LiveData and switches the
 * overlay layer on or off as player events arrive. The overlay shows on ready only when autostart
 * is off, hides on setup errors and when the playlist completes, and during before-play, play and
 * buffering it stays up only for audio-only media or while casting. Cast events update the
 * castActive flag that those checks read. Entering fullscreen hides the title and description, and
 * leaving it shows them again where the config enables them.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.OverlayViewModel;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.playback.controller.MediaProvider;

final public class OverlayView extends ControlsAwareViewModel implements
        AdvertisingEvents.OnBeforePlayListener,
        CastingEvents.OnCastListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnReadyListener,
        VideoPlayerEvents.OnSetupErrorListener,
        OverlayViewModel {

    /**
     * The last "next up"-free view model in the layer set uses these dispatchers only between
     * attach and detach; release sets them to null.
     */
    private PlaybackEventDispatcher playbackEventDispatcher;
    private PlaylistEventDispatcher playlistEventDispatcher;
    private AdvertisingEventDispatcher advertisingEventDispatcher;
    private SetupEventDispatcher generalEventDispatcher;
    private FullscreenEventDispatcher resizeEventDispatcher;
    private CastEventDispatcher castingEventDispatcher;
    private WebPlayerController webPlayerWrapper;
    /**
     * Copied from the config in attach; onReady shows the overlay only when this is false.
     */
    private boolean autostart;
    /**
     * Copied from the config in attach; onFullscreen shows the text outside fullscreen only when
     * these are true.
     */
    private boolean displayTitle;
    private boolean displayDescription;
    /**
     * Read by every visibility check that keeps the overlay for audio-only media, so it must be
     * updated before those checks run.
     */
    private boolean castActive = false;

    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<Boolean> titleVisible = new MutableLiveData<>();
    private MutableLiveData<String> description = new MutableLiveData<>();
    private MutableLiveData<Boolean> descriptionVisible = new MutableLiveData<>();
    private MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public OverlayView(WebPlayerController webPlayerWrapper,
                       PlaybackEventDispatcher playbackEventDispatcher,
                       PlaylistEventDispatcher playlistEventDispatcher,
                       SetupEventDispatcher generalEventDispatcher,
                       ControlsEventDispatcher controlsEventDispatcher,
                       AdvertisingEventDispatcher advertisingEventDispatcher,
                       FullscreenEventDispatcher resizeEventDispatcher,
                       CastEventDispatcher castingEventDispatcher) {
        super(controlsEventDispatcher);
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        this.generalEventDispatcher = generalEventDispatcher;
        this.resizeEventDispatcher = resizeEventDispatcher;
        this.castingEventDispatcher = castingEventDispatcher;
        this.webPlayerWrapper = webPlayerWrapper;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        autostart = config.getAutostart();
        // Empty strings give observers non-null values before the first playlist item arrives.
        title.setValue("");
        description.setValue("");
        imageUrl.setValue("");
        // Starting values from the config; onFullscreen later combines them with the fullscreen
        // state.
        displayTitle = config.getDisplayTitle();
        displayDescription = config.getDisplayDescription();
        titleVisible.setValue(displayTitle);
        descriptionVisible.setValue(displayDescription);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
        playbackEventDispatcher.addListener(PlaybackEventType.BUFFER, this);
        generalEventDispatcher.addListener(SetupEventType.READY, this);
        generalEventDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
        advertisingEventDispatcher.addListener(AdvertisingEventType.BEFORE_PLAY, this);
        resizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
        castingEventDispatcher.addListener(CastEventType.CAST, this);
    }

    @Override
    public LiveData<String> getTitle() {
        return title;
    }

    @Override
    public LiveData<Boolean> isTitleVisible() {
        return titleVisible;
    }

    @Override
    public LiveData<String> getDescription() {
        return description;
    }

    @Override
    public LiveData<Boolean> isDescriptionVisible() {
        return descriptionVisible;
    }

    @Override
    public LiveData<String> getImageUrl() {
        return imageUrl;
    }

    @Override
    public void detach() {
        super.detach();
        // Removes every registration made in attach; the order of removal does not matter.
        playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        generalEventDispatcher.removeListener(SetupEventType.READY, this);
        generalEventDispatcher.removeListener(SetupEventType.SETUP_ERROR, this);
        advertisingEventDispatcher.removeListener(AdvertisingEventType.BEFORE_PLAY, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.BUFFER, this);
        resizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        castingEventDispatcher.removeListener(CastEventType.CAST, this);
    }

    /**
     * Nulls all references, so every handler that reads webPlayerWrapper may only run before
     * release.
     */
    @Override
    public void release() {
        super.release();
        playbackEventDispatcher = null;
        playlistEventDispatcher = null;
        advertisingEventDispatcher = null;
        generalEventDispatcher = null;
        resizeEventDispatcher = null;
        castingEventDispatcher = null;
        webPlayerWrapper = null;
    }

    @Override
    public void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // Keeps the overlay up when the active provider plays audio only or the content is being
        // cast, and hides it otherwise so video is not covered.
        setUiLayerVisibility(((MediaProvider) webPlayerWrapper.activeProviderTracker.getActiveProvider()).isAudioFile() || castActive);
    }

    @Override
    public void onReady(ReadyEvent readyEvent) {
        // Without autostart the overlay shows as the idle poster screen; with autostart it stays
        // hidden because playback starts at once.
        setUiLayerVisibility(!autostart);
    }

    /**
     * Hides the overlay when setup fails.
     */
    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        setUiLayerVisibility(false);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Missing values are replaced with empty strings
        String title = playlistItemEvent.getPlaylistItem().getTitle();
        // Null title and description become empty strings, so the LiveData never holds null after
        // attach.
        title = title != null ? title : "";
        String description = playlistItemEvent.getPlaylistItem().getDescription();
        description = description != null ? description : "";
        String imageUrl = playlistItemEvent.getPlaylistItem().getImage();
        imageUrl = (imageUrl == null) ? "" : (imageUrl.startsWith("//") ? "https:" + imageUrl : imageUrl);
        this.title.setValue(title);
        this.description.setValue(description);
        this.imageUrl.setValue(imageUrl);
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        // Same rule as onBeforePlay, applied again once playback really starts.
        setUiLayerVisibility(((MediaProvider) webPlayerWrapper.activeProviderTracker.getActiveProvider()).isAudioFile() || castActive);
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        // Hides the overlay when the whole playlist has finished.
        setUiLayerVisibility(false);
    }

    @Override
    public void onBuffer(BufferEvent bufferEvent) {
        // Buffering applies the same audio-only or casting rule, so a video buffer does not bring
        // back the poster.
        setUiLayerVisibility(((MediaProvider) webPlayerWrapper.activeProviderTracker.getActiveProvider()).isAudioFile() || castActive);
    }

    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        // The overlay text is shown outside fullscreen when the config enables it, and hidden
        // inside it.
        titleVisible.setValue(displayTitle && !fullscreenEvent.getFullscreen());
        descriptionVisible.setValue(displayDescription && !fullscreenEvent.getFullscreen());
    }

    @Override
    public void onCast(CastEvent castEvent) {
        // Casting stopped while the player is paused: show the overlay
        if (castActive && !castEvent.isActive() &&
                webPlayerWrapper.playerStateHandler.state == PlayerState.PAUSED) {
            // Shows the overlay whatever the media type when casting stops during a pause, so the
            // paused local player shows its poster again.
            this.setUiLayerVisibility(true);
            // Here castActive is stored after the overlay is shown, because the decision above
            // needed its old value.
            castActive = castEvent.isActive();
        } else {
            // Otherwise show the overlay for audio-only content or while casting
            castActive = castEvent.isActive();
            setUiLayerVisibility(((MediaProvider) webPlayerWrapper.activeProviderTracker.getActiveProvider()).isAudioFile() || castActive);
        }
    }
}
