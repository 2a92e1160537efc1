/*
 * Builds and holds the view models behind the player's UI, one per UiGroup, and drives their
 * visibility and configuration. The constructor stores the controllers and event dispatchers it is
 * given, then fills groupViews through createViews. That happens at once when on the main looper,
 * or later through the handler otherwise. View models that need one another get either the
 * instance itself, when it already exists, or a small listener that looks the target up in
 * groupViews on each call, so creation order only matters for direct references. configure
 * attaches a PlayerConfig to the eligible view models, and refreshLayerVisibility shows the
 * obstruction-aware layers and starts the auto-hide timer while playing.
 */
package com.jwplayer.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.controllers.AdClickthroughController;
import com.jwplayer.controllers.AdsController;
import com.jwplayer.controllers.AudioTrackController;
import com.jwplayer.controllers.CaptionController;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.controllers.VideoQualityController;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.thumbnails.ThumbnailImageManager;
import com.jwplayer.ui.controls.AdsControlView;
import com.jwplayer.ui.controls.AudioTracksMenu;
import com.jwplayer.ui.controls.CaptionsMenu;
import com.jwplayer.ui.controls.CastingMenu;
import com.jwplayer.ui.controls.ChapterListViewModel;
import com.jwplayer.ui.controls.ControlBarView;
import com.jwplayer.ui.controls.ControlsAwareViewModel;
import com.jwplayer.ui.controls.ControlsContainerViewModel;
import com.jwplayer.ui.controls.ObstructionAwareComponent;
import com.jwplayer.ui.controls.ErrorViewModelImpl;
import com.jwplayer.ui.controls.LogoViewModelImpl;
import com.jwplayer.ui.controls.NextUpView;
import com.jwplayer.ui.controls.OverlayView;
import com.jwplayer.ui.controls.PlaybackControlsViewModel;
import com.jwplayer.ui.controls.PlaybackRatesMenuViewModel;
import com.jwplayer.ui.controls.PlaylistOverlayViewModel;
import com.jwplayer.ui.controls.QualityLevelMenu;
import com.jwplayer.ui.controls.SettingsMenuViewModelImpl;
import com.jwplayer.ui.controls.SideSeekView;
import com.jwplayer.ui.state.ConnectionState;
import com.jwplayer.ui.state.UiStateTracker;
import com.jwplayer.ui.util.UiGroups;
import com.jwplayer.ui.util.UiHelpers;
import com.jwplayer.ui.util.captions.CaptionCueTracker;
import com.longtailvideo.jwplayer.core.CastPlayWhenReadyHelper;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.event.parse.EventBundles.EventDispatchers;
import com.longtailvideo.jwplayer.state.trigger.ControlsTrigger;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.util.PlayerHelper;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Provides view models for the player UI components.
 */
public final class PlayerUiManager {

    /**
     * Maps each UiGroup to the single view model that serves it; another put for the same key
     * replaces the earlier entry. Filled only by createViews and read by the listeners built
     * there, by applyConfig and by refreshLayerVisibility, so every lookup returns null until
     * createViews has run.
     */
    public HashMap<UiGroup, ControlsAwareViewModel> groupViews = new HashMap<>();

    private final LocalizedStrings localizedStrings;
    private UiStateTracker uiStateTracker;
    private EventDispatchers externalDispatchers;
    private EventDispatchers internalDispatchers;
    private WebPlayerController wrapper;
    private final PlaybackController playbackController;
    private PlaylistController playlistController;
    private SessionManager sessionManager;

    /*
     * Handler used to run the UI work when called from another thread.
     */
    Handler handler = null;

