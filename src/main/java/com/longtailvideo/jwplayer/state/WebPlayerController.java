/*
 * Drives the WebView-hosted player. It turns a PlayerConfig into a playerInstance.setup script,
 * gates scripts on license state and the READY event, and ties Android lifecycle, casting and
 * picture-in-picture state to pausing and resuming playback. loadConfig clears executor.ready so
 * blocking scripts queue up; onReady sets it again, flushes the queue and reports orientation,
 * network type and an analytics event. Backgrounding records the player state and pauses playback
 * under the cast, PiP and click-through rules. Resuming plays again only if the player was playing
 * before. Cue markers, fullscreen and provider changes reach JavaScript through the player proxy.
 */
package com.longtailvideo.jwplayer.state;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.jwplayer.api.ObstructionList;
import com.jwplayer.api.json.PlayerConfigJsonHelper;
import com.jwplayer.cast.NativeCastController;
import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.jwplayer.lifecycle.OnStopObserver;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.provider.ActiveProviderSource;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.BufferReason;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventHandler;
import com.longtailvideo.jwplayer.analytics.OrientationReporter;
import com.longtailvideo.jwplayer.analytics.OrientationTracker;
import com.longtailvideo.jwplayer.context.ErrorContext;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.licensing.LicenseChecker;
import com.longtailvideo.jwplayer.licensing.LicenseFeature;
import com.longtailvideo.jwplayer.pip.PipManager;
import com.longtailvideo.jwplayer.playlist.ImaConfigAdapter;
import com.longtailvideo.jwplayer.playlist.PlaylistAdBreakCache;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.bridge.WebListeners;
import com.longtailvideo.jwplayer.bridge.WebResultBridge;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.state.webview.PlayerWebViewClient;
import com.longtailvideo.jwplayer.util.ClassLookup;
import com.longtailvideo.jwplayer.util.ConnectionUtil;
import com.longtailvideo.jwplayer.util.DisplayUtil;
import com.longtailvideo.jwplayer.util.FeatureModule;
import com.longtailvideo.jwplayer.util.PlayerConfigUtil;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;

import java.util.Iterator;
import java.util.List;

