/*
 * Builds the runtime components of one player instance in a single static call and returns the API
 * facade the caller uses. Each event category gets one handler bound to the WebView that feeds two
 * dispatchers: a primary one that internal components subscribe to and an external one handed to
 * the facade. Controllers, media providers, Cast, ad and UI managers are then built around those
 * dispatchers, the shared Handler and the WebScriptExecutor that sends script into the WebView, so
 * construction order follows their constructor dependencies. A shared list of initialization
 * listeners fills up during construction. It is notified with the finished facade at the end,
 * after the fullscreen handler is either updated or created.
 */
package com.jwplayer.setup;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.ads.VisibilityController;
import com.jwplayer.ads.ImaContentProgressProvider;
import com.jwplayer.ads.ImaPlugin;
import com.jwplayer.ads.admanager.AdManagerHelper;
import com.jwplayer.ads.admanager.AdManagerService;
import com.jwplayer.ads.factory.ImaControllerFactory;
import com.jwplayer.ads.factory.ImaVideoPlayerFactory;
import com.jwplayer.api.FriendlyObstructionHelper;
import com.jwplayer.api.PlayerApiImpl;
import com.jwplayer.api.ObstructionList;
import com.jwplayer.api.json.AdBreakJsonHelper;
import com.jwplayer.api.json.AdRequestConfigConverter;
import com.jwplayer.api.json.helper.AdScheduleJsonHelper;
import com.jwplayer.api.json.EmptyHolder;
import com.jwplayer.api.json.CaptionJsonHelper;
import com.jwplayer.api.json.PlayerConfigJsonHelper;
import com.jwplayer.api.json.PlayerConfigJsonHelperProvider;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.cast.CastAvailability;
import com.jwplayer.cast.NativeCastController;
import com.jwplayer.cast.CastMediaConverter;
import com.jwplayer.cast.CastPlayer;
import com.jwplayer.cast.CastSessionHandler;
import com.jwplayer.controllers.CaptionController;
import com.jwplayer.controllers.WebViewFilesController;
import com.jwplayer.controllers.AdClickthroughController;
import com.jwplayer.controllers.AudioTrackController;
import com.jwplayer.controllers.VolumeController;
import com.jwplayer.controllers.VideoQualityController;
import com.jwplayer.controllers.AdsController;
import com.jwplayer.provider.UrlSchemeResolver;
import com.jwplayer.provider.ActiveProviderTracker;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.thumbnails.ThumbnailImageManager;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.ControlsManager;
import com.jwplayer.ui.PlayerUiManager;
import com.jwplayer.ui.state.UiStateTracker;
import com.jwplayer.ui.util.AssetsUtils;
import com.jwplayer.ui.util.captions.VttParser;
import com.jwplayer.ui.util.captions.CaptionCueTracker;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.BuildInfo;
import com.longtailvideo.jwplayer.ExternalMetadataController;
import com.longtailvideo.jwplayer.advertising.AdvertisingBridge;
import com.longtailvideo.jwplayer.analytics.OrientationReporter;
import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.analytics.DeviceInfoCollector;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventHandler;
import com.longtailvideo.jwplayer.analytics.AnalyticsTracker;
import com.longtailvideo.jwplayer.analytics.AnalyticsReporter;
import com.longtailvideo.jwplayer.state.VolumeStreamController;
import com.longtailvideo.jwplayer.state.PlayerInstanceScripts;
import com.longtailvideo.jwplayer.state.WebScriptExecutor;
import com.longtailvideo.jwplayer.core.CastPlayWhenReadyHelper;
import com.longtailvideo.jwplayer.state.PlayerEventSender;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.state.PlaylistItemCallbackController;
import com.longtailvideo.jwplayer.state.ExecutorHolder;
import com.longtailvideo.jwplayer.state.JsEventBridge;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.MetaEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PipEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.events.handler.PluginEventHandler;
import com.longtailvideo.jwplayer.events.handler.MetadataEventHandler;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.events.handler.QualityEventHandler;
import com.longtailvideo.jwplayer.events.handler.EventHandler;
import com.longtailvideo.jwplayer.event.parse.AdEventParser;
import com.longtailvideo.jwplayer.event.parse.AudioEventParser;
import com.longtailvideo.jwplayer.event.parse.BufferEventParser;
import com.longtailvideo.jwplayer.event.parse.CaptionsEventParser;
import com.longtailvideo.jwplayer.event.parse.CastEventParser;
import com.longtailvideo.jwplayer.event.parse.ControlsEventParser;
import com.longtailvideo.jwplayer.event.parse.SetupEventConverter;
import com.longtailvideo.jwplayer.event.parse.MetaEventConverter;
import com.longtailvideo.jwplayer.event.parse.PipEventConverter;
import com.longtailvideo.jwplayer.event.parse.PlaybackEventConverter;
import com.longtailvideo.jwplayer.event.parse.ExceptionTracker;
import com.longtailvideo.jwplayer.event.parse.PlaylistEventConverter;
import com.longtailvideo.jwplayer.event.parse.QualityEventConverter;
import com.longtailvideo.jwplayer.event.parse.RelatedEventConverter;
import com.longtailvideo.jwplayer.event.parse.FullscreenEventConverter;
import com.longtailvideo.jwplayer.event.parse.SeekEventConverter;
import com.longtailvideo.jwplayer.event.parse.ViewableEventFactory;
import com.longtailvideo.jwplayer.event.parse.MuteVolumeEventFactory;
import com.longtailvideo.jwplayer.event.parse.EventBundles.EventDispatchers;
import com.longtailvideo.jwplayer.event.parse.EventBundles.EventHandlers;
import com.longtailvideo.jwplayer.event.parse.EventBundles.HandlerSet;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.AudioEventType;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.event.type.PipEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.RelatedEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;
import com.longtailvideo.jwplayer.state.trigger.CaptionsWebTrigger;
import com.longtailvideo.jwplayer.state.trigger.CloseTrigger;
import com.longtailvideo.jwplayer.state.trigger.ControlsTrigger;
import com.longtailvideo.jwplayer.playback.controller.PlaybackController;
import com.longtailvideo.jwplayer.playback.controller.MediaProvider;
import com.jwplayer.provider.ProviderManager;
import com.longtailvideo.jwplayer.state.DependencyHolder.Dependencies;
import com.longtailvideo.jwplayer.fullscreen.DialogLayoutDelegateFactory;
import com.longtailvideo.jwplayer.fullscreen.ListViewDelegateFactory;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerFactory;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.fullscreen.RecyclerViewDelegateFactory;
import com.longtailvideo.jwplayer.context.ErrorContext;
import com.longtailvideo.jwplayer.media.metadata.EventMessageNotifier;
import com.longtailvideo.jwplayer.media.metadata.ProviderAnalyticsBinder;
import com.longtailvideo.jwplayer.media.metadata.TimedMetadataListenerRegistry;
import com.longtailvideo.jwplayer.pip.PipManager;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.player.NativeVisibilityHandler;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.player.surface.PlaceholderVideoSurface;
import com.longtailvideo.jwplayer.util.ConnectionUtil;
import com.longtailvideo.jwplayer.util.CryptoUtils;
import com.longtailvideo.jwplayer.util.Stub;
import com.longtailvideo.jwplayer.util.WebViewAdListener;
import com.longtailvideo.jwplayer.util.FeatureModule;
import com.longtailvideo.jwplayer.util.ClassLookup;
import com.longtailvideo.jwplayer.util.ResourceLoader;
import com.longtailvideo.jwplayer.util.drm.DrmUtils;
import com.longtailvideo.jwplayer.util.localization.AndroidLocalizedStrings;
import com.longtailvideo.jwplayer.vast.omid.AdPositionMapper;
import com.longtailvideo.jwplayer.vast.omid.ErrorBeaconSender;
import com.longtailvideo.jwplayer.vast.omid.RunnableQueue;
import com.longtailvideo.jwplayer.vast.omid.OmidAdTracker;
import com.longtailvideo.jwplayer.vast.omid.TrackingEvent;
import com.longtailvideo.jwplayer.vast.omid.TrackingState;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.related.JsPlayerBridge;
import com.longtailvideo.jwplayer.related.RelatedEventSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; its one static method owns the whole construction sequence, so every wiring
 * change happens inside that method.
 */