    /**
     * Shared by most view models as their hide timer; configure clears its suspended and locked
     * flags and refreshLayerVisibility schedules its auto-hide.
     */
    private ControlsHidingHandler controlsHidingHandler = null;
    /**
     * Holds the caller's list object; createViews appends the control bar view model to it, so the
     * caller sees that entry in its own list.
     */
    private List<JWPlayer.PlayerInitializationListener> jwInitListeners = null;
    private SeekRangeEventDispatcher internalOnlyDispatcher;
    private CaptionCueTracker chaptersManager;
    private final VideoQualityController videoQualityController;
    private final AudioTrackController audioTrackController;
    private final CaptionController captionController;

    public final ControlsTrigger controlsWebTrigger;
    private final RelatedPlugin relatedPlugin;

    private ThumbnailImageManager thumbnailManager;
    private MediaRouter mediaRouter;
    private AdsController adController;
    private AdClickthroughController adClickthroughController;
    private final CastPlayWhenReadyHelper castPlayWhenReadyHelper;

    /**
     * Casting actions handed to the center playback controls. The implementation in createViews
     * resolves the CASTING_MENU entry of groupViews on every call, so it works even though that
     * menu is created later. When no menu is registered it falls back to a fresh LiveData holding
     * false, DISCONNECTED or an empty string.
     */
    public interface CastingListener {
        void showCastingMenu();

        LiveData<Boolean> isCastIconVisible();

        LiveData<ConnectionState> getCastingState();

        LiveData<String> getCurrentlyCastingDeviceName();

        void disconnect();
    }

    /**
     * Chapter queries handed to the control bar. createViews implements them by forwarding to the
     * CHAPTERS entry, with empty or false fallbacks while that entry is absent.
     */
    public interface ChaptersListener {
        LiveData<String> getCurrentChapterTitle();

        LiveData<Boolean> isChapterTitleVisible();

        void showChapterMenu();

        LiveData<List<VttCue>> getChapterList();
    }

    /**
     * Settings actions handed to the control bar. The visibility-changing calls are posted through
     * the handler, while isSettingsVisible reads the menu's current LiveData value directly.
     */
    public interface SettingsMenuListener {
        void setSettingsVisibility(boolean visible);

        void openCaptionsSubmenu();

        void openPlaybackSubmenu();

        boolean isSettingsVisible();
    }

    /**
     * Returns the playlist overlay's new visibility, or false when there was nothing to toggle.
     */
    public interface PlaylistToggler {
        boolean togglePlaylistVisibility();
    }


