/*
 * Bridges the web player's JavaScript to the native IMA ad pipeline. Its annotated methods are
 * exposed to page scripts under the name ImaNativePlugin. Except for setCues, each hands its work
 * to the UI thread handler, because WebView calls these methods on a background thread. init must
 * run first: it builds the IMA SDK settings, a new ImaVideoAdPlayer and the ImaAdsController that
 * the other methods act on. The guarded methods do nothing while that controller is null, and
 * destroy tears down the controller and the ad player.
 */
package com.jwplayer.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.ads.factory.AdsLoaderFactory;
import com.jwplayer.ads.factory.EntitlementCheckerFactory;
import com.jwplayer.ads.factory.ImaControllerFactory;
import com.jwplayer.ads.factory.ImaVideoPlayerFactory;
import com.jwplayer.api.json.AdBreakJsonHelper;
import com.jwplayer.api.json.AdRequestConfigConverter;
import com.jwplayer.provider.RefreshCallback;
import com.jwplayer.provider.UrlSchemeResolver;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.ads.ima.AdvertisingWithImaConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.longtailvideo.jwplayer.event.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.listeners.StringEventListener;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.state.JavascriptExecutor;
import com.longtailvideo.jwplayer.state.PlayerStateProvider;
import com.longtailvideo.jwplayer.state.WebPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * Ima plugin class exposes the IMA API to the JS bridge of the player.
 */
public final class ImaPlugin {

    // JS Provider callbacks
    private ImaVideoAdPlayer adPlayer;

    // Main Plugin Handler
    private ImaAdsController adsController;

    private final AdRequestConfigConverter imaSdkSettingsJsonHelper;
    private final AdBreakJsonHelper adBreakJsonHelper;
    /**
     * Settings chosen by the latest init, also handed to the ads controller.
     */
    ImaSdkSettings imaSdkSettings;
    private final Context context;
    private final ViewGroup adUiContainer;

    private final LifecycleEventDispatcher lifecycleEventDispatcher;

    final JavascriptExecutor javascriptExecutor;
    private final Handler uiThreadHandler;
    private final ImaSdkFactory imaSdkFactory;
    private final ImaControllerFactory imaControllerFactory;
    private final ImaVideoPlayerFactory imaVideoPlayerFactory;
    private final ImaContentProgressProvider contentProgressProvider;
    private final VisibilityController visibilityController;

    private final ExoPlayerController mediaPlayerController;
    private final WebPlayer webPlayer;
    private final PlayerStateProvider playerStateHandler;
    private final EventDispatcher<ViewableEventType> viewabilityEventDispatcher;
    private final EventDispatcher<AdvertisingEventType> advertisingEventDispatcher;

    private RefreshCallback surfaceManager;
    private AdErrorEvent.AdErrorListener adErrorListener;
    private StringEventListener adsEventHandler;

    /**
     * Handler of the latest requestAds batch, taken from the controller; the error listener
     * reports to it when it is set.
     */
    AdBreakHandler adBreakHandler;

    public ImaPlugin(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, final WebView webView, Handler uiThreadHandler, JavascriptExecutor javascriptExecutor, ViewGroup adUiContainer, ImaContentProgressProvider imaContentProgressProvider, VisibilityController imaVisibilityController, ExoPlayerController mediaPlayerController, WebPlayer webPlayer, PlayerStateProvider playerStateHandler, EventDispatcher<ViewableEventType> internalViewabilityEventDispatcher, EventDispatcher<AdvertisingEventType> internalAdvertisingEventDispatcher, AdRequestConfigConverter imaSdkSettingsJsonHelper, AdBreakJsonHelper adBreakJsonHelper, ImaControllerFactory imaControllerFactory, ImaVideoPlayerFactory imaVideoPlayerFactory, ImaSdkFactory imaSdkFactory, RefreshCallback surfaceManager, StringEventListener adsEventHandler) {
        this.context = context;
        this.lifecycleEventDispatcher = lifecycleEventDispatcher;
        this.uiThreadHandler = uiThreadHandler;
        this.javascriptExecutor = javascriptExecutor;
        this.adUiContainer = adUiContainer;
        this.contentProgressProvider = imaContentProgressProvider;
        this.visibilityController = imaVisibilityController;
        this.imaSdkSettingsJsonHelper = imaSdkSettingsJsonHelper;
        this.adBreakJsonHelper = adBreakJsonHelper;
        this.mediaPlayerController = mediaPlayerController;
        this.webPlayer = webPlayer;
        this.playerStateHandler = playerStateHandler;
        this.viewabilityEventDispatcher = internalViewabilityEventDispatcher;
        this.advertisingEventDispatcher = internalAdvertisingEventDispatcher;
        this.imaControllerFactory = imaControllerFactory;
        this.imaVideoPlayerFactory = imaVideoPlayerFactory;
        this.imaSdkFactory = imaSdkFactory;
        this.surfaceManager = surfaceManager;
        this.adsEventHandler = adsEventHandler;
        // Posted because addJavascriptInterface is a WebView call made on the UI thread; page
        // scripts see the interface only after the page is next loaded.
        uiThreadHandler.post(() -> webView.addJavascriptInterface(ImaPlugin.this, "ImaNativePlugin"));
        // Shared by every controller built in init. It logs the error, lets the current break
        // handler count the failure toward the break end, and then runs the web player's
        // unblockContent script.
        this.adErrorListener = new AdErrorEvent.AdErrorListener() {
            @Override
            public final void onAdError(AdErrorEvent adErrorEvent) {
                Log.e("IMADBG", "Ad Error: " + adErrorEvent.getError().getMessage());

                // Pass along error information to Web Player
                if (adBreakHandler != null) {
                    adBreakHandler.reportError(adErrorEvent);
                }

                javascriptExecutor.execute("playerInstance.plugins.imaPluginSdk.unblockContent();", true, true);
            }
        };
    }

