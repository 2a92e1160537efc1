/*
 * Exposes the public player API over a web-based player and a set of native controllers. Commands
 * go to a controller or are sent as JavaScript strings through a controller's executor, while most
 * getters read values cached in the shared PlayerStateTracker. Listener registration is routed by
 * EventType to an external dispatcher or into a metadata controller's listener set. The
 * constructor subscribes to resume, pause and destroy events and starts setup notifications, so
 * setup(PlayerConfig) comes afterwards; once onDestroy has run, setup returns without effect.
 */
package com.jwplayer.api;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.cast.framework.CastSession;
import com.jwplayer.cast.CastSessionHandler;
import com.jwplayer.controllers.AdClickthroughController;
import com.jwplayer.controllers.AdsController;
import com.jwplayer.controllers.AudioTrackController;
import com.jwplayer.controllers.CaptionController;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.controllers.VideoQualityController;
import com.jwplayer.controllers.VolumeController;
import com.jwplayer.controllers.WebViewFilesController;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyListener;
import com.jwplayer.lifecycle.OnPauseListener;
import com.jwplayer.lifecycle.OnResumeListener;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.ControlsManager;
import com.jwplayer.ui.PlayerUiManager;
import com.jwplayer.ui.controls.ControlBarView;
import com.jwplayer.ui.controls.ControlsAwareViewModel;
import com.jwplayer.ui.controls.OverlayView;
import com.jwplayer.ui.controls.PlaybackControlsViewModel;
import com.jwplayer.ui.controls.PlaylistOverlayViewModel;
import com.longtailvideo.jwplayer.BuildInfo;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.ExternalMetadataController;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventHandler;
import com.longtailvideo.jwplayer.analytics.PlayerLifecycleListener;
import com.longtailvideo.jwplayer.state.JavascriptExecutor;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.state.PlaylistItemCallbackController;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.MetaEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PipEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.AudioEventType;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.event.type.MetaEventType;
import com.longtailvideo.jwplayer.event.type.PipEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.RelatedEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;
import com.longtailvideo.jwplayer.playback.controller.MediaProvider;
import com.longtailvideo.jwplayer.media.metadata.EventMessageNotifier;
import com.longtailvideo.jwplayer.media.metadata.ProviderAnalyticsBinder;
import com.longtailvideo.jwplayer.media.metadata.TimedMetadataListenerRegistry;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.licensing.LicenseFeature;
import com.longtailvideo.jwplayer.pip.PipControl;
import com.longtailvideo.jwplayer.player.NativeVisibilityHandler;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.player.RelatedController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

/**
 * The lifecycle interfaces are implemented so the constructor can register this instance with the
 * lifecycle dispatcher; the JWPlayer methods are the surface callers use.
 */