public final class PlayerFactory {
    /**
     * Must be called on the main thread, or the guard further down throws IllegalStateException.
     * context is used for application-scoped services and, when it is an Activity, for the default
     * fullscreen dialog. listener may be null, because null entries are skipped when listeners are
     * notified. offlineDelegate is only forwarded to the providers and ExoPlayerController.
     */
    public static JWPlayer createPlayer(final Context context,
                                        final LifecycleOwner lifecycleOwner,
                                        final JWPlayerView playerView,
                                        final ViewGroup adMessageContainer,
                                        final WebView webView,
                                        final PlayerConfig playerConfig,
                                        final JWPlayer.PlayerInitializationListener listener,
                                        OfflineDelegate offlineDelegate) {

        // Cast components
        new Stub();
        // FeatureModule constants carry a mutable enabled flag. While it is false, the module's
        // indicator class is looked up and the result is written back onto the shared enum
        // constant, so a positive result is remembered for later calls.
        FeatureModule chromecast = FeatureModule.CHROMECAST;
        if (!chromecast.enabled) {
            chromecast.enabled = ClassLookup.isClassAvailable(chromecast.moduleIndicator);
        }
        boolean castExists;
        // Cast counts as present only if the module classes exist and CastAvailability reports it
        // usable for this context. When the module is missing, castExists stays false and no Cast
        // API is touched.
        if (chromecast.enabled) {
            new CastAvailability();
            castExists = CastAvailability.isAvailable(context);
        } else {
            castExists = false;
        }
        // Amazon Fire TV model names start with "AFT"
        boolean isAmazon = Build.MODEL.startsWith("AFT");
        SessionManager sessionManager = null;
        CastContext castContext;
        MediaRouter mediaRouter;
        // Both Cast singletons are fetched with the application context. On devices whose model
        // starts with "AFT", or where Cast is absent, both stay null, and later consumers such as
        // PlayerUiManager receive null.
        if (!isAmazon && castExists) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }

        // new Handler() with no argument binds to the calling thread's Looper. This one handler is
        // shared by all the dispatchers, event handlers and most controllers below, so their
        // posted work runs on that thread.
        final Handler handler = new Handler();
        // Everything that must be told when the player is ready. Some components are appended
        // directly below, the list is also passed to several constructors, and the caller's
        // listener is appended last, just before notification.
        final ArrayList<JWPlayer.PlayerInitializationListener> listeners = new ArrayList<>();
        // This dispatcher is outside the per-category bundles. It is passed separately to
        // PlaylistController, CastPlayer, the providers and the UI manager.
        SeekRangeEventDispatcher seekRangeEventDispatcher = new SeekRangeEventDispatcher(handler);
        // Analytics reporting is bound explicitly to the main looper, not to whatever looper the
        // calling thread has.
        Handler mainHandler = new Handler(context.getMainLooper());
        AnalyticsReporter analyticsReporter = new AnalyticsReporter(mainHandler);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(analyticsReporter);
        AnalyticsEventHandler analyticsEventObserver = new AnalyticsEventHandler(analyticsTracker);

        // One script executor for the WebView, shared by the JS bridges, triggers and controllers
        // below.
        WebScriptExecutor webScriptExecutor = new WebScriptExecutor(context.getApplicationContext(), webView);

        // Playlist commands go through the script executor; the seek range dispatcher is also
        // handed in here.
        PlaylistController playlistController = new PlaylistController(webScriptExecutor, seekRangeEventDispatcher);
        // This bridge feeds the RelatedEventSender given to RelatedPlugin and is also passed to
        // the facade.
        JsPlayerBridge visibilityBridge = new JsPlayerBridge(webScriptExecutor);
        ControlsTrigger controlsTrigger = new ControlsTrigger(webScriptExecutor);
        CloseTrigger closeTrigger = new CloseTrigger(webScriptExecutor);

        // Each event category below repeats one pattern. It builds a primary dispatcher, an
        // external one, and a converter for that category's payloads. It then builds an
        // EventHandler that takes its own fresh Handler plus the shared one, the WebView, a tag,
        // the event type enum class and the array of both dispatchers, primary first.
        AdvertisingEventDispatcher advertisingEventDispatcher = new AdvertisingEventDispatcher(handler);
        AdvertisingEventDispatcher externalAdvertisingEventDispatcher = new AdvertisingEventDispatcher(handler);
        AdvertisingEventDispatcher[] advertisingEventDispatchers = new AdvertisingEventDispatcher[]{
                advertisingEventDispatcher, externalAdvertisingEventDispatcher};
        AdEventParser advertisingEventConverter = new AdEventParser();
        // Raw EventHandler type. The generic parameter is inferred from the diamond but dropped in
        // the declared variable, so the bundles below accept it without type checks.
        EventHandler advertisingEventHandler = new EventHandler<>(new Handler(), handler,
                webView, "AdvertisingEventHandler", AdvertisingEventType.class, advertisingEventConverter, advertisingEventDispatchers);