    // JS INTERFACE -------------------------------------------------------------------------------

    /**
     * Initializes module with a JSON representation of ImaSdkSettings if provided.
     * @param imaSdkSettingsJson JSON of the IMA SDK settings, or null for the defaults
     * @param licenseToken license token used for the entitlement check
     */
    @JavascriptInterface
    public final void init(final String imaSdkSettingsJson, final String licenseToken) {
        uiThreadHandler.post(() -> {
        ImaSdkSettings settings = null;
        if (imaSdkSettingsJson != null) {
            // IMA settings were passed in
            try {
                // A JSONException leaves settings null, so the defaults below are used;
                // toImaSdkSettings also returns null for a null parsed config.
                settings = ImaSettingsConverter.toImaSdkSettings(imaSdkFactory, imaSdkSettingsJsonHelper.parseJson(imaSdkSettingsJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (settings == null) {
            // No IMA settings passed in, use default
            settings = imaSdkFactory.createImaSdkSettings();
            // Locale.toString joins language and country, so a device locale of en_US becomes
            // "en_us".
            settings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }
        imaSdkSettings = settings;

        // Raw list that stays empty unless the player's advertising config is an
        // AdvertisingWithImaConfig.
        List companionSlots = new ArrayList<>();
        if (playerStateHandler.getConfig().getAdvertisingConfig() instanceof AdvertisingWithImaConfig) {
            AdvertisingWithImaConfig adConfig = (AdvertisingWithImaConfig) playerStateHandler.getConfig().getAdvertisingConfig();
            companionSlots = adConfig.getCompanionSlots();
        }

        UrlSchemeResolver urlSchemeResolver = new UrlSchemeResolver();
        // Each init builds a new ad player and controller, replacing the references held from an
        // earlier call.
        adPlayer = new ImaVideoAdPlayer(lifecycleEventDispatcher, mediaPlayerController, webPlayer, playerStateHandler, surfaceManager, urlSchemeResolver);
        AdsLoaderFactory adsLoaderFactory = new AdsLoaderFactory();

        // Parsed settings may carry no language, so the device locale is applied here as well;
        // default settings already have one.
        if (settings.getLanguage() == null || settings.getLanguage().isEmpty()) {
            // Ensure language setting
            settings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }

        // Singleton: only the first init in the process, or the first one after an ON_DESTROY,
        // decides which license token is checked.
        EntitlementManager entitlementManager = EntitlementManager.getInstance(lifecycleEventDispatcher, uiThreadHandler, new EntitlementCheckerFactory(context), licenseToken);

        // The controller receives this plugin, the ad player, the entitlement manager and the
        // shared error listener, and it is the target of every later bridge call.
        adsController = new ImaAdsController(
                ImaPlugin.this,
                imaSdkFactory,
                contentProgressProvider,
                visibilityController,
                adPlayer,
                webPlayer,
                playerStateHandler,
                viewabilityEventDispatcher,
                advertisingEventDispatcher,
                entitlementManager,
                adsLoaderFactory,
                adUiContainer,
                context,
                settings,
                companionSlots,
                adErrorListener,
                lifecycleEventDispatcher,
                adsEventHandler
        );
        });
    }

    /**
     * Requests the ad breaks described by a JSON array.
     * @param adBreakJsonArr JSON array of ad breaks
     */
    @JavascriptInterface
    public final void requestAds(final String adBreakJsonArr, final boolean autoPlayAdBreaks) {
        uiThreadHandler.post(() -> {
        try {
            // A malformed array throws JSONException, which is printed, and the request is
            // dropped.
            List<AdBreak> adBreaks = adBreakJsonHelper.listFromJson(adBreakJsonArr);
            // Passed as not VMAP, with the caller's autoplay choice. The controller's break
            // handler is read afterwards so that errors reach the handler of this batch.
            adsController.onAdBreaksReceived(adBreaks, false, autoPlayAdBreaks);
            adBreakHandler = adsController.breakHandler;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        });
    }

    @JavascriptInterface
    public final void requestVmap(final String vmapAdTagUrl) {
        // A VMAP URL becomes a single ad break flagged as VMAP, with autoplay on.
        uiThreadHandler.post(() -> requestAdBreaks(new String[] { vmapAdTagUrl }, true));
    }

    /**
     * Requests one ad break for each of the given tags.
     * @param tags ad tag urls
     */
    @JavascriptInterface
    public final void playAd(final String[] tags) {
        new StringBuilder("ImaNativePlugin.playAd: ").append(tags);
        // Each tag becomes its own ad break, requested with autoplay on and not as VMAP.
        uiThreadHandler.post(() -> requestAdBreaks(tags, false));
    }

    @JavascriptInterface
    public final void pauseAd(final boolean pause) {
        uiThreadHandler.post(() -> {
        // The controller exists only between init and destroy, so each control call is ignored
        // outside that window.
        if (adsController != null) {
            adsController.setPaused(pause);
        }
        });
    }

    @JavascriptInterface
    public final void mute(final boolean mute) {
        uiThreadHandler.post(() -> {
        if (adsController != null) {
            adsController.videoPlayer.setMuted(mute);
        }
        });
    }

    @JavascriptInterface
    public final void skipAd() {
        uiThreadHandler.post(() -> {
        // The controller's adsManager is checked as well, since it can be null while the
        // controller is set.
        if (adsController != null && adsController.adsManager != null) {
            adsController.adsManager.skip();
        }
        });
    }

    @JavascriptInterface
    public final void discardAdBreak() {
        uiThreadHandler.post(() -> {
        if (adsController != null && adsController.adsManager != null) {
            adsController.adsManager.discardAdBreak();
        }
        });
    }

    @JavascriptInterface
    public final void setCues(float[] cues) {
        // Runs directly on the bridge thread. Each cue becomes an advertisement marker whose time
        // is the float as text; for example, 30.5f gives "30.5".
        List<CueMarker> cueMarkers = new ArrayList<>(cues.length);
        for (float cue : cues) {
            String cueTime = String.valueOf(cue);
            cueMarkers.add(new CueMarker(cueTime, null, "Advertisement", "ads"));
        }

        webPlayer.setCues(cueMarkers);
    }

    @JavascriptInterface
    public final void destroy() {
        uiThreadHandler.post(() -> {
        if (adsController != null) {
            if (adsController.adsManager != null) {
                // Teardown order: the ads manager is destroyed first, then the IMA WebView is
                // pulled out of the ad container, then the ads loader is released before the
                // controller reference is dropped.
                adsController.adsManager.destroy();
                adsController.adsManager = null;
            }
            // Remove the WebView from the ad container.
            if (adsController.visibilityController != null) {
                final VisibilityController visController = adsController.visibilityController;
                if (visController.webView != null) {
                    // VisibilityController's hierarchy listener tracks this WebView reference, so
                    // it is null when no WebView child is present.
                    visController.adContainer.removeView(visController.webView);
                }
            }
            adsController.releaseAdsLoader();
            adsController = null;
        }

        if (adPlayer != null) {
            // reset releases the media player only if it is still the controller's current player.
            adPlayer.reset();
            adPlayer = null;
        }
        });
    }

    /**
     * Helper method to pass ad breaks built from tags to the AdsController
     * @param tags ad tag urls
     */
    private void requestAdBreaks(String[] tags, boolean isVmap) {
        // Each tag gets its own break with an empty offset, so tags {"a", "b"} give two breaks. If
        // init has not run, the breaks are dropped.
        List<AdBreak> adBreaks = new ArrayList<>(tags.length);
        for (String tag : tags) {
            adBreaks.add(new AdBreak.Builder().tag(new String[] {tag}).offset("").build());
        }
        if (adsController != null) {
            adsController.onAdBreaksReceived(adBreaks, isVmap, true);
        }
    }
}