    /**
     * Stores every collaborator before building the view models, because createViews reads these
     * fields. handler must be non-null whenever this runs off the main looper, since createViews
     * is then posted through it.
     */
    public PlayerUiManager(LocalizedStrings localizedStrings,
                           UiStateTracker uiStateTracker,
                           EventDispatchers internalEventDispatchers,
                           EventDispatchers externalEventDispatchers,
                           WebPlayerController wrapper,
                           PlaybackController playbackController,
                           Handler handler,
                           ControlsHidingHandler controlsHidingHandler,
                           ArrayList<JWPlayer.PlayerInitializationListener> jwInitListeners,
                           ThumbnailImageManager thumbnailManager,
                           MediaRouter mediaRouter,
                           SessionManager sessionManager,
                           SeekRangeEventDispatcher internalOnlyEventDispatcher,
                           CaptionCueTracker chaptersManager,
                           PlaylistController playlistController,
                           VideoQualityController videoQualityController,
                           AudioTrackController audioTrackController,
                           ControlsTrigger controlsWebTrigger,
                           CaptionController captionController,
                           RelatedPlugin relatedPlugin,
                           AdsController adController,
                           AdClickthroughController adClickthroughController,
                           CastPlayWhenReadyHelper castPlayWhenReadyHelper) {

        this.localizedStrings = localizedStrings;
        this.uiStateTracker = uiStateTracker;

        this.internalDispatchers = internalEventDispatchers;
        this.externalDispatchers = externalEventDispatchers;

        this.wrapper = wrapper;
        this.playbackController = playbackController;
        this.playlistController = playlistController;

        this.handler = handler;
        this.controlsHidingHandler = controlsHidingHandler;

        this.jwInitListeners = jwInitListeners;
        this.sessionManager = sessionManager;

        this.internalOnlyDispatcher = internalOnlyEventDispatcher;
        this.chaptersManager = chaptersManager;

        this.videoQualityController = videoQualityController;
        this.audioTrackController = audioTrackController;
        this.controlsWebTrigger = controlsWebTrigger;
        this.captionController = captionController;
        this.relatedPlugin = relatedPlugin;
        this.thumbnailManager = thumbnailManager;

        this.mediaRouter = mediaRouter;

        this.adController = adController;
        this.adClickthroughController = adClickthroughController;

        this.castPlayWhenReadyHelper = castPlayWhenReadyHelper;

        // On the main looper the view models exist by the time the constructor returns. On any
        // other thread createViews runs only when the posted task is processed, and groupViews
        // stays empty until then.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            createViews();
        } else {
            handler.post(this::createViews);
        }
    }

    /**
     * Creates each view model, registers it under its UiGroup and wires the cross-references. A
     * view model that receives another instance directly must be built after it. For example, the
     * four settings submenus come before SettingsMenuViewModelImpl, and the control bar and center
     * controls come before the playlist overlay and casting menu. Listeners that look entries up
     * at call time have no such constraint.
     */
    private void createViews() {
        // One UiHelpers instance, passed here only to the control bar.
        final UiHelpers uiHelpers = new UiHelpers();

        // Built first because both the center playback controls and the control bar take this
        // container directly.
        ControlsContainerViewModel controlsContainerViewModel =
                new ControlsContainerViewModel(internalDispatchers.controls,
                        controlsWebTrigger,
                        internalDispatchers.playlist,
                        internalDispatchers.advertising,
                        internalDispatchers.playback);
        groupViews.put(UiGroup.PLAYER_CONTROLS_CONTAINER, controlsContainerViewModel);

        NextUpView nextUpView = new NextUpView(internalDispatchers.controls,
                internalDispatchers.playlist,
                internalDispatchers.seek,
                internalDispatchers.viewability,
                internalDispatchers.advertising,
                wrapper,
                playlistController,
                relatedPlugin,
                playbackController,
                internalDispatchers.playback);
        groupViews.put(UiGroup.NEXT_UP, nextUpView);

        SideSeekView sideSeekView = new SideSeekView(
                playbackController,
                controlsHidingHandler,
                internalDispatchers.controls);
        groupViews.put(UiGroup.SIDE_SEEK, sideSeekView);

        LogoViewModelImpl logoViewModel = new LogoViewModelImpl(uiStateTracker, controlsHidingHandler, controlsHidingHandler,
                                        internalDispatchers.controls, internalDispatchers.advertising, wrapper.playerStateHandler);
        groupViews.put(UiGroup.LOGO_VIEW, logoViewModel);

        groupViews.put(UiGroup.ERROR, new ErrorViewModelImpl(internalDispatchers.general,
                internalDispatchers.controls,
                internalDispatchers.playback,
                internalDispatchers.playlist));

        groupViews.put(UiGroup.OVERLAY, new OverlayView(wrapper,
                internalDispatchers.playback,
                internalDispatchers.playlist,
                internalDispatchers.general,
                internalDispatchers.controls,
                internalDispatchers.advertising,
                internalDispatchers.resize,
                internalDispatchers.casting));

        final CastingListener castingListener = new CastingListener() {
            @Override
            public void showCastingMenu() {
                // The lookup runs on the calling thread when showCastingMenu is called; only the
                // visibility change is posted. It therefore takes effect on a later pass of the
                // handler's looper, even when the caller already runs on that looper.
                ControlsAwareViewModel castingMenu = groupViews.get(UiGroup.CASTING_MENU);
                handler.post(() -> {
                    if (castingMenu != null) {
                        castingMenu.setUiLayerVisibility(true);
                    }
                });
            }

            @Override
            public LiveData<Boolean> isCastIconVisible() {
                CastingMenu castingmenu = (CastingMenu) groupViews.get(UiGroup.CASTING_MENU);
                if (castingmenu != null) {
                    return castingmenu.isCastIconVisible();
                } else {
                    // A new LiveData on each call, as with the other fallbacks here. An observer
                    // of it never sees later casting changes, even after a menu is registered.
                    return new MutableLiveData<>(false);
                }
            }

            @Override
            public LiveData<ConnectionState> getCastingState() {
                CastingMenu castingmenu = (CastingMenu) groupViews.get(UiGroup.CASTING_MENU);
                if (castingmenu != null) {
                    return castingmenu.getCastingState();
                } else {
                    return new MutableLiveData<>(ConnectionState.DISCONNECTED);
                }
            }

            @Override
            public LiveData<String> getCurrentlyCastingDeviceName() {
                CastingMenu castingmenu = (CastingMenu) groupViews.get(UiGroup.CASTING_MENU);
                if (castingmenu != null) {
                    return castingmenu.getCurrentlyCastingDeviceName();
                } else {
                    return new MutableLiveData<>("");
                }
            }

            @Override
            public void disconnect() {
                CastingMenu disconnectableCastingMenu = (CastingMenu) groupViews.get(UiGroup.CASTING_MENU);
                if (disconnectableCastingMenu != null) {
                    disconnectableCastingMenu.disconnect();
                }
            }
        };

        // Receives castingListener rather than the casting menu, because the menu is not built
        // until near the end of this method.
        PlaybackControlsViewModel playbackControls = new PlaybackControlsViewModel(uiStateTracker,
                wrapper,
                playbackController,
                playlistController,
                internalDispatchers.general,
                internalDispatchers.controls,
                internalDispatchers.playback,
                internalDispatchers.playlist,
                internalDispatchers.seek,
                internalDispatchers.advertising,
                internalDispatchers.resize,
                internalDispatchers.casting,
                controlsHidingHandler,
                controlsHidingHandler,
                controlsContainerViewModel,
                wrapper.playerStateHandler,
                castingListener);
        groupViews.put(UiGroup.CENTER_CONTROLS, playbackControls);

        ArrayList<VisibilityListener> obstructionListeners = new ArrayList<>();
        obstructionListeners.add(nextUpView);

        // The captions, quality and audio submenus and the playback-rate menu are built here so
        // SettingsMenuViewModelImpl can take them as its submenus. Each is also registered under
        // its own group.
        CaptionsMenu captionsListener = new CaptionsMenu(internalDispatchers.captions,
                internalDispatchers.playlist,
                internalDispatchers.controls,
                controlsHidingHandler,
                captionController);

        groupViews.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, captionsListener);

        QualityLevelMenu qualityLevelsListener =
                new QualityLevelMenu(localizedStrings,
                        internalDispatchers.quality,
                        internalDispatchers.playlist,
                        internalDispatchers.controls,
                        controlsHidingHandler,
                        videoQualityController);
        groupViews.put(UiGroup.SETTINGS_QUALITY_SUBMENU, qualityLevelsListener);

        AudioTracksMenu audioSubmenu = new AudioTracksMenu(internalDispatchers.audio,
                internalDispatchers.playlist,
                internalDispatchers.controls,
                controlsHidingHandler,
                audioTrackController);
        groupViews.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, audioSubmenu);

        PlaybackRatesMenuViewModel playbackMenuViewModel = new PlaybackRatesMenuViewModel(
                wrapper,
                playbackController,
                internalDispatchers.playback,
                internalDispatchers.playlist,
                internalDispatchers.seek,
                internalDispatchers.controls,
                controlsHidingHandler);
        groupViews.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, playbackMenuViewModel);

        // The center playback controls are given to the settings menu as its visibility listeners,
        // so they must already exist.
        ArrayList<VisibilityListener> settingsMenuObstructionListeners = new ArrayList<>();
        settingsMenuObstructionListeners.add(playbackControls);

        SettingsMenuViewModelImpl settingsMenu = new SettingsMenuViewModelImpl(
                internalDispatchers.controls,
                internalDispatchers.playlist,
                internalDispatchers.resize,
                qualityLevelsListener,
                captionsListener,
                audioSubmenu,
                playbackMenuViewModel,
                handler,
                playbackController,
                wrapper.playerStateHandler,
                settingsMenuObstructionListeners,
                controlsHidingHandler );

        groupViews.put(UiGroup.SETTINGS_MENU, settingsMenu);

        // Each action reads the SETTINGS_MENU entry on the calling thread and posts the visibility
        // change through the handler.
        final SettingsMenuListener settingsMenuListener = new SettingsMenuListener() {
            @Override
            public void setSettingsVisibility(boolean visible) {
                ControlsAwareViewModel settings = groupViews.get(UiGroup.SETTINGS_MENU);
                handler.post(() -> {
                    if (settings != null) {
                        settings.setUiLayerVisibility(visible);
                    }
                });
            }

            @Override
            public void openCaptionsSubmenu() {
                ControlsAwareViewModel settings = groupViews.get(UiGroup.SETTINGS_MENU);
                // Both steps run in one posted task, visibility first and then the submenu
                // selection. The cast holds because SETTINGS_MENU is only ever registered with the
                // SettingsMenuViewModelImpl built above.
                handler.post(() -> {
                    if (settings != null) {
                        settings.setUiLayerVisibility(true);
                        ((SettingsMenuViewModelImpl) settings).setSelectedSubmenu(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
                    }
                });
            }

            @Override
            public void openPlaybackSubmenu() {
                ControlsAwareViewModel settings = groupViews.get(UiGroup.SETTINGS_MENU);
                handler.post(() -> {
                    if (settings != null) {
                        settings.setUiLayerVisibility(true);
                        ((SettingsMenuViewModelImpl) settings).setSelectedSubmenu(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
                    }
                });
            }

            @Override
            public boolean isSettingsVisible() {
                ControlsAwareViewModel settings = groupViews.get(UiGroup.SETTINGS_MENU);
                if (settings != null) {
                    // Read synchronously; an unset LiveData and a missing menu both count as not
                    // visible.
                    Boolean value = settings.isUiLayerVisible().getValue();
                    if (value != null) {
                        return value;
                    }
                }
                return false;
            }
        };

        // Unlike the settings listener, this runs entirely on the calling thread. Example: with
        // the overlay visible (true), visible becomes false, the layer is hidden, hideOverlay gets
        // the interaction reason and false is returned. Had it been false, the overlay would be
        // shown and true returned.
        PlaylistToggler playlistTogglerListener = () -> {
            boolean visible = false;
            PlaylistOverlayViewModel playlistOverlay = (PlaylistOverlayViewModel) groupViews.get(UiGroup.PLAYLIST);
            if (playlistOverlay != null) {
                Boolean prevValue = playlistOverlay.isUiLayerVisible().getValue();
                // We handle the case for Ui visibility not being set from the clients yet
                if (prevValue != null) {
                    visible = !prevValue;
                    playlistOverlay.setUiLayerVisibility(visible);
                    if (visible) {
                        playlistOverlay.showOverlay("interaction", "interaction");
                    } else {
                        playlistOverlay.hideOverlay("interaction");
                    }
                }
            }

            return visible;
        };

        // Registered under CHAPTERS only after chaptersListener is built, which works because that
        // listener resolves the entry lazily.
        ChapterListViewModel captionList =
                new ChapterListViewModel(internalDispatchers.controls,
                        internalDispatchers.resize,
                        chaptersManager,
                        thumbnailManager,
                        playbackController);

        ChaptersListener chaptersListener = new ChaptersListener() {
            @Override
            public LiveData<String> getCurrentChapterTitle() {
                // The entry is cast to ChaptersViewModel. Each query method here returns a fresh
                // fallback LiveData when no CHAPTERS entry exists.
                ChaptersViewModel chapterOutput = (ChaptersViewModel) chaptersModel();
                if (chapterOutput != null) {
                    return chapterOutput.getCurrentChapterTitle();
                } else {
                    return new MutableLiveData<>("");
                }
            }

            @Override
            public LiveData<Boolean> isChapterTitleVisible() {
                ChaptersViewModel chapterOutput = (ChaptersViewModel) chaptersModel();
                if (chapterOutput != null) {
                    return chapterOutput.isChapterTitleVisible();
                } else {
                    return new MutableLiveData<>(false);
                }
            }

            @Override
            public void showChapterMenu() {

                ChaptersViewModel action = (ChaptersViewModel) chaptersModel();
                if (action != null) {
                    action.showChapterMenu();
                }
            }

            @Override
            public LiveData<List<VttCue>> getChapterList() {
                ChaptersViewModel chapterOutput = (ChaptersViewModel) chaptersModel();
                if (chapterOutput != null) {
                    return chapterOutput.getChapterList();
                } else {
                    // This fallback has no value set, unlike the others, so observers receive
                    // nothing and getValue returns null.
                    return new MutableLiveData<>();
                }
            }

            private ControlsAwareViewModel chaptersModel() {
                // Returns null when CHAPTERS is not registered; every caller above checks for that
                // before use.
                return (groupViews.containsKey(UiGroup.CHAPTERS) ? groupViews.get(UiGroup.CHAPTERS) : null);
            }
        };

        groupViews.put(UiGroup.CHAPTERS, captionList);

        // Receives the settings menu instance directly, plus settingsMenuListener,
        // playlistTogglerListener and chaptersListener for entries it does not hold a direct
        // reference to. The playlist overlay is registered only after this point.
        ControlBarView controlbarView = new ControlBarView(handler,
                                uiStateTracker,
                                wrapper,
                                playbackController,
                                playlistController,
                                relatedPlugin,
                                internalDispatchers.general,
                                internalDispatchers.playback,
                                internalDispatchers.playlist,
                                internalDispatchers.volume,
                                internalDispatchers.resize,
                                internalDispatchers.seek,
                                internalDispatchers.captions,
                                internalDispatchers.buffer,
                                internalDispatchers.controls,
                                controlsWebTrigger,
                                internalDispatchers.advertising,
                                playlistTogglerListener,
                                settingsMenuListener,
                                settingsMenu,
                                controlsHidingHandler,
                        controlsHidingHandler,
                        thumbnailManager,
                        controlsContainerViewModel,
                        internalOnlyDispatcher,
                                wrapper.playerStateHandler,
                                chaptersListener,
                                captionController,
                                uiHelpers);

        // Registered as a player initialization listener in the caller's list, as well as under
        // CONTROLBAR.
        jwInitListeners.add(controlbarView);
        groupViews.put(UiGroup.CONTROLBAR, controlbarView);

        // The control bar, center controls and next-up view are passed to the playlist overlay as
        // its visibility listeners, so all three must exist before it.
        ArrayList<VisibilityListener> playListOverlayObstructionListeners = new ArrayList<>();
        playListOverlayObstructionListeners.add(controlbarView);
        playListOverlayObstructionListeners.add(playbackControls);
        playListOverlayObstructionListeners.add(nextUpView);

        groupViews.put(UiGroup.PLAYLIST,
                new PlaylistOverlayViewModel(
                        localizedStrings,
                        internalDispatchers.controls,
                        internalDispatchers.playlist,
                        internalDispatchers.viewability,
                        internalDispatchers.playback,
                        internalDispatchers.resize,
                        wrapper,
                        playlistController,
                        wrapper.playerStateHandler,
                        playListOverlayObstructionListeners,
                        relatedPlugin,
                        playbackController));

        // The casting menu gets the control bar and center controls as its visibility listeners.
        ArrayList<VisibilityListener> castMenuObstructionListeners = new ArrayList<>();
        castMenuObstructionListeners.add(controlbarView);
        castMenuObstructionListeners.add(playbackControls);

        // Until this put runs, castingListener calls return their default LiveData values and
        // showCastingMenu and disconnect do nothing.
        CastingMenu castingMenu = new CastingMenu(internalDispatchers.controls,
                playbackController,
                wrapper.playerStateHandler,
                castMenuObstructionListeners,
                controlsHidingHandler,
                mediaRouter,
                sessionManager,
                internalDispatchers.playback,
                castPlayWhenReadyHelper);
        groupViews.put(UiGroup.CASTING_MENU, castingMenu);

        // Ads control view model; it gets its own new PlayerHelper instance.
        AdsControlView adsControlViewModel = new AdsControlView(
                localizedStrings,
                internalDispatchers.controls,
                internalDispatchers.advertising,
                internalDispatchers.resize,
                internalDispatchers.controls,
                adController,
                adClickthroughController,
                wrapper,
                controlsHidingHandler,
                new PlayerHelper());

        groupViews.put(UiGroup.ADS_CONTROL, adsControlViewModel);
    }

    /**
     * Goes through the groups in UiGroup declaration order. Groups with no entry in groupViews are
     * passed over, so a config applied before createViews has run attaches to nothing.
     */
    private void applyConfig(PlayerConfig playerConfig) {
        for (UiGroup uigroup : UiGroup.values()) {
            // groups listed in UiGroups.groups are skipped
            if (!UiGroups.groups.contains(uigroup)) {
                ControlsAwareViewModel viewModel = groupViews.get(uigroup);
                if (viewModel != null) {
                    viewModel.attach(playerConfig);
                }
            }
        }
    }

    /**
     * Shows the ui layers (the controlbar only in an active state) and starts the hide timer while playing.
     */
    public final void refreshLayerVisibility() {

        // During an ad break no layer is shown and no hide timer is scheduled.
        if (uiStateTracker.isInAdBreak) {
            return;
        }

        // A null state, before any value is set, counts as inactive, like every state other than
        // these three.
        UiState state = uiStateTracker.state.getValue();
        boolean isActiveState = state == UiState.PLAYING || state == UiState.PAUSED || state == UiState.LOADING;
        // Only entries that also implement ObstructionAwareComponent are made visible; the rest
        // keep their current visibility. HashMap iteration order is unspecified, so no component
        // can rely on being shown before another.
        for (UiGroup key : groupViews.keySet()) {
            ControlsAwareViewModel component = groupViews.get(key);
            if ((component instanceof ControlBarView) && !isActiveState) {
                continue;
            }

            if (component instanceof ObstructionAwareComponent) {
                ((ObstructionAwareComponent) component).setUiLayerVisibility(true);
            }
        }

        // Auto-hide is scheduled only while playing. After a refresh while PAUSED or LOADING, the
        // layers stay shown until something else hides them.
        if (state == UiState.PLAYING) {
            controlsHidingHandler.scheduleAutoHide();
        }
    }

    /**
     * Applies the player config to the view models on the main thread.
     * @param playerConfig The current PlayerConfig object
     */
    public final void configure(PlayerConfig playerConfig) {

        // reset the controls hiding handler too
        controlsHidingHandler.suspended = false;
        controlsHidingHandler.locked = false;

        // The hiding flags above are cleared at once on the calling thread. Off the main looper,
        // applyConfig runs only when the posted task is processed, and the lambda captures
        // playerConfig for that later run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyConfig(playerConfig);
        } else {
            handler.post(() -> applyConfig(playerConfig));
        }
    }
}
