/*
 * Builds the playback controllers behind the web player. createProviders calls createProvider
 * three times and links each result to the WebView through a ThreadSafeProviderBridge keyed by its
 * index 0, 1 or 2. Each controller gets its own ExoPlayerController, PlaceholderVideoSurface,
 * PlaybackTimePoller, MetadataCueController and TimedMetadataScheduler, while the handler, state
 * tracker, event dispatcher sets, analytics handler and the other arguments are shared by all
 * three. createProvider appends to the caller's playerInitializationListeners list, so one
 * createProviders call adds six entries to it. All methods are static and the class keeps no state
 * between calls.
 */
package com.jwplayer.setup;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.provider.RefreshCallback;
import com.jwplayer.provider.UrlSchemeResolver;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventHandler;
import com.longtailvideo.jwplayer.state.PlaybackTimePoller;
import com.longtailvideo.jwplayer.state.PlayerEventSink;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.event.parse.EventBundles;
import com.longtailvideo.jwplayer.playback.controller.MediaProvider;
import com.longtailvideo.jwplayer.playback.controller.PlaybackController;
import com.longtailvideo.jwplayer.playback.controller.ThreadSafeProviderBridge;
import com.longtailvideo.jwplayer.state.trigger.CaptionsWebTrigger;
import com.longtailvideo.jwplayer.util.localization.AndroidLocalizedStrings;
import com.longtailvideo.jwplayer.media.metadata.EventMessageNotifier;
import com.longtailvideo.jwplayer.media.metadata.MetadataCueController;
import com.longtailvideo.jwplayer.media.metadata.TimedMetadataListenerRegistry;
import com.longtailvideo.jwplayer.media.metadata.TimedMetadataScheduler;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.player.surface.PlaceholderVideoSurface;

import java.util.ArrayList;
import java.util.List;

public final class ProviderFactory {
    /**
     * Returns exactly three controllers in creation order, so list position i matches the index i
     * given to that controller's bridge; the caller's initialization listener list is changed as a
     * side effect.
     */
    public static List<MediaProvider> createProviders(
            LifecycleEventDispatcher lifecycleEventDispatcher,
            WebView webView,
            Handler handler,
            Context context,
            JWPlayerView jwPlayerView,
            ExoPlayerSettings exoPlayerSettings,
            EventBundles.HandlerSet eventHandlingFactoryResults,
            PlayerStateTracker playerStateHandler,
            EventMessageNotifier eventMessageMetadataController,
            AnalyticsEventHandler analyticsEventHandler,
            TimedMetadataListenerRegistry listenerManager,
            boolean isFireTv,
            List<JWPlayer.PlayerInitializationListener> playerInitializationListeners,
            PlayerEventSink eventTracker,
            RefreshCallback providerManager,
            SeekRangeEventDispatcher internalOnlyEventDispatcher,
            CaptionsWebTrigger captionsWebTrigger,
            OfflineDelegate offlineDelegate
    ) {
        // The capacity of 3 matches the fixed loop count below.
        List<MediaProvider> providers = new ArrayList<>(3);
        // Each provider is bridged to the web view under its index
        for (int index = 0; index < 3; index++) {
            // Every pass passes the same arguments, and the WebView is not among them, so the
            // three controllers differ only in the bridge index they are linked under.
            PlaybackController provider = createProvider(
                    lifecycleEventDispatcher,
                    handler,
                    context,
                    jwPlayerView,
                    exoPlayerSettings,
                    eventHandlingFactoryResults,
                    playerStateHandler,
                    eventMessageMetadataController,
                    analyticsEventHandler,
                    listenerManager,
                    isFireTv,
                    playerInitializationListeners,
                    eventTracker,
                    providerManager,
                    internalOnlyEventDispatcher,
                    captionsWebTrigger,
                    offlineDelegate
            );
            // Links this controller to the WebView under the current index; the bridge's reference
            // is not kept here, so the returned list holds only the controllers.
            new ThreadSafeProviderBridge(handler, provider, index, webView);
            providers.add(provider);
        }

        // Its size is always 3; an exception from any createProvider call ends the method before a
        // list is returned.
        return providers;
    }