public final class WebPlayerController implements OnPauseObserver,
        OnResumeObserver, OnStopObserver, OnDestroyObserver, CastingEvents.OnCastListener, VideoPlayerEvents.OnReadyListener,
        WebListeners.BufferingStateListener, WebPlayer {

    /**
     * Its ready flag is cleared by loadConfig and set by onReady; while it is false, blocking
     * scripts wait in pendingScripts.
     */
    public final WebScriptExecutor executor;
    public final JsPlayerProxy playerProxy;
    private final PlayerEventSink eventTracker;

    public final ActiveProviderSource activeProviderTracker;
    private final AnalyticsConfig analytics;
    private final ErrorContext localizationConfig;
    private final LocalizedStrings localizedStrings;
    private final LabelProvider sdkSecrets;

    private final PlayerConfigJsonHelper playerConfigJsonHelper;
    public PlayerWebViewClient webViewClient;
    private final WebView webView;
    private final JWPlayerView playerView;
    private final LifecycleEventDispatcher lifecycleDispatcher;
    public WebResultBridge webResultHandler;
    private ControlsContainerView controlsContainerView;
    private RelatedPlugin relatedPlugin;

    private final Handler uiHandler;

    public NativeCastController nativeCastController;
    public PipManager pipController;
    public final PlayerStateTracker playerStateHandler;
    private final PlaybackEventHandler playbackEventHandler;
    private final PlaybackEventDispatcher playbackDispatcher;
    private final PlaylistEventDispatcher playlistDispatcher;
    private final SeekEventDispatcher seekDispatcher;
    private final ViewableEventDispatcher viewabilityDispatcher;
    private final SetupEventDispatcher generalDispatcher;
    public final FullscreenController fullscreenController;
    private final FullscreenEventDispatcher internalResizeDispatcher;
    private final FullscreenEventDispatcher externalResizeDispatcher;
    private ObstructionList friendlyObstructions;
    private OrientationTracker orientationTracker;
    private final OrientationReporter pinger;
    private AnalyticsEventHandler analyticsEventHandler;
    private final Context context;
    private final com.longtailvideo.jwplayer.playback.controller.PlaybackController imaExoPlayerProvider;
    private final ConnectionUtil connectionUtil;
    private final PlaylistAdBreakCache playlistObserver;

    private final PlaybackController playbackController;

    /**
     * While true, backgrounding does not pause playback and resuming does not restart it; onCast
     * clears it when a session ends in the background.
     */
    public boolean castInProgress;
    public boolean backgroundAudioAllowed;
    /**
     * CLICK_THROUGH prevents the background pause; it is reset to null on every resume.
     */
    public PauseReason pauseReason = null;

    private boolean playlistLoaded = false;

    /**
     * Set by handlePause and cleared by onResume; onCast reruns the pause path only while
     * this is true.
     */
    private boolean inBackground = false;
    /**
     * Snapshot of the tracker state, taken when pausing outside picture-in-picture. Only PLAYING
     * leads to play() on resume, after which it goes back to IDLE.
     */
    private PlayerState stateBeforePause = PlayerState.IDLE;
    /**
     * When true, applyPendingProvider sends one stateChange script for the active provider and
     * clears it; loadConfig also clears it.
     */
    private boolean providerChangePending;

    public WebPlayerController(Context context,
                        LifecycleEventDispatcher lifecycleEventDispatcher,
                        Handler uiThreadHandler,
                        WebView webView,
                        JWPlayerView playerView,
                        PlayerConfig playerConfig,
                        PlaybackEventHandler playbackEventHandler,
                        PlaybackEventDispatcher internalPlaybackEventDispatcher,
                        PlaylistEventDispatcher internalPlaylistEventDispatcher,
                        SeekEventDispatcher internalSeekEventDispatcher,
                        ViewableEventDispatcher internalViewabilityEventDispatcher,
                        SetupEventDispatcher internalGeneralEventDispatcher,
                        CastEventDispatcher internalCastingEventDispatcher,
                        FullscreenEventDispatcher internalResizeEventDispatcher,
                        FullscreenEventDispatcher externalResizeEventDispatcher,
                        PlayerStateTracker playerStateHandler,
                        FullscreenController fullscreenController,
                        ObstructionList friendlyAdObstructions,
                        AnalyticsConfig analytics,
                        PlayerWebViewClient webViewClient,
                        OrientationReporter pinger,
                        AnalyticsEventHandler analyticsEventHandler,
                        ErrorContext localizationConfig,
                        LocalizedStrings localizedStrings,
                        WebScriptExecutor executor,
                        PlayerEventSender playerProxy,
                        PlayerEventSink eventTracker,
                        LabelProvider sdkSecrets,
                        PlayerConfigJsonHelper playerConfigJsonHelper,
                        WebResultBridge webResultHandler,
                        ControlsContainerView controlsContainerView,
                        RelatedPlugin relatedPlugin,
                        NativeCastController nativeCastController,
                        ActiveProviderSource activeProviderTracker,
                        com.longtailvideo.jwplayer.playback.controller.PlaybackController imaExoPlayerProvider,
                        PlaybackController playbackController,
                        ConnectionUtil connectionUtil) {
        this.context = context;
        this.lifecycleDispatcher = lifecycleEventDispatcher;
        this.uiHandler = uiThreadHandler;
        this.webView = webView;
        this.playerView = playerView;
        this.playbackEventHandler = playbackEventHandler;
        this.playbackDispatcher = internalPlaybackEventDispatcher;
        this.playlistDispatcher = internalPlaylistEventDispatcher;
        this.seekDispatcher = internalSeekEventDispatcher;
        this.viewabilityDispatcher = internalViewabilityEventDispatcher;
        this.generalDispatcher = internalGeneralEventDispatcher;
        this.internalResizeDispatcher = internalResizeEventDispatcher;
        this.externalResizeDispatcher = externalResizeEventDispatcher;
        this.playerStateHandler = playerStateHandler;
        this.fullscreenController = fullscreenController;
        this.friendlyObstructions = friendlyAdObstructions;
        this.analytics = analytics;
        this.webViewClient = webViewClient;
        this.pinger = pinger;
        this.analyticsEventHandler = analyticsEventHandler;
        this.localizationConfig = localizationConfig;
        this.localizedStrings = localizedStrings;
        this.executor = executor;
        this.playerProxy = playerProxy;
        this.eventTracker = eventTracker;
        this.sdkSecrets = sdkSecrets;
        this.playerConfigJsonHelper = playerConfigJsonHelper;
        this.webResultHandler = webResultHandler;
        this.controlsContainerView = controlsContainerView;
        this.relatedPlugin = relatedPlugin;
        this.activeProviderTracker = activeProviderTracker;
        this.imaExoPlayerProvider = imaExoPlayerProvider;
        this.nativeCastController = nativeCastController;
        this.playbackController = playbackController;
        this.connectionUtil = connectionUtil;
        // Listeners are registered before the loadConfig call below, so the READY notification
        // that flushes queued scripts reaches this controller.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        internalCastingEventDispatcher.addListener(CastEventType.CAST, this);
        internalGeneralEventDispatcher.addListener(SetupEventType.READY, this);
        webResultHandler.bufferingListeners.add(this);
        playlistObserver = new PlaylistAdBreakCache(lifecycleEventDispatcher, internalPlaylistEventDispatcher);

        // Setup runs at construction only when the config has a playlist; otherwise loadConfig has
        // to be called later with one.
        if (playerConfig.getPlaylist() != null) {
            loadConfig(playerConfig);
        }
    }

    @Override
    public final JsPlayerProxy getPlayerProxy() {
        return playerProxy;
    }

    /**
     * Full setup or re-setup: resets executor, flags, provider, tracker and related feed, then
     * builds the setup script and runs it or parks it according to license state.
     */
    public final void loadConfig(PlayerConfig playerConfig) {
        PlayerConfig.Builder builderFromOldConfig = new PlayerConfig.Builder(playerConfig);
        // While casting, the playlist index comes from the cast session, so setup starts at the
        // item the receiver is playing.
        if (nativeCastController != null && nativeCastController.isCasting()) {
            builderFromOldConfig.playlistIndex(nativeCastController.castSession.getPlaylistIndex());
        }
        PlayerConfig configWithPIndex = builderFromOldConfig.build();
        // License features come from the indexed config before the IMA adaptation below, and later
        // gate the setup script.
        LicenseFeature[] requiredFeatures = LicenseChecker.getRequiredFeatures(configWithPIndex);
        // Clearing ready makes every blocking script sent during setup wait in the queue until
        // onReady.
        executor.ready = false;
        playlistLoaded = false;
        providerChangePending = false;
        // The new config is stored first. The active provider, which must be an ExoPlayerProvider
        // or the cast throws, is then stopped before the tracker state is reset.
        playerStateHandler.playerConfig = configWithPIndex;
        ((com.longtailvideo.jwplayer.playback.controller.PlaybackController) activeProviderTracker.getActiveProvider()).stop();
        playerStateHandler.reset();
        relatedPlugin.relatedFeed = null;
        if (configWithPIndex.getRelatedConfig() != null) {
            relatedPlugin.setConfig(configWithPIndex.getRelatedConfig());
        }

        FeatureModule imaModule = FeatureModule.IMA;
        boolean hasImaModule;
        // Module detection is cached in the enum: once a class lookup succeeds, later calls skip
        // it, while a failed lookup is retried on every loadConfig. The Chromecast check below
        // works the same way.
        if (imaModule.enabled) {
            hasImaModule = imaModule.enabled;
        } else {
            imaModule.enabled = ClassLookup.isClassAvailable(imaModule.moduleIndicator);
            hasImaModule = imaModule.enabled;
        }
        FeatureModule castModule = FeatureModule.CHROMECAST;
        boolean hasCastModule;
        if (castModule.enabled) {
            hasCastModule = castModule.enabled;
        } else {
            castModule.enabled = ClassLookup.isClassAvailable(castModule.moduleIndicator);
            hasCastModule = castModule.enabled;
        }

        // The config is rewritten for IMA only when the IMA module is present, and the same flag
        // goes into the JSON build.
        if (hasImaModule) {
            configWithPIndex = ImaConfigAdapter.adapt(configWithPIndex);
        }

        String script = "playerInstance.setup(" + PlayerConfigUtil.buildConfigJson(configWithPIndex, analytics, localizationConfig, localizedStrings, playerConfigJsonHelper, hasImaModule, hasCastModule) + ");";
        // The vpaid callback registration is appended, so it runs in the same evaluation right
        // after setup.
        script = script + "vpaidAdSkipWorkaround.registerCallback();";
        // SETUP is dispatched before the script runs; PlaybackTimePoller, for one, clears its
        // ad-break flag on this event.
        generalDispatcher.dispatch(SetupEventType.SETUP, new SetupEvent(playerView.getPlayer(), configWithPIndex));
        this.runWhenReady(script, requiredFeatures);
    }

    /**
     * Without license state, the script is parked in the queue's single currentCommand slot,
     * replacing any earlier one. With license state, it runs as non-blocking, so it is not held in
     * the ready queue that loadConfig just closed.
     */
    private void runWhenReady(String script, LicenseFeature... sdkFeatures) {
        if (executor.sdkFeatureState == null) {
            executor.pendingScripts.currentCommand = new Command(script, true, sdkFeatures);
        } else {
            this.executor.execute(script, true, false, sdkFeatures);
        }
    }

    @Override
    public final void onPause() {
        handlePause();
    }

    @Override
    public final void onStop() {
        handlePause();
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webResultHandler.bufferingListeners.remove(this);
            // The buffering listener is removed first, then destroy is posted to the UI thread;
            // nothing happens without a WebView.
            uiHandler.post(webView::destroy);
        }
    }

    /**
     * Called by activity pause, activity stop and onCast, so it can run more than once per
     * backgrounding; each run outside picture-in-picture overwrites stateBeforePause.
     */
    private void handlePause() {
        this.inBackground = true;
        PipManager pipManager = this.pipController;
        Activity activity = pipManager != null ? pipManager.activity : null;
        // Only remember the state while not in picture-in-picture mode
        if (activity != null && Build.VERSION.SDK_INT >= 26 && pipManager.isPipSupported()
                ? !activity.isInPictureInPictureMode() : true) {
            // The ternary binds after the && chain. This line therefore runs unless there is an
            // activity, the API is 26 or newer, PiP is supported and the activity is in PiP mode.
            this.stateBeforePause = this.playerStateHandler.state;
        }

        if (this.webView != null) {
            PipManager currentPipManager = this.pipController;
            if (currentPipManager != null && (currentPipManager.activity != null && Build.VERSION.SDK_INT >= 26
                    && currentPipManager.isPipSupported()
                    ? !currentPipManager.activity.isInPictureInPictureMode() : true)) {
                // The WebView is paused only when a PipManager exists and the activity is not in
                // picture-in-picture.
                this.uiHandler.post(() -> webView.onPause());
            }
        }
        // Removes the stored mute flag from the page's localStorage on every pause with a WebView.
        if (this.webView != null) {
            this.webView.evaluateJavascript("localStorage.removeItem('jwplayer.mute');",null);
        }
        // This call pauses playback unless a cast is running, the app is in PiP, or the pause came
        // from a click-through.
        this.resumePlaybackIfNeeded();
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        // A cast session ending while the app is backgrounded clears castInProgress and reruns the
        // pause path, since casting no longer blocks the pause.
        if (this.inBackground && !castEvent.isActive()) {
            this.castInProgress = false;
            this.handlePause();
        }
    }

    private void resumePlaybackIfNeeded() {
        // No pause while casting, when the PipManager is missing, in picture-in-picture, or when
        // the pause reason is an ad click-through.
        if (!this.castInProgress) {
            PipManager pipManager = this.pipController;
            if (pipManager != null && (pipManager.activity != null && Build.VERSION.SDK_INT >= 26
                    && pipManager.isPipSupported()
                    ? !pipManager.activity.isInPictureInPictureMode() : true)
                    && this.pauseReason != PauseReason.CLICK_THROUGH) {
                this.playbackController.pause();
            }
        }

    }

    @Override
    public final PlayerConfig getPlayerConfig() {
        return playerStateHandler.playerConfig;
    }

    @Override
    public final void setCues(List<CueMarker> cuePoints) {
        // An empty list sends nothing to the page.
        if (cuePoints.isEmpty()) {
            return;
        }
        // Cue markers go through the PlayerBridge held by the proxy, which builds the setCues
        // script.
        PlayerBridge playerInstance = this.playerProxy.getCallbacks();
        playerInstance.setCueMarkers(cuePoints);
    }

    @Override
    public final void applyPendingProvider() {
        // Runs at most once per pending change, because the flag is cleared right after the script
        // is sent.
        if (providerChangePending) {
            // Update playerInstance state
            playerProxy.invokeScript(activeProviderTracker.getActiveProvider().getProviderId());
            providerChangePending = false;
        }
    }

    public final void setFullscreen(boolean state) {
        fullscreenController.setFullscreen(state);

        // FULLSCREEN events go to both dispatchers from here only in the ERROR state; in any other
        // state this method only toggles the controller and updates the page.
        if (playerView.getPlayer().getState() == PlayerState.ERROR) {
            internalResizeDispatcher.dispatch(FullscreenEventType.FULLSCREEN, new FullscreenEvent(playerView.getPlayer(), state));
            externalResizeDispatcher.dispatch(FullscreenEventType.FULLSCREEN, new FullscreenEvent(playerView.getPlayer(), state));
        }

        // Sends playerInstance.set('fullscreen', true or false) so the web player matches the
        // native state.
        playerProxy.getCallbacks().setSourceWithFlag("fullscreen", state);
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
        // Setting ready first lets each re-executed command pass the queue check, instead of being
        // added back to the list being iterated.
        executor.ready = true;
        controlsContainerView.setVisibility(View.VISIBLE);
        CommandQueue commandQueue = executor.pendingScripts;
        Iterator<Command> queueIterator = commandQueue.queue.iterator();
        while (queueIterator.hasNext()) {
            Command command = queueIterator.next();
            commandQueue.executor.execute(command.command, command.debugOutput, true, command.sdkFeatures);
        }
        // Cleared after the loop, so commands run in the order they were queued and none runs
        // twice.
        commandQueue.queue.clear();

        if (context instanceof Activity) {
            // Orientation is reported only when the context is an Activity, because the rotation
            // is read from it.
            pinger.onOrientationChanged(DisplayUtil.toOrientation(DisplayUtil.getRotation((Activity) context)));
        }

        // Created once; later READY events reuse the same tracker.
        if (orientationTracker == null) {
            orientationTracker = new OrientationTracker(context, lifecycleDispatcher, pinger);
        }

        // 0: no network, 1: other, 2: mobile, 3: wifi
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        int networkConnectionType;
        if (activeNetworkInfo == null) {
            networkConnectionType = 0;
        } else {
            int type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                networkConnectionType = 3;
            } else if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                networkConnectionType = 2;
            } else {
                networkConnectionType = 1;
            }
        }
        // The reported code differs from the local one: Wi-Fi (3) sends 2, mobile (2) sends 3,
        // other (1) sends 0, and no network (0) falls to default and sends 1.
        switch (networkConnectionType) {
            case 1:
                pinger.sendConnectionType(0);
                break;
            case 2:
                pinger.sendConnectionType(3);
                break;
            case 3:
                pinger.sendConnectionType(2);
                break;
            default:
                pinger.sendConnectionType(1);
        }

        // Analytics tracking is skipped when no handler was supplied.
        if (analyticsEventHandler != null) {
            analyticsEventHandler.tracker.endMeasure("se");
        }
    }

    @Override
    public final void onBufferingState() {
        // Each buffering notification from WebResultBridge becomes a BUFFER event with IDLE as the
        // previous state and LOADING as the reason.
        playbackDispatcher.dispatch(PlaybackEventType.BUFFER, new BufferEvent(playerView.getPlayer(), PlayerState.IDLE, BufferReason.LOADING));
    }

    @Override
    public final void onResume() {
        if (webView != null) {
            // Resumes the WebView on the UI thread, mirroring the pause in handlePause.
            uiHandler.post(webView::onResume);
        }

        // Resume playback
        if (inBackground && stateBeforePause == PlayerState.PLAYING && !castInProgress) {
            // Runs only if the player was PLAYING when it went to the background and no cast is
            // running.
            playbackController.play();
        }
        // Reset on every resume, so the next backgrounding starts fresh and an old click-through
        // reason cannot block the next pause.
        inBackground = false;
        stateBeforePause = PlayerState.IDLE;
        pauseReason = null;
    }
}