        PlaylistEventDispatcher playlistEventDispatcher = new PlaylistEventDispatcher(handler);
        PlaylistEventDispatcher externalPlaylistEventDispatcher = new PlaylistEventDispatcher(handler);
        PlaylistEventDispatcher[] playlistEventDispatchers = new PlaylistEventDispatcher[]{
                playlistEventDispatcher, externalPlaylistEventDispatcher};
        // Playlist payloads are converted with the shared playlist item JSON helper; the related
        // converter below uses the same provider.
        PlaylistEventConverter playlistEventConverter = new PlaylistEventConverter(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance());
        EventHandler playlistEventHandler = new EventHandler<>(new Handler(), handler,
                webView, "PlaylistEventHandler", PlaylistEventType.class, playlistEventConverter, playlistEventDispatchers);

        // Playback dispatchers take the primary playlist and advertising dispatchers, so those two
        // categories must already exist. Metadata and seek dispatchers below depend on them the
        // same way; moving those blocks earlier would not compile.
        PlaybackEventDispatcher playbackEventDispatcher = new PlaybackEventDispatcher(handler, playlistEventDispatcher, advertisingEventDispatcher);
        PlaybackEventDispatcher externalPlaybackEventDispatcher = new PlaybackEventDispatcher(handler, playlistEventDispatcher, advertisingEventDispatcher);
        PlaybackEventDispatcher[] playbackEventDispatchers = new PlaybackEventDispatcher[]{
                playbackEventDispatcher, externalPlaybackEventDispatcher};
        // ExceptionTracker is passed only to PlaybackEventHandler, which, unlike the generic
        // EventHandler, takes no event type class argument.
        ExceptionTracker exceptionTracker = new ExceptionTracker();
        PlaybackEventConverter playbackEventConverter = new PlaybackEventConverter();
        PlaybackEventHandler playbackEventHandler = new PlaybackEventHandler(new Handler(), handler, webView,
                "PlaybackEventHandler", playbackEventConverter, playbackEventDispatchers, exceptionTracker);