    /**
     * Builds one controller, and the order of steps matters because later objects take earlier
     * ones as arguments: the scheduler needs cueController, and the controller needs the poller,
     * scheduler, player and cueController. It is public, so a single controller can also be built
     * outside createProviders, and every call still adds two initialization listeners.
     */
    public static PlaybackController createProvider(
            LifecycleEventDispatcher lifecycleEventDispatcher,
            Handler handler,
            Context context,
            JWPlayerView jwPlayerView,
            ExoPlayerSettings exoPlayerSettings,
            EventBundles.HandlerSet eventHandlingFactoryResults,
            PlayerStateTracker playerStateHandler,
            EventMessageNotifier eventMessageMetadataController,
            AnalyticsEventHandler analyticsEventHandler,
            TimedMetadataListenerRegistry listenerManager,
            boolean isFireTv,
            List<JWPlayer.PlayerInitializationListener> playerInitializationListeners,
            PlayerEventSink eventTracker,
            RefreshCallback providerManager,
            SeekRangeEventDispatcher internalOnlyEventDispatcher,
            CaptionsWebTrigger captionsWebTrigger,
            OfflineDelegate offlineDelegate
    ) {
        // Obtained from the provider class instead of being constructed like the other helpers
        // here.
        PlaylistItemJsonHelper jsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        AndroidLocalizedStrings localizedStrings = new AndroidLocalizedStrings(context);
        // The poller is given both the internal and the external seek dispatcher, in that order;
        // the metadata scheduler below gets only the internal one.
        SeekEventDispatcher[] seekEventDispatchers = {
                eventHandlingFactoryResults.primary.seek,
                eventHandlingFactoryResults.secondary.seek
        };
        // Polling is driven by the shared handler and wired to the internal player, time and error
        // dispatchers.
        PlaybackTimePoller timePoller = new PlaybackTimePoller(
                handler,
                seekEventDispatchers,
                eventHandlingFactoryResults.primary.advertising,
                eventHandlingFactoryResults.primary.playback,
                eventHandlingFactoryResults.primary.general
        );
        PlaceholderVideoSurface videoSurface =
                new PlaceholderVideoSurface(context, jwPlayerView, handler, playerStateHandler);
        // This one instance is passed to both the scheduler and the controller, so they work with
        // the same object; it takes the internal and external metadata dispatchers plus the
        // internal cue, error and time ones.
        MetadataCueController cueController = new MetadataCueController(
                eventHandlingFactoryResults.primary.metadata,
                eventHandlingFactoryResults.secondary.metadata,
                eventHandlingFactoryResults.primary.buffer,
                eventHandlingFactoryResults.primary.general,
                eventHandlingFactoryResults.primary.playback
        );
        TimedMetadataScheduler metadataScheduler =
                new TimedMetadataScheduler(eventHandlingFactoryResults.primary.playlist,
                        eventHandlingFactoryResults.primary.seek, cueController, listenerManager);
        // Registered before the controller, so after three calls the listener list ends with
        // scheduler, controller, scheduler, controller, scheduler, controller.
        playerInitializationListeners.add(metadataScheduler);
        // The player receives only the tracker field of the analytics handler, while the
        // controller below receives the whole handler.
        ExoPlayerController exoPlayerController = new ExoPlayerController(
                context,
                lifecycleEventDispatcher,
                jwPlayerView,
                handler,
                playerStateHandler,
                exoPlayerSettings,
                eventHandlingFactoryResults.primary.advertising,
                eventHandlingFactoryResults.primary.controls,
                videoSurface,
                analyticsEventHandler.tracker,
                offlineDelegate
        );
        CaptionTextConverter captionTextConverter = new CaptionTextConverter();
        UrlSchemeResolver urlSchemeResolver = new UrlSchemeResolver();
        // The thirteenth argument is the negation of isFireTv: true on other devices, false when
        // isFireTv is true.
        PlaybackController controller = new PlaybackController(
                localizedStrings,
                lifecycleEventDispatcher,
                handler,
                exoPlayerController,
                playerStateHandler,
                eventHandlingFactoryResults.handlers.quality,
                analyticsEventHandler,
                metadataScheduler,
                eventHandlingFactoryResults.handlers.metadata,
                eventHandlingFactoryResults.handlers.playback,
                jsonHelper,
                eventMessageMetadataController,
                !isFireTv,
                captionsWebTrigger,
                captionTextConverter,
                eventHandlingFactoryResults.primary.captions,
                eventHandlingFactoryResults.secondary.captions,
                timePoller,
                eventTracker,
                urlSchemeResolver,
                providerManager,
                internalOnlyEventDispatcher,
                cueController
        );
        // If the caller's list is unmodifiable, this add throws and no controller is returned.
        playerInitializationListeners.add(controller);
        return controller;
    }
}