public final class PlayerApiImpl implements OnResumeListener, OnPauseListener, OnDestroyListener, JWPlayer {
    private final AdClickthroughController adClickthroughController;
    private final AdsController adsController;
    /**
     * Each external dispatcher holds the listeners callers register for one family of event types;
     * addListener and removeListener pick one by EventType. None is reassigned after construction.
     */
    private PlaybackEventDispatcher externalPlaybackDispatcher;
    private AdvertisingEventDispatcher externalAdvertisingDispatcher;
    private AudioEventDispatcher externalAudioEventDispatcher;
    private BufferEventDispatcher externalBufferEventDispatcher;
    private CaptionsEventDispatcher externalCaptionsEventDispatcher;
    private CastEventDispatcher externalCastingEventDispatcher;
    private ControlsEventDispatcher externalControlsEventDispatcher;
    private MetaEventDispatcher externalMetadataEventDispatcher;
    private PlaylistEventDispatcher externalPlaylistEventDispatcher;
    private LevelsEventDispatcher externalQualityEventDispatcher;
    private RelatedEventDispatcher externalRelatedEventDispatcher;
    private PipEventDispatcher externalPipEventDispatcher;
    private SeekEventDispatcher externalSeekEventDispatcher;
    private ViewableEventDispatcher externalViewabilityEventDispatcher;
    private VolumeEventDispatcher externalVolumeEventDispatcher;
    private SetupEventDispatcher externalGeneralEventDispatcher;
    private FullscreenEventDispatcher externalResizeEventDispatcher;
    private final PlaybackController playbackController;
    private final AudioTrackController audioTrackController;
    private final CaptionController captionController;
    private final VolumeController volumeController;
    private final VideoQualityController videoQualityController;
    /**
     * May be null. getExternalMetadata checks for that, but setExternalMetadata and the
     * EXTERNAL_METADATA listener branches use it without a check.
     */
    private ExternalMetadataController externalMetadataController;
    private FriendlyAdObstructions friendlyAdObstructions;
    /**
     * Its listener set is filled directly by addListener and removeListener rather than through a
     * dispatcher.
     */
    private TimedMetadataListenerRegistry inPlaylistTimedMetadataListenerManager;
    private EventMessageNotifier eventMessageMetadataController;
    /**
     * Set only by onDestroy. Once true, setup returns immediately. Other API calls do not check
     * it.
     */
    private boolean released;
    /**
     * Binds the caller's ExoPlayer AnalyticsListener to whichever media provider is active;
     * setAnalyticsListener and onDestroy both manipulate its fields directly.
     */
    private ProviderAnalyticsBinder analyticsControllerRef;
    /**
     * Mirrors whether the subtitle container is visible. It starts true in the constructor and
     * changes only in setCaptionsRendering when the container view exists.
     */
    private boolean captionsRendering;
    /**
     * Handler for the UI thread; web file preparation and picture-in-picture activity attachment
     * are posted through it instead of running on the caller's thread.
     */
    private final Handler uiHandler;
    private RelatedController relatedController;
    private PlaylistController playlistController;
    private JWPlayerView playerView;
    private final WebViewFilesController webViewFilesController;
    private WebView webView;
    private WebPlayerController webPlayerWrapper;
    private PlayerUiManager viewModelManager;
    private ControlsHidingHandler controlsHidingHandler;
    private ControlsManager controlsInitializer;
    private PipControl pipHandler;
    private AnalyticsEventHandler analyticsEventHandler;
    private NativeVisibilityHandler nativeVisibilityHandler;
    private PlaybackEventHandler playbackEventHandler;
    /**
     * Internal viewability dispatcher. It is distinct from externalViewabilityEventDispatcher, and
     * both are added to the native visibility handler on resume and removed on destroy.
     */
    private ViewableEventDispatcher viewabilityEventDispatcher;
    private PlayerStateTracker playerStateHandler;
    private FullscreenController fullscreenController;
    /**
     * Local copy of the last value passed to allowFullscreenPortrait; getAllowFullscreenPortrait
     * returns this copy, not the FullscreenController field.
     */
    private boolean fullscreenPortraitAllowed;
    private PlaylistItemCallbackController playlistItemCallbackController;
    private ExoPlayerSettings exoPlayerSettings;
    /**
     * Copy-on-write set, so iteration in the lifecycle callbacks sees a snapshot and tolerates
     * listeners being added or removed during a callback; duplicates are ignored by set semantics.
     */
    private CopyOnWriteArraySet<PlayerLifecycleListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Stores every collaborator as given, performs no null checks, and wires lifecycle and setup
     * notifications before returning.
     */
    public PlayerApiImpl(LifecycleEventDispatcher lifecycleEventDispatcher, Handler uiThreadHandler, JWPlayerView jwPlayerView, WebView webView, WebPlayerController webPlayerWrapper, WebViewFilesController webViewFilesController, PlayerStateTracker playerStateHandler, FullscreenController fullscreenController, ExternalMetadataController externalMetadataController, TimedMetadataListenerRegistry inPlaylistTimedMetadataListenerManager, PlaylistItemCallbackController playlistItemCallbackController, EventMessageNotifier eventMessageMetadataController, ExoPlayerSettings exoPlayerSettings, FriendlyAdObstructions friendlyAdObstructions, AnalyticsEventHandler analyticsEventHandler, NativeVisibilityHandler jwPlayerNativeVisibilityHandler, PlaybackEventHandler playbackEventHandler, ViewableEventDispatcher internalViewabilityEventDispatcher, PlaybackEventDispatcher externalPlaybackDispatcher, AdvertisingEventDispatcher externalAdvertisingDispatcher, AudioEventDispatcher externalAudioEventDispatcher, BufferEventDispatcher externalBufferEventDispatcher, CaptionsEventDispatcher externalCaptionsEventDispatcher, ControlsEventDispatcher externalControlsEventDispatcher, MetaEventDispatcher externalMetadataEventDispatcher, PlaylistEventDispatcher externalPlaylistEventDispatcher, LevelsEventDispatcher externalQualityEventDispatcher, RelatedEventDispatcher externalRelatedEventDispatcher, PipEventDispatcher externalPipEventDispatcher, SeekEventDispatcher externalSeekEventDispatcher, ViewableEventDispatcher externalViewabilityEventDispatcher, VolumeEventDispatcher externalVolumeEventDispatcher, SetupEventDispatcher externalGeneralEventDispatcher, FullscreenEventDispatcher externalResizeEventDispatcher, CastEventDispatcher externalCastingEventDispatcher, PlayerUiManager viewModelManager, ControlsHidingHandler controlsHidingHandler, ControlsManager controlsInitializer, PipControl pipHandler, ProviderAnalyticsBinder externalAnalyticsController, PlaylistController playlistController, AdsController adsController, AdClickthroughController adClickthroughController, VideoQualityController videoQualityController, AudioTrackController audioTrackController, CaptionController captionController, RelatedController relatedController, VolumeController volumeController, PlaybackController playbackController) {
        // Subtitles are treated as rendering until setCaptionsRendering hides the container.
        this.captionsRendering = true;
        this.uiHandler = uiThreadHandler;
        this.playerView = jwPlayerView;
        this.webView = webView;
        this.webPlayerWrapper = webPlayerWrapper;
        this.webViewFilesController = webViewFilesController;
        this.playerStateHandler = playerStateHandler;
        this.fullscreenController = fullscreenController;
        this.externalMetadataController = externalMetadataController;
        this.playlistController = playlistController;
        this.adsController = adsController;
        this.adClickthroughController = adClickthroughController;
        this.relatedController = relatedController;
        this.volumeController = volumeController;
        this.inPlaylistTimedMetadataListenerManager = inPlaylistTimedMetadataListenerManager;
        this.playlistItemCallbackController = playlistItemCallbackController;
        this.eventMessageMetadataController = eventMessageMetadataController;
        this.exoPlayerSettings = exoPlayerSettings;
        this.friendlyAdObstructions = friendlyAdObstructions;
        this.analyticsEventHandler = analyticsEventHandler;
        this.nativeVisibilityHandler = jwPlayerNativeVisibilityHandler;
        this.playbackEventHandler = playbackEventHandler;
        this.viewabilityEventDispatcher = internalViewabilityEventDispatcher;
        this.externalPlaybackDispatcher = externalPlaybackDispatcher;
        this.externalAdvertisingDispatcher = externalAdvertisingDispatcher;
        this.externalAudioEventDispatcher = externalAudioEventDispatcher;
        this.externalBufferEventDispatcher = externalBufferEventDispatcher;
        this.externalCaptionsEventDispatcher = externalCaptionsEventDispatcher;
        this.externalControlsEventDispatcher = externalControlsEventDispatcher;
        this.externalMetadataEventDispatcher = externalMetadataEventDispatcher;
        this.externalPlaylistEventDispatcher = externalPlaylistEventDispatcher;
        this.externalQualityEventDispatcher = externalQualityEventDispatcher;
        this.externalRelatedEventDispatcher = externalRelatedEventDispatcher;
        this.externalPipEventDispatcher = externalPipEventDispatcher;
        this.externalSeekEventDispatcher = externalSeekEventDispatcher;
        this.externalViewabilityEventDispatcher = externalViewabilityEventDispatcher;
        this.externalVolumeEventDispatcher = externalVolumeEventDispatcher;
        this.externalGeneralEventDispatcher = externalGeneralEventDispatcher;
        this.externalResizeEventDispatcher = externalResizeEventDispatcher;
        this.externalCastingEventDispatcher = externalCastingEventDispatcher;
        this.viewModelManager = viewModelManager;
        this.controlsHidingHandler = controlsHidingHandler;
        this.controlsInitializer = controlsInitializer;
        this.pipHandler = pipHandler;
        this.analyticsControllerRef = externalAnalyticsController;
        this.videoQualityController = videoQualityController;
        this.audioTrackController = audioTrackController;
        this.captionController = captionController;
        this.playbackController = playbackController;
        // Registers for resume, pause and destroy so onResume, onPause and onDestroy are driven by
        // the host's lifecycle rather than by callers.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Preparing the web player's files is posted to the UI thread, so it runs after the
        // constructor returns, not inside it.
        uiThreadHandler.post(webViewFilesController::prepareFiles);
        // The analytics handler must be in the set before initListeners runs, or it would miss the
        // onSetupStart notification.
        this.listeners.add(this.analyticsEventHandler);
        // Notifies each registered lifecycle listener that setup has started; at this point the
        // set holds only the analytics handler.
        initListeners();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setup(PlayerConfig playerConfig) {
        // After onDestroy the instance is released and a new configuration is ignored instead of
        // being pushed to torn-down components.
        if (this.released) {
            return;
        }
        // The builder copies the caller's config so the player ID can be replaced without altering
        // the caller's object.
        PlayerConfig.Builder configBuilder = new PlayerConfig.Builder(playerConfig);
        String playerId = playerConfig.getPlayerId();
        // An empty or null ID skips validation and is left as it is in the builder.
        if (!TextUtils.isEmpty(playerId)) {
            boolean isIdValid = false;
            if (playerId == null) {
                isIdValid = false;
            } else {
                // Accepts only ASCII letters and digits; the * quantifier lets the empty string
                // match, but empty IDs were already filtered out above.
                isIdValid = playerId.matches("^[a-zA-Z0-9]*$");
            }
            // Both conditions are needed: "abcd1234" passes and is kept, "abc-1234" fails the
            // pattern, and "abc123" fails the length test of exactly 8.
            if (isIdValid && playerId.length() == 8) {
                configBuilder.playerId(playerId);
            } else {
                // An invalid ID is cleared rather than rejected, so setup still continues, and a
                // warning event carries the message to WARNING listeners.
                String warningMessage = playerId + " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.";
                configBuilder.playerId(null);
                this.playbackEventHandler.sendWarning(warningMessage);
            }
        }
        // Builds the validated config, then builds a further copy of it; that copy is what gets
        // stored, pushed to the UI and loaded into the web player.
        PlayerConfig config = configBuilder.build();
        PlayerConfig setupConfig = new PlayerConfig.Builder(config).build();
        // Stored first so getConfig, stop and the overlay methods read the new configuration
        // before the web player reports anything.
        this.playerStateHandler.playerConfig = setupConfig;
        ControlsManager controlsInitializer = this.controlsInitializer;
        // The UI is configured before the web player loads the config, so view models and visible
        // groups are in place when playback events arrive.
        controlsInitializer.viewModelManager.configure(setupConfig);
        // Visible groups are replaced with a fresh HashSet built from the UI config, so later
        // changes to the config's collection do not leak into the mediator.
        controlsInitializer.mediator.visibleGroups = new java.util.HashSet<>(setupConfig.getUiConfig().getDisplayedUiGroups());
        // Re-applies visibility to every UI group after the visible set changes.
        controlsInitializer.refreshAllGroups();
        // The web player receives the config last, after native state and UI are ready.
        this.webPlayerWrapper.loadConfig(setupConfig);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final PlayerConfig getConfig() {
        // Returns the config stored by the last setup, or by stop when it re-runs setup.
        return this.playerStateHandler.playerConfig;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void next() {
        // Advances only while a following item exists: with 3 items and index 2 the test is 2 < 2,
        // so nothing happens on the last item; there is no wrap-around.
        if (this.playerStateHandler.playlistIndex < this.playerStateHandler.playlist.size() - 1) {
            playlistItem(this.playerStateHandler.playlistIndex + 1);
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void play() {
        this.playbackController.play();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void pause() {
        this.playbackController.pause();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void stop() {
        // With IMA DAI ads, stopping is done by re-running setup with the current config and the
        // current playlist index, instead of calling the playback controller.
        if (this.playerStateHandler.adClient == AdClient.IMA_DAI) {
            // The playlist index is copied into the rebuilt config so the reload stays on the item
            // that was playing.
            setup(new PlayerConfig.Builder(getConfig()).playlistIndex(this.playerStateHandler.playlistIndex).build());
            return;
        }
        // Stops playback first, then resets the UI groups to their pre-play look.
        this.playbackController.stop();
        PlayerUiManager playerUiManager = this.viewModelManager;
        // Each group lookup may return null when that group has no view model, so every step is
        // guarded.
        OverlayView overlay = (OverlayView) playerUiManager.groupViews.get(UiGroup.OVERLAY);
        if (overlay != null) {
            // The overlay layer is shown again, which puts back the pre-play display.
            overlay.setUiLayerVisibility(true);
        }
        ControlBarView controlBar = (ControlBarView) playerUiManager.groupViews.get(UiGroup.CONTROLBAR);
        if (controlBar != null) {
            // The control bar is marked as waiting for play and hidden, so it stays out of view
            // until playback restarts.
            controlBar.waitingForPlay = true;
            controlBar.setUiLayerVisibility(false);
        }
        PlaybackControlsViewModel centerControls = (PlaybackControlsViewModel) playerUiManager.groupViews.get(UiGroup.CENTER_CONTROLS);
        if (centerControls != null) {
            // Center play controls go back to their initial state.
            centerControls.reset();
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void seek(double pos) {
        // Seeking is ignored while an ad plays, according to the tracker's adPlaying flag.
        if (this.playerStateHandler.adPlaying) {
            return;
        }
        // The position is passed on unchanged; no clamping to the duration happens here.
        this.playbackController.seek(pos);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setFullscreen(boolean fullscreenState, boolean allowRotation) {
        // The rotation preference goes to the fullscreen handler, if one is set, before the web
        // player switches mode, so the handler knows it when the change arrives.
        FullscreenController fullscreenController = this.fullscreenController;
        if (fullscreenController.handler != null) {
            fullscreenController.handler.onAllowRotationChanged(allowRotation);
        }
        // The fullscreen state itself is applied through the web player wrapper, not the
        // FullscreenController.
        this.webPlayerWrapper.setFullscreen(fullscreenState);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setControls(boolean visible) {
        PlayerUiManager playerUiManager = this.viewModelManager;
        // Sends the visibility to the web player first. Only when showing are the native layers
        // refreshed; hiding relies on the web side and the tracker update.
        playerUiManager.controlsWebTrigger.sendControlsVisibility(visible);
        if (visible) {
            playerUiManager.refreshLayerVisibility();
        }
        // The tracker update is what getControls later reports.
        this.playerStateHandler.setControlsDisplayed(visible);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void playAd(String... tag) {
        // Building a JSONArray quotes and escapes each tag, so tags containing quotes or commas
        // remain valid JavaScript literals.
        JSONArray tags = new JSONArray();
        for (String currentTag : tag) {
            tags.put(currentTag);
        }
        // For tags "a" and "b", JSONArray.toString gives ["a","b"], so the command is
        // playerInstance.playAd(["a","b"]); with no tags it is playerAd([]) with an empty array.
        String command = String.format("playerInstance.playAd(%s);", tags);
        // Unlike the other ad commands, this call also passes LicenseFeature.ADS to the executor.
        this.adsController.jsExecutor.execute(command, true, true, LicenseFeature.ADS);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void pauseAd(boolean state) {
        // Both branches send the same command and differ only in the boolean literal passed to the
        // web player.
        if (state) {
            this.adsController.jsExecutor.execute("playerInstance.pauseAd(true);", true, true);
        } else {
            this.adsController.jsExecutor.execute("playerInstance.pauseAd(false);", true, true);
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setExternalLinkHandler(ExternalLinkHandler externalLinkHandler) {
        // The handler is stored on the web view client, which holds it for external links; passing
        // null replaces any earlier handler with null.
        this.webPlayerWrapper.webViewClient.externalLinkHandler = externalLinkHandler;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void openRelatedOverlay() {
        // Despite the method name, the overlay looked up is the PLAYLIST group.
        PlayerUiManager playerUiManager = this.viewModelManager;
        UiGroup group = UiGroup.PLAYLIST;
        ControlsAwareViewModel playlistOverlay;
        // The containsKey check means a missing group yields null rather than whatever get would
        // return.
        if (playerUiManager.groupViews.containsKey(group)) {
            playlistOverlay = playerUiManager.groupViews.get(group);
        } else {
            playlistOverlay = null;
        }
        UiConfig uiConfig = this.playerStateHandler.playerConfig.getUiConfig();
        // Opens only when the overlay exists and the stored UI config shows the playlist;
        // otherwise the call has no effect.
        if (playlistOverlay != null && uiConfig.isPlaylistDisplayed()) {
            ((PlaylistOverlayViewModel) playlistOverlay).showOverlay("api", "api");
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void closeRelatedOverlay() {
        // Mirrors openRelatedOverlay: same group lookup and config check, but hides the overlay.
        PlayerUiManager playerUiManager = this.viewModelManager;
        UiGroup group = UiGroup.PLAYLIST;
        ControlsAwareViewModel playlistOverlay;
        if (playerUiManager.groupViews.containsKey(group)) {
            playlistOverlay = playerUiManager.groupViews.get(group);
        } else {
            playlistOverlay = null;
        }
        UiConfig uiConfig = this.playerStateHandler.playerConfig.getUiConfig();
        // With no playlist overlay, or the playlist hidden in the UI config, the call has no
        // effect.
        if (playlistOverlay != null && uiConfig.isPlaylistDisplayed()) {
            ((PlaylistOverlayViewModel) playlistOverlay).hideOverlay("api");
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void playlistItem(int index) {
        // Index validation, if any, is left to the playlist controller.
        this.playlistController.playItem(index);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setCurrentQuality(int qualityLevel) {
        // The command is built in two steps: 2 first becomes "setCurrentQuality(2);", then
        // "playerInstance.setCurrentQuality(2);".
        VideoQualityController qualityController = this.videoQualityController;
        Object[] args = new Object[1];
        args[0] = String.format("setCurrentQuality(%s);", new Object[]{Integer.valueOf(qualityLevel)});
        // Runs in the web player; the new index appears in getCurrentQuality only after the
        // tracker is updated.
        qualityController.jsExecutor.execute(String.format("playerInstance.%s", args), true, true);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setPlaybackRate(double rate) {
        // The double is narrowed to float for the playback controller, so precision beyond float
        // is lost.
        this.playbackController.setPlaybackRate((float) rate);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setCaptionsRendering(boolean isVisible) {
        // The subtitle container is looked up in the player view each call; if it is absent, the
        // rendering flag keeps its old value.
        FrameLayout captionsView = (FrameLayout) this.playerView.findViewById(R.id.container_subtitles);
        if (captionsView != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden captions keep their layout
            // space instead of collapsing.
            captionsView.setVisibility(isVisible ? 0 : 4);
            // The flag is read back from the view rather than taken from the argument.
            this.captionsRendering = captionsView.getVisibility() == 0;
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setCurrentCaptions(int trackIndex) {
        // The track is set on the active local provider first; the cast receiver is updated
        // afterwards only while a session is connected.
        CaptionController captionController = this.captionController;
        captionController.playerProvider.getActiveProvider().setSubtitlesTrack(trackIndex);
        // Forward the selection to the cast receiver only while a cast session is connected
        boolean casting = false;
        // Without a cast controller, or with no current or a disconnected session, casting stays
        // false and only the local provider changes.
        if (captionController.castController != null) {
            CastSessionHandler contextHolder = captionController.castController.contextHolder;
            CastSession session;
            // A null session manager is treated the same as having no session.
            if (contextHolder.castContext.getSessionManager() == null) {
                session = null;
            } else {
                session = contextHolder.castContext.getSessionManager().getCurrentCastSession();
            }
            if (session != null && !session.isDisconnected()) {
                casting = true;
            }
        }
        if (casting) {
            captionController.castController.captionSync.setCaptionsTrack(trackIndex);
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setCurrentCaptions(Locale locale) {
        // Selecting by locale affects only the active local provider; the cast receiver is not
        // updated here, unlike the index overload.
        this.captionController.playerProvider.getActiveProvider().setLocale(locale);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setCurrentCaptions(String languageTag) {
        CaptionController captionController = this.captionController;
        // The tag is parsed into a Locale, so "en-US" gives English in the United States; a
        // malformed tag does not throw and yields whatever Locale.forLanguageTag produces.
        Locale locale = Locale.forLanguageTag(languageTag);
        captionController.playerProvider.getActiveProvider().setLocale(locale);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setCurrentAudioTrack(int trackIndex) {
        // Delegates fully; the index is not checked against getAudioTracks here.
        this.audioTrackController.setCurrentAudioTrack(trackIndex);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setMute() {
        // Toggles based on the tracker's cached mute flag, so the result depends on that flag
        // being current.
        this.volumeController.setMute(!getMute());
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setMute(boolean mute) {
        this.volumeController.setMute(mute);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setVolume(int volumePct) {
        // The int is boxed as a Float, so 50 becomes "50.0" and the command is
        // playerInstance.setVolume(50.0); no range check is applied here.
        VolumeController volumeController = this.volumeController;
        Object[] args = new Object[1];
        JavascriptExecutor executor = volumeController.jsExecutor;
        args[0] = Float.valueOf(volumePct);
        executor.execute(String.format("playerInstance.setVolume(%s);", args), true, true);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setForceControlsVisibility(boolean isVisible) {
        ControlsHidingHandler controlsHidingHandler = this.controlsHidingHandler;
        // The flag is stored before updating visibility so that isForceControlsVisibility reports
        // the new value.
        controlsHidingHandler.forceControlsVisible = isVisible;
        // The same boolean drives the immediate update, so forcing on shows the controls at once.
        controlsHidingHandler.updateVisibility(isVisible);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean isForceControlsVisibility() {
        return this.controlsHidingHandler.forceControlsVisible;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setAnalyticsListener(AnalyticsListener analyticsListener) {
        // The listener is stored first so it can be attached to the provider that becomes current
        // below.
        ProviderAnalyticsBinder analyticsController = this.analyticsControllerRef;
        analyticsController.analyticsListener = analyticsListener;
        // The current active provider is fetched before the old binding is cleared.
        MediaProvider analyticsListenerHolder = analyticsController.providerTracker.getActiveProvider();
        // The previous provider's player state loses its listener, so one listener is not attached
        // to two providers at once.
        if (analyticsController.activeProvider != null) {
            analyticsController.activeProvider.getPlayerState().setAnalyticsListener((AnalyticsListener) null);
        }
        // The active provider is then replaced and given the stored listener. The provider is used
        // without a null check.
        analyticsController.activeProvider = analyticsListenerHolder;
        analyticsController.activeProvider.getPlayerState().setAnalyticsListener(analyticsController.analyticsListener);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void allowBackgroundAudio(boolean allow) {
        // The flag is written to both the web wrapper and the tracker; allowsBackgroundAudio reads
        // only the wrapper copy.
        this.webPlayerWrapper.backgroundAudioAllowed = allow;
        this.playerStateHandler.backgroundAudioAllowed = allow;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void allowFullscreenPortrait(boolean allow) {
        // The value is stored locally, on the fullscreen controller, and forwarded to any handler,
        // so each holder sees the same setting.
        this.fullscreenPortraitAllowed = allow;
        FullscreenController fullscreenController = this.fullscreenController;
        fullscreenController.allowPortrait = allow;
        if (fullscreenController.handler != null) {
            fullscreenController.handler.onAllowFullscreenPortraitChanged(allow);
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean getAllowFullscreenPortrait() {
        // Reports the local copy; it is false until allowFullscreenPortrait is called.
        return this.fullscreenPortraitAllowed;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean allowsBackgroundAudio() {
        return this.webPlayerWrapper.backgroundAudioAllowed;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final PlayerState getState() {
        // Like most getters below, returns a value cached by the tracker, so it reflects the last
        // state the player reported, not a fresh query.
        return this.playerStateHandler.state;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final double getPosition() {
        return this.playerStateHandler.position;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final double getAdPosition() {
        return this.playerStateHandler.adPosition;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final double getDuration() {
        return this.playerStateHandler.durationValue;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean getFullscreen() {
        return this.playerStateHandler.fullscreen;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final List<PlaylistItem> getPlaylist() {
        return this.playerStateHandler.playlist;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final int getPlaylistIndex() {
        return this.playerStateHandler.playlistIndex;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final PlaylistItem getPlaylistItem(int index) {
        // A null playlist yields null; otherwise the index must lie within the list's bounds, or
        // List.get throws.
        if (this.playerStateHandler.playlist != null) {
            return this.playerStateHandler.playlist.get(index);
        }
        return null;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final PlaylistItem getPlaylistItem() {
        // Returns the tracker's current item, which is independent of the indexed lookup above.
        return this.playerStateHandler.playlistItem;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final int getBuffer() {
        return this.playerStateHandler.bufferPercent;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final List<QualityLevel> getQualityLevels() {
        return this.playerStateHandler.qualityLevels;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final int getCurrentQuality() {
        return this.playerStateHandler.currentQualityIndex;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final double getPlaybackRate() {
        return this.playerStateHandler.playbackRate;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final VisualQualityEvent getVisualQuality() {
        return this.playerStateHandler.visualQualityEvent;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final List<Caption> getCaptionsList() {
        return this.playerStateHandler.captions;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final int getCurrentCaptions() {
        return this.playerStateHandler.currentCaptionIndex;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final int getCurrentAudioTrack() {
        return this.playerStateHandler.currentAudioTrackIndex;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final List<AudioTrack> getAudioTracks() {
        return this.playerStateHandler.audioTracks;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean getMute() {
        return this.playerStateHandler.muted;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final int getVolume() {
        return this.playerStateHandler.volume;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean getControls() {
        return this.playerStateHandler.controlsDisplayed;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean isControlBarVisible() {
        return this.playerStateHandler.controlBarVisible;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean isCaptionsRendering() {
        // Reflects the last successful setCaptionsRendering call, or true if the container was
        // never changed.
        return this.captionsRendering;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final List<ExternalMetadata> getExternalMetadata() {
        ExternalMetadataController externalMetadataController = this.externalMetadataController;
        // A null controller gives null, not an empty list.
        if (externalMetadataController == null) {
            return null;
        }
        // A new list is built from the metadata map's keys, so callers can change it without
        // touching the map; the order follows the map's key order.
        return new ArrayList<>(externalMetadataController.metadataMap.keySet());
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setExternalMetadata(List<ExternalMetadata> externalMetadata) {
        // The list is handed to the controller as is.
        this.externalMetadataController.setMetadata(externalMetadata);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final FriendlyAdObstructions getFriendlyAdObstructions() {
        // Returns the instance passed to the constructor, so callers adding obstructions share it
        // with the player.
        return this.friendlyAdObstructions;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        FullscreenController fullscreenController = this.fullscreenController;
        // The handler is stored before being told the controller's enabled flag, so it starts in
        // sync; a null handler is stored but the following call requires a non-null one.
        fullscreenController.handler = fullscreenHandler;
        fullscreenHandler.setUseFullscreenLayoutFlags(fullscreenController.enabled);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final ExoPlayerSettings getExoPlayerSettings() {
        // Returns the same settings object given to the constructor.
        return this.exoPlayerSettings;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final IBaseViewModel getViewModelForUiGroup(UiGroup uiGroup) {
        PlayerUiManager playerUiManager = this.viewModelManager;
        // Returns null for groups without a view model rather than throwing.
        if (playerUiManager.groupViews.containsKey(uiGroup)) {
            return (ControlsAwareViewModel) playerUiManager.groupViews.get(uiGroup);
        }
        return null;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void skipAd() {
        // Skipping is handled entirely by the web player; no native state changes here.
        this.adsController.jsExecutor.execute("playerInstance.skipAd();", true, true);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void skipAdBreak() {
        // The ad client comes from the stored config; a config without an advertising section is
        // treated as having no client.
        AdClient adClient = this.playerStateHandler.playerConfig.getAdvertisingConfig() != null ? this.playerStateHandler.playerConfig.getAdvertisingConfig().getAdClient() : null;
        AdsController adsController = this.adsController;
        // With no ad client the call only logs an error.
        if (adClient == null) {
            Log.e("skipAdBreak", "AdClient was null or unspecified");
            return;
        }
        switch (adClient) {
            // IMA breaks are discarded through the native IMA plugin's JavaScript object, VAST
            // breaks through the player instance; these are the only two clients that do anything.
            case IMA:
                adsController.jsExecutor.execute("ImaNativePlugin.discardAdBreak();", true, true);
                return;
            case VAST:
                adsController.jsExecutor.execute("playerInstance.skipAdBreak();", true, true);
                return;
            // IMA DAI and any other client only log and return without skipping.
            case IMA_DAI:
                Log.w("skipAdBreak", "IMA DAI ad client is not supported");
                return;
            default:
                Log.e("skipAdBreak", "AdClient was null or unspecified");
                return;
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void openAdClickthrough() {
        // The clickthrough is opened entirely by the clickthrough controller.
        this.adClickthroughController.openClickthrough();
    }

    @Override // com.jwplayer.lifecycle.OnResumeListener
    public final void onResume() {
        // Both viewability dispatchers are re-added on each resume; whether repeated adds
        // duplicate them depends on the handler's collection.
        this.nativeVisibilityHandler.visibilityListeners.add(this.viewabilityEventDispatcher);
        this.nativeVisibilityHandler.visibilityListeners.add(this.externalViewabilityEventDispatcher);
        // Lifecycle listeners are notified after viewability tracking is restored.
        Iterator<PlayerLifecycleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            PlayerLifecycleListener listener = it.next();
            listener.onResume();
        }
    }

    @Override // com.jwplayer.lifecycle.OnPauseListener
    public final void onPause() {
        // In picture-in-picture mode the host activity is paused but the video is still shown, so
        // lifecycle listeners are not told to pause.
        if (!this.pipHandler.isInPipMode()) {
            Iterator<PlayerLifecycleListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                PlayerLifecycleListener listener = it.next();
                listener.onPause();
            }
        }
    }

    @Override // com.jwplayer.lifecycle.OnDestroyListener
    public final void onDestroy() {
        // The flag is set first so a setup call arriving during or after teardown is ignored.
        this.released = true;
        // Detaches the activity from picture-in-picture; this is posted to the UI thread and runs
        // later.
        deregisterActivityForPip();
        // Both viewability dispatchers are removed, reversing onResume.
        this.nativeVisibilityHandler.visibilityListeners.remove(this.viewabilityEventDispatcher);
        this.nativeVisibilityHandler.visibilityListeners.remove(this.externalViewabilityEventDispatcher);
        ControlsManager controlsInitializer = this.controlsInitializer;
        PlayerUiManager playerUiManager = controlsInitializer.viewModelManager;
        // Each group view model is released and the map cleared, so getViewModelForUiGroup returns
        // null afterwards.
        Iterator it = playerUiManager.groupViews.values().iterator();
        while (it.hasNext()) {
            ((ControlsAwareViewModel) it.next()).release();
        }
        playerUiManager.groupViews.clear();
        ProviderAnalyticsBinder analyticsController = this.analyticsControllerRef;
        // Clears the listener from the active provider before dropping references, so the provider
        // does not keep calling it.
        if (analyticsController.activeProvider != null) {
            analyticsController.activeProvider.getPlayerState().setAnalyticsListener((AnalyticsListener) null);
        }
        // Unregisters from the provider tracker before nulling it; after this,
        // setAnalyticsListener would fail on the null tracker.
        analyticsController.providerTracker.removeListener(analyticsController);
        analyticsController.providerTracker = null;
        analyticsController.activeProvider = null;
        analyticsController.analyticsListener = null;
    }

    private void initListeners() {
        // Called once from the constructor, before setup, to announce that setup has begun.
        Iterator<PlayerLifecycleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            PlayerLifecycleListener listener = it.next();
            listener.onSetupStart();
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setPlaylistItemCallbackListener(VideoPlayerEvents.PlaylistItemCallbackListener playlistItemCallbackListener) {
        PlaylistItemCallbackController playlistItemCallbackController = this.playlistItemCallbackController;
        // A null listener clears the callback and turns the feature off in the player.
        if (playlistItemCallbackListener == null) {
            playlistItemCallbackController.playlistItemCallbackListener = null;
            playlistItemCallbackController.player.disablePlaylistItemCallback();
            return;
        }
        // The listener is stored before the player enables the callback, so it is in place when
        // the first callback arrives.
        playlistItemCallbackController.playlistItemCallbackListener = playlistItemCallbackListener;
        playlistItemCallbackController.player.enablePlaylistItemCallback();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void removePlaylistItemCallbackListener() {
        PlaylistItemCallbackController playlistItemCallbackController = this.playlistItemCallbackController;
        // Same as passing null to setPlaylistItemCallbackListener.
        playlistItemCallbackController.playlistItemCallbackListener = null;
        playlistItemCallbackController.player.disablePlaylistItemCallback();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean addListener(EventType eventType, EventListener listener) {
        // Each public EventType maps to one dispatcher and its internal event type; the return
        // value is the dispatcher's result, or the set's add result for the metadata cases.
        switch (eventType) {
            case READY:
                return this.externalGeneralEventDispatcher.addListener(SetupEventType.READY, listener);
            case SETUP_ERROR:
                return this.externalGeneralEventDispatcher.addListener(SetupEventType.SETUP_ERROR, listener);
            case FIRST_FRAME:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.FIRST_FRAME, listener);
            case PLAY:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.PLAY, listener);
            case PLAYBACK_RATE_CHANGED:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, listener);
            case PAUSE:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.PAUSE, listener);
            case BUFFER:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.BUFFER, listener);
            case IDLE:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.IDLE, listener);
            case COMPLETE:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.COMPLETE, listener);
            case WARNING:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.WARNING, listener);
            case ERROR:
                return this.externalPlaybackDispatcher.addListener(PlaybackEventType.ERROR, listener);
            case SEEK:
                return this.externalSeekEventDispatcher.addListener(SeekEventType.SEEK, listener);
            case SEEKED:
                return this.externalSeekEventDispatcher.addListener(SeekEventType.SEEKED, listener);
            case TIME:
                return this.externalSeekEventDispatcher.addListener(SeekEventType.TIME, listener);
            case VIEWABLE:
                return this.externalViewabilityEventDispatcher.addListener(ViewableEventType.VIEWABLE, listener);
            case PLAYLIST:
                return this.externalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, listener);
            case PLAYLIST_COMPLETE:
                return this.externalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, listener);
            case PLAYLIST_ITEM:
                return this.externalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, listener);
            case RELATED_OPEN:
                return this.externalRelatedEventDispatcher.addListener(RelatedEventType.OPEN, listener);
            case RELATED_CLOSE:
                return this.externalRelatedEventDispatcher.addListener(RelatedEventType.CLOSE, listener);
            case RELATED_PLAY:
                return this.externalRelatedEventDispatcher.addListener(RelatedEventType.PLAY, listener);
            case AUDIO_TRACKS:
                return this.externalAudioEventDispatcher.addListener(AudioEventType.AUDIO_TRACKS, listener);
            case AUDIO_TRACK_CHANGED:
                return this.externalAudioEventDispatcher.addListener(AudioEventType.AUDIO_TRACK_CHANGED, listener);
            case META:
                return this.externalMetadataEventDispatcher.addListener(MetaEventType.META, listener);
            case METADATA_CUE_PARSED:
                return this.externalMetadataEventDispatcher.addListener(MetaEventType.METADATA_CUE_PARSED, listener);
            case LEVELS_CHANGED:
                return this.externalQualityEventDispatcher.addListener(LevelsEventType.LEVELS_CHANGED, listener);
            case LEVELS:
                return this.externalQualityEventDispatcher.addListener(LevelsEventType.LEVELS, listener);
            case VISUAL_QUALITY:
                return this.externalQualityEventDispatcher.addListener(LevelsEventType.VISUAL_QUALITY, listener);
            case CAPTIONS_LIST:
                return this.externalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, listener);
            case CAPTION_TEXT:
                return this.externalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTION_TEXT, listener);
            case CAPTIONS_CHANGED:
                return this.externalCaptionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, listener);
            case PIP_OPEN:
                return this.externalPipEventDispatcher.addListener(PipEventType.OPEN, listener);
            case PIP_CLOSE:
                return this.externalPipEventDispatcher.addListener(PipEventType.CLOSE, listener);
            case FULLSCREEN:
                return this.externalResizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, listener);
            case CAST:
                return this.externalCastingEventDispatcher.addListener(CastEventType.CAST, listener);
            case AD_LOADED:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_LOADED, listener);
            case AD_LOADED_XML:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_LOADED_XML, listener);
            case AD_SCHEDULE:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_SCHEDULE, listener);
            case AD_BREAK_START:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, listener);
            case AD_BREAK_END:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, listener);
            case AD_REQUEST:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_REQUEST, listener);
            case AD_CLICK:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_CLICK, listener);
            case AD_META:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_META, listener);
            case AD_ERROR:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_ERROR, listener);
            case AD_WARNING:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_WARNING, listener);
            case AD_SKIPPED:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_SKIPPED, listener);
            case AD_BREAK_IGNORED:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_BREAK_IGNORED, listener);
            case AD_STARTED:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_STARTED, listener);
            case AD_COMPLETE:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_COMPLETE, listener);
            case AD_PLAY:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_PLAY, listener);
            case AD_PAUSE:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_PAUSE, listener);
            case AD_TIME:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_TIME, listener);
            case BEFORE_PLAY:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.BEFORE_PLAY, listener);
            case BEFORE_COMPLETE:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.BEFORE_COMPLETE, listener);
            case AD_IMPRESSION:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_IMPRESSION, listener);
            case AD_COMPANIONS:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_COMPANIONS, listener);
            case AD_VIEWABLE_IMPRESSION:
                return this.externalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_VIEWABLE_IMPRESSION, listener);
            case IN_PLAYLIST_TIMED_METADATA:
                TimedMetadataListenerRegistry timedMetadataManager = this.inPlaylistTimedMetadataListenerManager;
                // The three metadata types use plain listener sets instead of dispatchers, so the
                // listener must implement the matching interface or the cast throws
                // ClassCastException.
                return timedMetadataManager.inPlaylistTimedMetadataListeners.add((VideoPlayerEvents.OnInPlaylistTimedMetadataListener) listener);
            case EVENT_MESSAGE_METADATA:
                EventMessageNotifier eventMessageController = this.eventMessageMetadataController;
                return eventMessageController.eventMessageListeners.add((VideoPlayerEvents.OnEventMessageMetadataListener) listener);
            case EXTERNAL_METADATA:
                ExternalMetadataController externalMetadataController = this.externalMetadataController;
                return externalMetadataController.metadataListeners.add((VideoPlayerEvents.OnExternalMetadataListener) listener);
            case MUTE:
                return this.externalVolumeEventDispatcher.addListener(VolumeEventType.MUTE, listener);
            case VOLUME:
                return this.externalVolumeEventDispatcher.addListener(VolumeEventType.VOLUME, listener);
            case BUFFER_CHANGE:
                return this.externalBufferEventDispatcher.addListener(BufferEventType.BUFFER_CHANGE, listener);
            case CONTROLS:
                return this.externalControlsEventDispatcher.addListener(ControlsEventType.CONTROLS, listener);
            case CONTROLBAR_VISIBILITY:
                return this.externalControlsEventDispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, listener);
            case DISPLAY_CLICK:
                return this.externalControlsEventDispatcher.addListener(ControlsEventType.DISPLAY_CLICK, listener);
            // Types with no mapping are rejected with false rather than an exception.
            default:
                return false;
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean addListeners(EventListener listener, EventType... eventTypes) {
        // Each type is tried even after a failure, because addListener is called before the &&
        // check; for PLAY then an unmapped type the result is true, then false.
        boolean result = true;
        for (EventType type : eventTypes) {
            result = addListener(type, listener) && result;
        }
        return result;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean removeListener(EventType eventType, EventListener listener) {
        // Mirrors addListener, with the same mapping from public to internal event types.
        switch (eventType) {
            case READY:
                return this.externalGeneralEventDispatcher.removeListener(SetupEventType.READY, listener);
            case SETUP_ERROR:
                return this.externalGeneralEventDispatcher.removeListener(SetupEventType.SETUP_ERROR, listener);
            case FIRST_FRAME:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.FIRST_FRAME, listener);
            case PLAY:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.PLAY, listener);
            case PLAYBACK_RATE_CHANGED:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, listener);
            case PAUSE:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.PAUSE, listener);
            case BUFFER:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.BUFFER, listener);
            case IDLE:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.IDLE, listener);
            case COMPLETE:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.COMPLETE, listener);
            case WARNING:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.WARNING, listener);
            case ERROR:
                return this.externalPlaybackDispatcher.removeListener(PlaybackEventType.ERROR, listener);
            case SEEK:
                return this.externalSeekEventDispatcher.removeListener(SeekEventType.SEEK, listener);
            case SEEKED:
                return this.externalSeekEventDispatcher.removeListener(SeekEventType.SEEKED, listener);
            case TIME:
                return this.externalSeekEventDispatcher.removeListener(SeekEventType.TIME, listener);
            case VIEWABLE:
                return this.externalViewabilityEventDispatcher.removeListener(ViewableEventType.VIEWABLE, listener);
            case PLAYLIST:
                return this.externalPlaylistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, listener);
            case PLAYLIST_COMPLETE:
                return this.externalPlaylistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, listener);
            case PLAYLIST_ITEM:
                return this.externalPlaylistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, listener);
            case RELATED_OPEN:
                return this.externalRelatedEventDispatcher.removeListener(RelatedEventType.OPEN, listener);
            case RELATED_CLOSE:
                return this.externalRelatedEventDispatcher.removeListener(RelatedEventType.CLOSE, listener);
            case RELATED_PLAY:
                return this.externalRelatedEventDispatcher.removeListener(RelatedEventType.PLAY, listener);
            case AUDIO_TRACKS:
                return this.externalAudioEventDispatcher.removeListener(AudioEventType.AUDIO_TRACKS, listener);
            case AUDIO_TRACK_CHANGED:
                return this.externalAudioEventDispatcher.removeListener(AudioEventType.AUDIO_TRACK_CHANGED, listener);
            case META:
                return this.externalMetadataEventDispatcher.removeListener(MetaEventType.META, listener);
            case METADATA_CUE_PARSED:
                return this.externalMetadataEventDispatcher.removeListener(MetaEventType.METADATA_CUE_PARSED, listener);
            case LEVELS_CHANGED:
                return this.externalQualityEventDispatcher.removeListener(LevelsEventType.LEVELS_CHANGED, listener);
            case LEVELS:
                return this.externalQualityEventDispatcher.removeListener(LevelsEventType.LEVELS, listener);
            case VISUAL_QUALITY:
                return this.externalQualityEventDispatcher.removeListener(LevelsEventType.VISUAL_QUALITY, listener);
            case CAPTIONS_LIST:
                return this.externalCaptionsEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_LIST, listener);
            case CAPTION_TEXT:
                return this.externalCaptionsEventDispatcher.removeListener(CaptionsEventType.CAPTION_TEXT, listener);
            case CAPTIONS_CHANGED:
                return this.externalCaptionsEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_CHANGED, listener);
            case PIP_OPEN:
                return this.externalPipEventDispatcher.removeListener(PipEventType.OPEN, listener);
            case PIP_CLOSE:
                return this.externalPipEventDispatcher.removeListener(PipEventType.CLOSE, listener);
            case FULLSCREEN:
                return this.externalResizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, listener);
            case CAST:
                return this.externalCastingEventDispatcher.removeListener(CastEventType.CAST, listener);
            case AD_LOADED:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_LOADED, listener);
            case AD_LOADED_XML:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_LOADED_XML, listener);
            case AD_SCHEDULE:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_SCHEDULE, listener);
            case AD_BREAK_START:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, listener);
            case AD_BREAK_END:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, listener);
            case AD_REQUEST:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_REQUEST, listener);
            case AD_CLICK:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_CLICK, listener);
            case AD_META:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_META, listener);
            case AD_ERROR:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_ERROR, listener);
            case AD_WARNING:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_WARNING, listener);
            case AD_BREAK_IGNORED:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_BREAK_IGNORED, listener);
            case AD_SKIPPED:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_SKIPPED, listener);
            case AD_STARTED:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_STARTED, listener);
            case AD_COMPLETE:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_COMPLETE, listener);
            case AD_PLAY:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_PLAY, listener);
            case AD_PAUSE:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_PAUSE, listener);
            case AD_TIME:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_TIME, listener);
            case BEFORE_PLAY:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.BEFORE_PLAY, listener);
            case BEFORE_COMPLETE:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.BEFORE_COMPLETE, listener);
            case AD_IMPRESSION:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_IMPRESSION, listener);
            case AD_COMPANIONS:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_COMPANIONS, listener);
            case AD_VIEWABLE_IMPRESSION:
                return this.externalAdvertisingDispatcher.removeListener(AdvertisingEventType.AD_VIEWABLE_IMPRESSION, listener);
            case IN_PLAYLIST_TIMED_METADATA:
                TimedMetadataListenerRegistry timedMetadataManager = this.inPlaylistTimedMetadataListenerManager;
                // Removal from the metadata sets needs no cast, since the set's remove accepts any
                // object.
                return timedMetadataManager.inPlaylistTimedMetadataListeners.remove(listener);
            case EVENT_MESSAGE_METADATA:
                EventMessageNotifier eventMessageController = this.eventMessageMetadataController;
                return eventMessageController.eventMessageListeners.remove(listener);
            case EXTERNAL_METADATA:
                ExternalMetadataController externalMetadataController = this.externalMetadataController;
                return externalMetadataController.metadataListeners.remove(listener);
            case MUTE:
                return this.externalVolumeEventDispatcher.removeListener(VolumeEventType.MUTE, listener);
            case VOLUME:
                return this.externalVolumeEventDispatcher.removeListener(VolumeEventType.VOLUME, listener);
            case BUFFER_CHANGE:
                return this.externalBufferEventDispatcher.removeListener(BufferEventType.BUFFER_CHANGE, listener);
            case CONTROLS:
                return this.externalControlsEventDispatcher.removeListener(ControlsEventType.CONTROLS, listener);
            case CONTROLBAR_VISIBILITY:
                return this.externalControlsEventDispatcher.removeListener(ControlsEventType.CONTROLBAR_VISIBILITY, listener);
            case DISPLAY_CLICK:
                return this.externalControlsEventDispatcher.removeListener(ControlsEventType.DISPLAY_CLICK, listener);
            default:
                return false;
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void removeAllListeners(EventListener listener) {
        // Tries every EventType and ignores the results, so types the listener never joined are
        // harmless.
        for (EventType type : EventType.values()) {
            removeListener(type, listener);
        }
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean registerActivityForPip(Activity activity, ActionBar actionBar) {
        // Attachment is posted to the UI thread, so true is returned before the activity is
        // actually attached.
        this.uiHandler.post(() -> this.pipHandler.attachActivity(activity, actionBar));
        return true;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean deregisterActivityForPip() {
        // Attaching null for both clears the activity; like registration, it runs later on the UI
        // thread and returns true right away.
        this.uiHandler.post(() -> this.pipHandler.attachActivity((Activity) null, (ActionBar) null));
        return true;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean enterPictureInPictureMode() {
        // The result comes from the picture-in-picture controller.
        return this.pipHandler.enterPip();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean exitPictureInPictureMode() {
        return this.pipHandler.exitPip();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean isInPictureInPictureMode() {
        return this.pipHandler.isInPipMode();
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Only the new mode is forwarded; the configuration is not used here.
        this.pipHandler.onPipModeChanged(isInPictureInPictureMode);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setPipOnBackground(boolean enable) {
        // The setting is stored by the picture-in-picture controller, not locally.
        this.pipHandler.setPipOnBackground(enable);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setPipAspectRatio(Rational rational) {
        this.pipHandler.setAspectRatio(rational);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final void setPipSourceRectHint(Rect rect) {
        this.pipHandler.setSourceRectHint(rect);
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final boolean removeListeners(EventListener listener, EventType... eventTypes) {
        // Same pattern as addListeners: every type is attempted and the result is true only if all
        // removals succeed.
        boolean result = true;
        for (EventType type : eventTypes) {
            result = removeListener(type, listener) && result;
        }
        return result;
    }

    @Override // com.jwplayer.pub.api.JWPlayer
    public final String getVersionCode() {
        // Joins a fixed version prefix with BuildInfo.version, separated by a plus sign.
        return "4.17.0+" + BuildInfo.version;
    }
}