        AudioEventDispatcher audioEventDispatcher = new AudioEventDispatcher(handler);
        AudioEventDispatcher externalAudioEventDispatcher = new AudioEventDispatcher(handler);
        AudioEventDispatcher[] audioEventDispatchers = new AudioEventDispatcher[]{
                audioEventDispatcher, externalAudioEventDispatcher};
        AudioEventParser audioEventConverter = new AudioEventParser();
        EventHandler audioEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "AudioEventHandler", AudioEventType.class, audioEventConverter, audioEventDispatchers);

        BufferEventDispatcher bufferEventDispatcher = new BufferEventDispatcher(handler);
        BufferEventDispatcher externalBufferEventDispatcher = new BufferEventDispatcher(handler);
        BufferEventDispatcher[] bufferEventDispatchers = new BufferEventDispatcher[]{
                bufferEventDispatcher, externalBufferEventDispatcher};
        BufferEventParser bufferEventConverter = new BufferEventParser();
        EventHandler bufferEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "BufferEventHandler", BufferEventType.class, bufferEventConverter, bufferEventDispatchers);

        CaptionsEventDispatcher captionsEventDispatcher = new CaptionsEventDispatcher(handler);
        CaptionsEventDispatcher externalCaptionsEventDispatcher = new CaptionsEventDispatcher(handler);
        CaptionsEventDispatcher[] captionsEventDispatchers = new CaptionsEventDispatcher[]{captionsEventDispatcher, externalCaptionsEventDispatcher};
        CaptionsEventParser captionsEventConverter = new CaptionsEventParser();
        EventHandler captionsEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "CaptionsEventHandler", CaptionsEventType.class, captionsEventConverter, captionsEventDispatchers);

        ControlsEventDispatcher controlsEventDispatcher = new ControlsEventDispatcher(handler);
        ControlsEventDispatcher externalControlsEventDispatcher = new ControlsEventDispatcher(handler);
        ControlsEventDispatcher[] controlsEventDispatchers = new ControlsEventDispatcher[]{controlsEventDispatcher, externalControlsEventDispatcher};
        ControlsEventParser controlsEventConverter = new ControlsEventParser();
        EventHandler controlsEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "ControlsEventHandler", ControlsEventType.class, controlsEventConverter, controlsEventDispatchers);

        MetaEventDispatcher metadataEventDispatcher = new MetaEventDispatcher(handler, playlistEventDispatcher, advertisingEventDispatcher);
        MetaEventDispatcher externalMetadataEventDispatcher = new MetaEventDispatcher(handler, playlistEventDispatcher, advertisingEventDispatcher);
        MetaEventDispatcher[] metadataEventDispatchers = new MetaEventDispatcher[]{metadataEventDispatcher, externalMetadataEventDispatcher};
        MetaEventConverter metadataEventConverter = new MetaEventConverter();
        // Metadata and quality use dedicated handler subclasses that, like the playback one, take
        // no event type class.
        MetadataEventHandler metadataEventHandler = new MetadataEventHandler(new Handler(), handler, webView,
                "MetadataEventHandler", metadataEventConverter, metadataEventDispatchers);

        LevelsEventDispatcher qualityEventDispatcher = new LevelsEventDispatcher(handler);
        LevelsEventDispatcher externalQualityEventDispatcher = new LevelsEventDispatcher(handler);
        LevelsEventDispatcher[] qualityEventDispatchers = new LevelsEventDispatcher[]{qualityEventDispatcher, externalQualityEventDispatcher};
        QualityEventConverter qualityEventConverter = new QualityEventConverter();
        QualityEventHandler qualityEventHandler = new QualityEventHandler(new Handler(), handler, webView,
                "QualityEventHandler", qualityEventConverter, qualityEventDispatchers);

        RelatedEventDispatcher relatedEventDispatcher = new RelatedEventDispatcher(handler);
        RelatedEventDispatcher externalRelatedEventDispatcher = new RelatedEventDispatcher(handler);
        RelatedEventDispatcher[] relatedEventDispatchers = new RelatedEventDispatcher[]{relatedEventDispatcher, externalRelatedEventDispatcher};
        RelatedEventConverter relatedEventConverter = new RelatedEventConverter(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance());
        // Related events use PluginEventHandler, which takes an extra "related" argument after the
        // dispatchers.
        PluginEventHandler relatedEventHandler = new PluginEventHandler<>(new Handler(), handler, webView,
                "RelatedEventHandler", RelatedEventType.class, relatedEventConverter, relatedEventDispatchers, "related");

        PipEventDispatcher pipEventDispatcher = new PipEventDispatcher(handler);
        PipEventDispatcher externalPipEventDispatcher = new PipEventDispatcher(handler);
        PipEventDispatcher[] pipEventDispatchers = new PipEventDispatcher[]{pipEventDispatcher, externalPipEventDispatcher};
        PipEventConverter pipEventConverter = new PipEventConverter();
        EventHandler pipEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "PipEventHandler", PipEventType.class, pipEventConverter, pipEventDispatchers);

        SeekEventDispatcher seekEventDispatcher = new SeekEventDispatcher(handler, playlistEventDispatcher, advertisingEventDispatcher);
        SeekEventDispatcher externalSeekEventDispatcher = new SeekEventDispatcher(handler, playlistEventDispatcher, advertisingEventDispatcher);
        SeekEventDispatcher[] seekEventDispatchers = new SeekEventDispatcher[]{seekEventDispatcher, externalSeekEventDispatcher};
        SeekEventConverter seekEventConverter = new SeekEventConverter();
        EventHandler seekEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "SeekEventHandler", SeekEventType.class, seekEventConverter, seekEventDispatchers);

        ViewableEventDispatcher viewableEventDispatcher = new ViewableEventDispatcher(handler);
        ViewableEventDispatcher externalViewableEventDispatcher = new ViewableEventDispatcher(handler);
        ViewableEventDispatcher[] viewableEventDispatchers = new ViewableEventDispatcher[]{viewableEventDispatcher, externalViewableEventDispatcher};
        ViewableEventFactory viewabilityEventConverter = new ViewableEventFactory();
        EventHandler viewabilityEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "ViewabilityEventHandler", ViewableEventType.class, viewabilityEventConverter, viewableEventDispatchers);

        VolumeEventDispatcher volumeEventDispatcher = new VolumeEventDispatcher(handler);
        VolumeEventDispatcher externalVolumeEventDispatcher = new VolumeEventDispatcher(handler);
        VolumeEventDispatcher[] volumeEventDispatchers = new VolumeEventDispatcher[]{volumeEventDispatcher, externalVolumeEventDispatcher};
        MuteVolumeEventFactory volumeEventConverter = new MuteVolumeEventFactory();
        EventHandler volumeEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "VolumeEventHandler", VolumeEventType.class, volumeEventConverter, volumeEventDispatchers);

        SetupEventDispatcher setupEventDispatcher = new SetupEventDispatcher(handler);
        SetupEventDispatcher externalSetupEventDispatcher = new SetupEventDispatcher(handler);
        SetupEventDispatcher[] setupEventDispatchers = new SetupEventDispatcher[]{setupEventDispatcher, externalSetupEventDispatcher};
        SetupEventConverter generalEventConverter = new SetupEventConverter();
        EventHandler generalEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "GeneralEventHandler", SetupEventType.class, generalEventConverter, setupEventDispatchers);

        FullscreenEventDispatcher resizeEventDispatcher = new FullscreenEventDispatcher(handler);
        FullscreenEventDispatcher externalResizeEventDispatcher = new FullscreenEventDispatcher(handler);
        FullscreenEventDispatcher[] resizeEventDispatchers = new FullscreenEventDispatcher[]{resizeEventDispatcher, externalResizeEventDispatcher};
        FullscreenEventConverter resizeEventConverter = new FullscreenEventConverter();
        EventHandler resizeEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "ResizeEventHandler", FullscreenEventType.class, resizeEventConverter, resizeEventDispatchers);

        CastEventDispatcher castEventDispatcher = new CastEventDispatcher(handler);
        CastEventDispatcher externalCastEventDispatcher = new CastEventDispatcher(handler);
        CastEventDispatcher[] castEventDispatchers = new CastEventDispatcher[]{castEventDispatcher, externalCastEventDispatcher};
        CastEventParser castEventConverter = new CastEventParser();
        EventHandler castEventHandler = new EventHandler<>(new Handler(), handler, webView,
                "CastEventHandler", CastEventType.class, castEventConverter, castEventDispatchers);

        // Seventeen handlers are passed by position, followed by the shared listeners list. Most
        // are declared as raw EventHandler, so swapping two of them would still compile; the order
        // must match the EventHandlers constructor.
        EventHandlers eventHandlers = new EventHandlers(advertisingEventHandler, playlistEventHandler, playbackEventHandler, audioEventHandler, bufferEventHandler, captionsEventHandler,
                controlsEventHandler, metadataEventHandler, qualityEventHandler, relatedEventHandler, pipEventHandler, seekEventHandler, viewabilityEventHandler, volumeEventHandler, generalEventHandler, resizeEventHandler, castEventHandler, listeners);
        // Primary dispatchers in the same category order. Internal components reach them below as
        // eventSet.primary.
        EventDispatchers eventDispatcher = new EventDispatchers(advertisingEventDispatcher, playlistEventDispatcher, playbackEventDispatcher, audioEventDispatcher, bufferEventDispatcher, captionsEventDispatcher, controlsEventDispatcher,
                metadataEventDispatcher, qualityEventDispatcher, relatedEventDispatcher, pipEventDispatcher, seekEventDispatcher, viewableEventDispatcher, volumeEventDispatcher, setupEventDispatcher, resizeEventDispatcher, castEventDispatcher);
        // External dispatchers in the same order, reached below as eventSet.secondary. They go
        // mainly to the facade and to a few components such as CastPlayer, WebPlayerController,
        // PipManager and PlayerUiManager.
        EventDispatchers externalEventDispatchers = new EventDispatchers(externalAdvertisingEventDispatcher, externalPlaylistEventDispatcher, externalPlaybackEventDispatcher, externalAudioEventDispatcher, externalBufferEventDispatcher, externalCaptionsEventDispatcher, externalControlsEventDispatcher,
                externalMetadataEventDispatcher, externalQualityEventDispatcher, externalRelatedEventDispatcher, externalPipEventDispatcher, externalSeekEventDispatcher, externalViewableEventDispatcher, externalVolumeEventDispatcher, externalSetupEventDispatcher, externalResizeEventDispatcher, externalCastEventDispatcher);
        // Exposes the three bundles as handlers, primary and secondary. From here on the category
        // dispatchers are read through eventSet rather than the local variables.
        HandlerSet eventSet = new HandlerSet(eventHandlers, eventDispatcher, externalEventDispatchers);

        // Create utility components
        TimedMetadataListenerRegistry timedMetadataListenerRegistry = new TimedMetadataListenerRegistry();
        EventMessageNotifier eventMessageNotifier = new EventMessageNotifier();
        // Registered at once, so it is among the first listeners told when initialization
        // completes. The same instance also goes to the providers and the facade.
        listeners.add(eventMessageNotifier);

        // A single settings instance shared by the providers, ExoPlayerController and the facade,
        // so all of them see the same object.
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();

        // One shared list, passed to OmidAdTracker, WebPlayerController, AdManagerService and the
        // facade.
        ObstructionList apiHelper = new ObstructionList();

        // Controls container taken from the player view; it goes to WebPlayerController and
        // ControlsManager.
        final ControlsContainerView uiContainerView = playerView.getControlsContainer();

        // Create lifecycle components
        new ProviderFactory();
        new WebViewSetup();
        Lifecycle lifecycleToDispatch = lifecycleOwner.getLifecycle();
        // Wraps the caller's Lifecycle so components can observe specific events through one
        // dispatcher, which is passed to most long-lived components below.
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycleToDispatch);
        VolleyManager playerDestroyer = new VolleyManager();
        // The same VolleyManager observes both ON_CREATE and ON_DESTROY. This instance is later
        // handed to RelatedPlugin and ThumbnailImageManager.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_CREATE, playerDestroyer);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, playerDestroyer);

        // RelatedPlugin takes the primary playback and playlist dispatchers, the playback handler,
        // a sender over the JS bridge and the lifecycle-observing VolleyManager. The same plugin
        // reaches the playback command controller, WebPlayerController and the UI manager.
        RelatedPlugin relatedPlugin = new RelatedPlugin(context, eventSet.primary.playback, eventSet.primary.playlist, eventSet.handlers.playback,
                new RelatedEventSender(visibilityBridge), playerDestroyer);

        // One helper shared by CastPlayer and PlayerUiManager.
        CastPlayWhenReadyHelper castPlayWhenReadyHelper = new CastPlayWhenReadyHelper();
        // Any thread other than main gets IllegalStateException here. This happens before
        // analytics listeners are registered, providers are created or the WebView is set up.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }

        PlaylistEventDispatcher playlistEvents = eventSet.primary.playlist;
        SetupEventDispatcher setupEvents = eventSet.primary.general;

        // Report each playlist item and every setup error to analytics
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, analyticsEventObserver);
        // Alongside the PLAYLIST_ITEM registration above, setup errors reach the analytics handler
        // through the primary dispatchers, so internal analytics does not depend on app listeners.
        setupEvents.addListener(SetupEventType.SETUP_ERROR, analyticsEventObserver);

        // Takes thirteen primary dispatchers plus the player config. It is shared with the
        // providers, controllers, PlaceholderVideoSurface and ExoPlayerController.
        PlayerStateTracker state = new PlayerStateTracker(eventSet.primary.playback, eventSet.primary.advertising, eventSet.primary.audio, eventSet.primary.buffer,
                eventSet.primary.captions, eventSet.primary.playlist, eventSet.primary.quality, eventSet.primary.seek, eventSet.primary.volume,
                eventSet.primary.controls, eventSet.primary.resize, eventSet.primary.general, eventSet.primary.casting, playerConfig);
        // A fullscreen controller built on the shared handler and passed to WebPlayerController.
        // The fullscreenController read back from the controller below is the one whose handler
        // slot the end of this method fills.
        FullscreenController fullscreenController = new FullscreenController(handler);
        ErrorContext errorContext = new ErrorContext(context);
        AndroidLocalizedStrings localizationUtils = new AndroidLocalizedStrings(context);

        // PlayerEventSender wraps the executor together with PlayerInstanceScripts over the same
        // executor. It feeds WebPlayerController and the JsEventBridge below.
        PlayerEventSender playerBridge = new PlayerEventSender(webScriptExecutor, new PlayerInstanceScripts(webScriptExecutor));
        // Built with a CaptionJsonHelper; it is given to CastPlayer and the providers.
        CaptionsWebTrigger javaScriptObserver = new CaptionsWebTrigger(webScriptExecutor, new CaptionJsonHelper());
        // This ExecutorHolder over the shared executor goes to CastSessionHandler. Cast and the
        // visibility handler each get their own holders.
        ExecutorHolder nativeStateAwareness = new ExecutorHolder(webScriptExecutor);
        new JsPlayerBridge(webScriptExecutor);
        JsEventBridge jwViewabilityAnalytics = new JsEventBridge(playerBridge);

        // Built only for its effect; no reference is kept here. It gets the context and the
        // primary playback and advertising dispatchers.
        new VolumeStreamController(context, eventSet.primary.playback, eventSet.primary.advertising);
        // One AdvertisingBridge, shared by ImaPlugin and AdManagerService when the ads module is
        // present.
        AdvertisingBridge advertisingBridge = new AdvertisingBridge(webScriptExecutor);

        // Given to WebPlayerController.
        OrientationReporter jwAnalytics = new OrientationReporter(webScriptExecutor);
        // Setup Cast
        new Stub();
        // The Cast probe runs a second time. The enum flag is reused when already true, and
        // CastAvailability is queried again for this context.
        boolean isAmazonDevice = Build.MODEL.startsWith("AFT");
        FeatureModule chromecastDependency = FeatureModule.CHROMECAST;
        if (!chromecastDependency.enabled) {
            chromecastDependency.enabled = ClassLookup.isClassAvailable(chromecastDependency.moduleIndicator);
        }
        boolean castExistsData;
        if (chromecastDependency.enabled) {
            new CastAvailability();
            castExistsData = CastAvailability.isAvailable(context);
        } else {
            castExistsData = false;
        }
        NativeCastController castUtil;
        // The Cast controller is built only on non-"AFT" devices with Cast available.
        // CastSessionHandler and CastPlayer share one ExecutorHolder, and castPlayer joins the
        // listeners to be told when the player is ready. Otherwise castUtil stays null and is
        // passed as null to the playback command controller and WebPlayerController.
        if (!isAmazonDevice && castExistsData) {
            ExecutorHolder castWebBridge = new ExecutorHolder(webScriptExecutor);
            CastSessionHandler castSessionHandler = new CastSessionHandler(castContext, mediaRouter, castWebBridge, handler,
                    lifecycleEventDispatcher, eventSet.primary.general, nativeStateAwareness, webView);
            // CastPlayer gets both the primary and the external seek dispatchers, along with the
            // primary advertising and playback dispatchers and the seek range dispatcher.
            CastPlayer castPlayer = new CastPlayer(castContext, castWebBridge, handler,
                    PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance(), new CastMediaConverter(new CaptionJsonHelper()),
                    eventSet.primary.seek, eventSet.secondary.seek, eventSet.primary.advertising, seekRangeEventDispatcher,
                    eventSet.primary.playback, javaScriptObserver, webView, castPlayWhenReadyHelper);
            listeners.add(castPlayer);
            castUtil = new NativeCastController(castPlayer, castSessionHandler);
        } else {
            castUtil = null;
        }

        // Create player configuration/JSON parsers
        PlayerConfigJsonHelper playerConfigJsonHelper = PlayerConfigJsonHelperProvider.providePlayerConfigJsonHelperInstance();

        // Sets up the WebView with the event set, the analytics handler and the playback handler.
        // It returns three pieces used later: the WebView client and SDK secrets, needed by both
        // WebPlayerController and WebViewFilesController, and the web result handler used by
        // WebPlayerController.
        WebViewSetup.WebViewComponents playerConfigService = WebViewSetup.setUpWebView(webView, context, handler, eventSet,
                analyticsEventObserver, eventSet.handlers.playback, webScriptExecutor);

        // Built on the primary general dispatcher and shared by the providers, ImaPlugin and the
        // facade's components.
        ProviderManager providerManager = new ProviderManager(eventSet.primary.general);
        // Builds the list of media providers from the shared settings, state, listeners and
        // dispatchers. ActiveProviderTracker wraps that list, and createProvider below builds a
        // separate PlaybackController from nearly the same arguments, minus the WebView.
        List<MediaProvider> playbackNotifiers = ProviderFactory.createProviders(lifecycleEventDispatcher, webView, handler, context, playerView, exoPlayerSettings,
                eventSet, state, eventMessageNotifier, analyticsEventObserver, timedMetadataListenerRegistry, isAmazonDevice, listeners, jwViewabilityAnalytics, providerManager, seekRangeEventDispatcher, javaScriptObserver, offlineDelegate);

        // A second VolleyManager that is not registered on the lifecycle here; it only serves the
        // ErrorBeaconSender below.
        VolleyManager vastLifecycleObserver = new VolleyManager();
        // Tracks the provider list on the shared handler. It is read by
        // ImaContentProgressProvider, AdManagerService and WebPlayerController, and through
        // Dependencies by the facade's components.
        ActiveProviderTracker playerRegistry = new ActiveProviderTracker(playbackNotifiers, handler, webView);

        PlaybackController initializer = ProviderFactory.createProvider(lifecycleEventDispatcher, handler, context, playerView, exoPlayerSettings,
                eventSet, state, eventMessageNotifier, analyticsEventObserver, timedMetadataListenerRegistry, isAmazonDevice,
                listeners, jwViewabilityAnalytics, providerManager, seekRangeEventDispatcher, javaScriptObserver, offlineDelegate);

        // Built for its effect only. It receives the player view, the application context, the
        // advertising, volume, resize and general primary dispatchers, the lifecycle dispatcher
        // and the shared obstruction list.
        new OmidAdTracker(playerView, "4.17.0+" + BuildInfo.buildNumber,
                context.getApplicationContext(),
                eventSet.primary.advertising, eventSet.primary.volume, eventSet.primary.resize, eventSet.primary.general,
                new ErrorBeaconSender(context, vastLifecycleObserver, lifecycleEventDispatcher),
                lifecycleEventDispatcher, new TrackingState(), new AdPositionMapper(),
                new ResourceLoader(), new RunnableQueue(),
                apiHelper, new TrackingEvent()
        );

        // Device information collected once and shared by WebPlayerController and
        // WebViewFilesController.
        AnalyticsConfig analyticsConfig = DeviceInfoCollector.collectDeviceInfo(context);
        // Fully qualified because a different PlaybackController type is imported above. This one
        // takes the script executor, state, the possibly null Cast controller and RelatedPlugin.
        com.jwplayer.controllers.PlaybackController playerCommands = new com.jwplayer.controllers.PlaybackController(webScriptExecutor, state, castUtil, relatedPlugin);
        ConnectionUtil connectionUtil = new ConnectionUtil();
        // Central controller receiving nearly every earlier piece. Later code reads its
        // playerStateHandler, activeProviderTracker, nativeCastController, fullscreenController
        // and playerProxy fields, and assigns its pipController.
        WebPlayerController controller = new WebPlayerController(context, lifecycleEventDispatcher, handler, webView, playerView, playerConfig, eventSet.handlers.playback,
                eventSet.primary.playback, eventSet.primary.playlist, eventSet.primary.seek, eventSet.primary.viewability, eventSet.primary.general, eventSet.primary.casting,
                eventSet.primary.resize, eventSet.secondary.resize, state, fullscreenController, apiHelper, analyticsConfig, playerConfigService.webViewClient, jwAnalytics, analyticsEventObserver,
                errorContext, localizationUtils, webScriptExecutor, playerBridge, jwViewabilityAnalytics, playerConfigService.sdkSecrets,
                playerConfigJsonHelper, playerConfigService.webResultHandler, uiContainerView, relatedPlugin, castUtil, playerRegistry, initializer, playerCommands, connectionUtil);

        // The placeholder surface is built on the shared state and handler, then given to
        // ExoPlayerController.
        PlaceholderVideoSurface playerViewController = new PlaceholderVideoSurface(context, playerView, handler, state);
        // Receives the tracker field of the analytics handler rather than the handler, plus the
        // primary advertising and controls dispatchers.
        ExoPlayerController playerServices = new ExoPlayerController(context, lifecycleEventDispatcher, playerView, handler, state, exoPlayerSettings,
                eventSet.primary.advertising, eventSet.primary.controls, playerViewController, analyticsEventObserver.tracker, offlineDelegate);

        // Setup IMA, if it exists
        FeatureModule ima = FeatureModule.IMA;
        // Same lazy class lookup as for Cast. The ad components below are built only when the ads
        // module classes are present; otherwise none of them exist for this player.
        if (!ima.enabled) {
            ima.enabled = ClassLookup.isClassAvailable(ima.moduleIndicator);
        }

        if (ima.enabled) {
            // Content progress is derived from the active provider tracker.
            ImaContentProgressProvider imaPlayer = new ImaContentProgressProvider(playerRegistry);
            AdRequestConfigConverter adJsonHelper = new AdRequestConfigConverter();
            AdBreakJsonHelper adBreakJsonHelper = new AdBreakJsonHelper();

            // Gets the ad message container and the device SDK level.
            VisibilityController visibilityController = new VisibilityController(adMessageContainer, Build.VERSION.SDK_INT);
            // Built for its effect; no reference is kept here. It shares the controller, the ad
            // message container, the lifecycle dispatcher, the provider manager and the
            // AdvertisingBridge with the rest of the player.
            new ImaPlugin(
                    context,
                    lifecycleEventDispatcher,
                    webView,
                    handler,
                    webScriptExecutor,
                    adMessageContainer,
                    imaPlayer,
                    visibilityController,
                    playerServices,
                    controller,
                    state,
                    eventSet.primary.viewability,
                    eventSet.primary.advertising,
                    adJsonHelper, adBreakJsonHelper, new ImaControllerFactory(),
                    new ImaVideoPlayerFactory(), ImaSdkFactory.getInstance(), providerManager, advertisingBridge);
            AdScheduleJsonHelper adScheduleJsonHelper = new AdScheduleJsonHelper();
            // Also built only for its effect. Unlike ImaPlugin, it receives the caller's
            // LifecycleOwner directly, together with the playback command controller and the
            // obstruction list.
            new AdManagerService(
                    adMessageContainer,
                    webView,
                    handler,
                    context,
                    lifecycleEventDispatcher,
                    controller,
                    playerCommands,
                    webScriptExecutor,
                    new AdManagerHelper(),
                    eventSet.primary.playback,
                    eventSet.primary.playlist,
                    eventSet.primary.seek,
                    apiHelper,
                    playerRegistry,
                    adScheduleJsonHelper,
                    eventSet.primary.general,
                    advertisingBridge,
                    lifecycleOwner);
        }

        // Extensions JS bridge and initializers
        new WebViewAdListener(webView, controller, playerCommands, eventSet.primary.advertising, eventSet.primary.general);

        // License check
        LicenseUtil licenseUtil = new LicenseUtil();
        DrmUtils utils = new DrmUtils();
        CryptoUtils cryptoUtils = new CryptoUtils();
        EmptyHolder licenseJsonHelper = new EmptyHolder();
        // Receives the WebView client and secrets returned by setUpWebView, the device info and
        // the license, DRM and crypto helpers. It is stored in Dependencies and reaches the facade
        // as licenseHandler.
        WebViewFilesController drm = new WebViewFilesController(context, webView, playerConfigService.webViewClient, playerConfigService.sdkSecrets, analyticsConfig,
                licenseUtil, utils, cryptoUtils, licenseJsonHelper);

        // Bundles the controller, the files controller, the provider tracker and the playback
        // commands. Everything below reads them back through its fields rather than the local
        // variables.
        Dependencies subsystemState = new Dependencies(controller, drm, playerRegistry, playerCommands);
        WebPlayerController subsystemController = subsystemState.controller;
        // A second localization instance, dedicated to the UI manager.
        AndroidLocalizedStrings uiLocalizationUtils = new AndroidLocalizedStrings(context);
        PlayerStateTracker controllerState = subsystemController.playerStateHandler;
        VideoQualityController videoQualityController = new VideoQualityController(webScriptExecutor);
        // Audio track and volume commands go through the script executor with the controller's
        // state; quality commands need only the executor.
        AudioTrackController audioTrackController = new AudioTrackController(webScriptExecutor, controllerState);
        // Caption commands are built on the controller's provider tracker and Cast controller
        // fields.
        CaptionController controllerCommands = new CaptionController(subsystemController.activeProviderTracker, subsystemController.nativeCastController);
        final FullscreenController fullscreenHolder = subsystemController.fullscreenController;
        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // Built on the callbacks from the controller's player proxy, the WebView and the playlist
        // item JSON helper.
        PlaylistItemCallbackController playlistHandler = new PlaylistItemCallbackController(handler, webView, subsystemController.playerProxy.getCallbacks(), playlistItemJsonHelper);
        // Gets its own ExecutorHolder, the player view and the primary general and advertising
        // dispatchers. Both viewable dispatchers are added to its visibilityListeners below.
        NativeVisibilityHandler playerViewMonitor = new NativeVisibilityHandler(lifecycleEventDispatcher, playerView,
                new ExecutorHolder(webScriptExecutor), eventSet.primary.general, eventSet.primary.advertising);
        ExternalMetadataController externalMetadataController = new ExternalMetadataController(eventSet.primary.seek, eventSet.primary.playback,
                eventSet.primary.playlist, subsystemState.activeProviders);
        // Added to the listeners so it is told when initialization completes.
        listeners.add(externalMetadataController);
        // The cast is needed because getSystemService returns Object; the manager is passed to
        // ControlsHidingHandler.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ControlsHidingHandler controlsHidingHandler = new ControlsHidingHandler(lifecycleEventDispatcher, handler, eventSet.primary.playback,
                eventSet.primary.playlist, eventSet.primary.advertising, eventSet.primary.casting, accessibilityManager);
        ViewableEventDispatcher viewabilityEvents = eventSet.primary.viewability;
        // Primary and external viewable dispatchers are both registered, so whatever the handler
        // reports reaches internal listeners and app listeners alike.
        playerViewMonitor.visibilityListeners.add(viewabilityEvents);
        ViewableEventDispatcher viewabilityEvents1 = eventSet.secondary.viewability;
        playerViewMonitor.visibilityListeners.add(viewabilityEvents1);
        // Aggregates the primary general, playback, playlist and advertising dispatchers for the
        // UI manager.
        UiStateTracker uiEventAggregator = new UiStateTracker(eventSet.primary.general, eventSet.primary.playback,
                eventSet.primary.playlist, eventSet.primary.advertising);
        // Loads thumbnails for playlist items; it uses the lifecycle-observing VolleyManager and
        // its own VttParser.
        ThumbnailImageManager thumbnailImageManager = new ThumbnailImageManager(context, eventSet.primary.playlist, playerDestroyer, new VttParser());
        // Uses the request queue VolleyManager returns for this context and a separate VttParser
        // instance, with primary playlist, seek and general dispatchers.
        CaptionCueTracker chaptersManager = new CaptionCueTracker(VolleyManager.getRequestQueue(context), eventSet.primary.playlist,
                eventSet.primary.seek, eventSet.primary.general, new VttParser(), new UrlSchemeResolver(), new AssetsUtils(context));
        AdsController adsController = new AdsController(webScriptExecutor);
        // Takes the playback commands from Dependencies, the ads controller, three primary
        // dispatchers, the controller's state and the controller itself.
        AdClickthroughController adClickthroughController = new AdClickthroughController(context, subsystemState.playback, adsController, eventSet.primary.advertising,
                eventSet.primary.playlist, eventSet.primary.general, controllerState, subsystemController);
        // Central UI model. It gets both dispatcher bundles, the controller, the shared listeners
        // list and the Cast objects. The session manager is castContext.getSessionManager() when
        // castContext exists, otherwise the local sessionManager, which is null here.
        PlayerUiManager uiModelManager = new PlayerUiManager(uiLocalizationUtils, uiEventAggregator, eventSet.primary, eventSet.secondary, subsystemController,
                subsystemState.playback, handler, controlsHidingHandler, listeners, thumbnailImageManager, mediaRouter,
                castContext != null ? castContext.getSessionManager() : sessionManager, seekRangeEventDispatcher, chaptersManager, playlistController,
                videoQualityController, audioTrackController, controlsTrigger, controllerCommands, relatedPlugin, adsController, adClickthroughController, castPlayWhenReadyHelper);
        // Binds the UI model to the controls container under the caller's LifecycleOwner.
        ControlsManager controlsBinder = new ControlsManager(uiContainerView, handler, uiModelManager, lifecycleOwner);
        // Picture-in-picture aspect bounds: 42/100 = 0.42 for tall video and 23/10 = 2.3 for wide
        // video. A 16:9 stream, at about 1.78, falls between them.
        Rational minAspectRatio = new Rational(42, 100);
        Rational maxAspectRatio = new Rational(23, 10);
        PipManager pipController = new PipManager(subsystemState.playback, uiModelManager, controllerState, eventSet.handlers.playback,
                eventSet.secondary.playback, eventSet.primary.advertising, closeTrigger, playerView, minAspectRatio, maxAspectRatio, lifecycleEventDispatcher);
        // Set as a field after construction because PipManager needs uiModelManager, which in turn
        // needs the controller, so neither could take the other in its constructor.
        subsystemController.pipController = pipController;
        // Built on the active providers read from Dependencies and passed to the facade.
        ProviderAnalyticsBinder providerAnalyticsBinder = new ProviderAnalyticsBinder(subsystemState.activeProviders);
        VolumeController volumeController = new VolumeController(webScriptExecutor, controllerState);
        new FriendlyObstructionHelper();
        WebViewFilesController licenseHandler = subsystemState.webViewFiles;
        com.jwplayer.controllers.PlaybackController playerModel = subsystemState.playback;

        // Create the JWPlayer API facade
        final PlayerApiImpl jwPlayer = new PlayerApiImpl(lifecycleEventDispatcher, handler, playerView, webView,
                subsystemController, licenseHandler, controllerState, fullscreenHolder, externalMetadataController, timedMetadataListenerRegistry, playlistHandler,
                eventMessageNotifier, exoPlayerSettings, apiHelper, analyticsEventObserver, playerViewMonitor, eventSet.handlers.playback,
                eventSet.primary.viewability, eventSet.secondary.playback, eventSet.secondary.advertising, eventSet.secondary.audio,
                eventSet.secondary.buffer, eventSet.secondary.captions, eventSet.secondary.controls, eventSet.secondary.metadata,
                eventSet.secondary.playlist, eventSet.secondary.quality, eventSet.secondary.related, eventSet.secondary.pip,
                eventSet.secondary.seek, eventSet.secondary.viewability, eventSet.secondary.volume, eventSet.secondary.general,
                eventSet.secondary.resize, eventSet.secondary.casting, uiModelManager, controlsHidingHandler, controlsBinder, pipController,
                providerAnalyticsBinder, playlistController, adsController, adClickthroughController, videoQualityController, audioTrackController, controllerCommands,
                visibilityBridge, volumeController, playerModel);

        // Appended last so internal listeners are notified before the caller's. A null listener is
        // skipped by the notification loop.
        listeners.add(listener);

        // On the main thread, fullscreen setup and listener notification run synchronously before
        // the facade is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ViewGroup.LayoutParams currentLayoutParams = playerView.getLayoutParams();
            // A handler already set on the fullscreen controller only receives the player view's
            // current layout params; no new one is created.
            if (fullscreenHolder.handler != null) {
                fullscreenHolder.handler.updateLayoutParams(currentLayoutParams);
            }

            // If a fullscreen handler already exists, do not create a new one
            if (fullscreenHolder.handler == null) {
                // A default handler needs an Activity for its dialog. With any other Context the
                // warning is logged and the fullscreen controller keeps no handler.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;

                    // Prepackaged providers
                    ListViewDelegateFactory listViewDelegateFactory = new ListViewDelegateFactory();
                    // The factory takes list, recycler and dialog layout delegates plus a view
                    // factory to build a handler for the player view's host layout.
                    RecyclerViewDelegateFactory recyclerViewDelegateFactory = new RecyclerViewDelegateFactory();
                    DialogLayoutDelegateFactory dialogLayoutDelegateFactory = new DialogLayoutDelegateFactory();
                    ViewFactory viewFactory = new ViewFactory();
                    FullscreenHandlerFactory fullscreenHandlerFactory = new FullscreenHandlerFactory(listViewDelegateFactory, recyclerViewDelegateFactory, dialogLayoutDelegateFactory, viewFactory);

                    // Themed with the platform's black, title-less fullscreen style and tied to
                    // both the activity and the player view's context. The new handler is stored
                    // in the controller first, then given the controller's enabled flag as its
                    // layout-flags setting.
                    FullscreenDialog dialog = new FullscreenDialog(
                            activity,
                            playerView.getContext(),
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    (fullscreenHolder.handler = fullscreenHandlerFactory.createHandler(activity, handler,
                            lifecycleOwner.getLifecycle(), playerView, dialog))
                            .setUseFullscreenLayoutFlags(fullscreenHolder.enabled);
                } else {
                    Log.w("JWPlayer",
                            "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Each listener receives the finished facade in insertion order, starting with the
            // EventMessageNotifier added first; null entries are skipped.
            for (JWPlayer.PlayerInitializationListener instanceListener : listeners) {
                if (instanceListener != null) {
                    instanceListener.onPlayerInitialized(jwPlayer);
                }
            }
        } else {
            // Handle the callbacks on the handler's thread
            handler.post(
                    () -> {
                        // Same steps as the main-thread branch, posted to the shared handler.
                        // Because that handler belongs to the calling thread's Looper, they run
                        // only after this method has returned the facade.
                        ViewGroup.LayoutParams mParams = playerView.getLayoutParams();
                        if (fullscreenHolder.handler != null) {
                            fullscreenHolder.handler.updateLayoutParams(mParams);
                        }

                        // If a fullscreen handler already exists, do not create a new one
                        if (fullscreenHolder.handler == null) {
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                // Prepackaged providers
                                ListViewDelegateFactory listViewDelegateFactory = new ListViewDelegateFactory();
                                RecyclerViewDelegateFactory recyclerViewDelegateFactory = new RecyclerViewDelegateFactory();
                                DialogLayoutDelegateFactory dialogLayoutDelegateFactory = new DialogLayoutDelegateFactory();
                                ViewFactory viewFactory = new ViewFactory();
                                FullscreenHandlerFactory fullscreenHandlerFactory = new FullscreenHandlerFactory(listViewDelegateFactory, recyclerViewDelegateFactory, dialogLayoutDelegateFactory, viewFactory);

                                FullscreenDialog dialog = new FullscreenDialog(
                                        activity,
                                        playerView.getContext(),
                                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                (fullscreenHolder.handler = fullscreenHandlerFactory.createHandler(activity, handler,
                                        lifecycleOwner.getLifecycle(), playerView, dialog))
                                        .setUseFullscreenLayoutFlags(fullscreenHolder.enabled);
                            } else {
                                Log.w("JWPlayer",
                                        "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                            }
                        }
                        // Notify listeners
                        for (JWPlayer.PlayerInitializationListener instanceListener : listeners) {
                            if (instanceListener != null) {
                                instanceListener.onPlayerInitialized(jwPlayer);
                            }
                        }
                    });
        }

        // Returned fully wired. On the main-thread path, listeners have already received it by
        // this point.
        return jwPlayer;
    }
}
