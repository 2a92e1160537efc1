/*
 * Drives IMA ad playback for a queue of ad breaks. onAdBreaksReceived either rebuilds the queue
 * and the shared AdBreakHandler or only raises the expected ad count. playNextAdBreak pops the
 * next break and loads its tag URLs one at a time through requestNextAdTag, creating a fresh
 * AdsLoader for each request. onAdsManagerLoaded attaches listeners that relay every IMA event to
 * the break handler. Those listeners move to the next tag on an error and to the next break on
 * ALL_ADS_COMPLETED. Web content is blocked when IMA asks for a content pause and unblocked only
 * once no break is pending. An entitlement result of false clears the queue, and lifecycle pause
 * and resume reach the ads only while adsActive is set.
 */
package com.jwplayer.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.ads.factory.AdsLoaderFactory;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyListener;
import com.jwplayer.lifecycle.OnPauseListener;
import com.jwplayer.lifecycle.OnResumeListener;
import com.jwplayer.pub.api.configuration.ads.ima.ImaCompanionSlot;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.util.AdsRequestUtil;
import com.longtailvideo.jwplayer.listeners.StringEventListener;
import com.longtailvideo.jwplayer.state.PlayerStateProvider;
import com.longtailvideo.jwplayer.state.WebPlayer;
import com.longtailvideo.jwplayer.event.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImaAdsController implements AdsLoader.AdsLoadedListener,
        CanPlayAdsListener,
        OnResumeListener,
        OnPauseListener,
        OnDestroyListener {
    private final StringEventListener uiHandler;
    private final ImaPlugin nativePlugin;
    private final ImaSdkFactory sdkFactory;
    private final ImaContentProgressProvider contentProgressProvider;
    final VisibilityController visibilityController;
    final ImaVideoAdPlayer videoPlayer;
    private final WebPlayer webPlayer;
    private final PlayerStateProvider playerStateHandler;
    private final EventDispatcher<ViewableEventType> viewabilityDispatcher;
    private final EventDispatcher<AdvertisingEventType> advertisingDispatcher;
    private final EntitlementManager entitlementController;
    //Temp objects
    AdsManager adsManager;
    /**
     * Shared by every break and tag of the current list, and also given to videoPlayer. It is
     * replaced only when onAdBreaksReceived decides to rebuild.
     */
    AdBreakHandler breakHandler;
    private AdsLoader adsLoader;
    /**
     * The break whose tags are being requested. Its offset is read for every relayed IMA event,
     * and onAllAdsCompleted clears it before the next break is chosen.
     */
    private AdBreak currentAdBreak;
    /**
     * Breaks received but not yet started. playNextAdBreak removes the head as it starts it, and
     * an empty list is what lets content be unblocked.
     */
    private CopyOnWriteArrayList<AdBreak> pendingAdBreaks = new CopyOnWriteArrayList<>();
    private AdPosition currentPosition = AdPosition.UNKNOWN;
    /**
     * Tag URLs of the current break that have not been requested yet. They are tried in order, and
     * an ad manager error moves on to the next one.
     */
    private CopyOnWriteArrayList<String> pendingTags = new CopyOnWriteArrayList<>();
    private AdsLoaderFactory adsLoaderFactory;
    /**
     * When true, LOADED is reported as a preroll, cue points are sent to the plugin, and the ads
     * manager is kept when content unblocks.
     */
    private boolean isVmap = false;
    private AdDisplayContainer adDisplayContainer;
    private ViewGroup adsContainer;
    private List<ImaCompanionSlot> companionContainers;
    private List<CompanionAdSlot> companionSlots;
    private ImaSdkSettings imaSettings;
    private AdErrorEvent.AdErrorListener adErrorListener;
    private Context context;
    /**
     * When true, the manager is started as soon as LOADED arrives. A false entitlement result
     * clears it.
     */
    private boolean playWhenReady = false;
    //Local state
    private boolean adsLoaded = false;
    //Entitlements state
    private boolean adsAllowed = true;
    //Paused state
    private boolean adsActive = false;

    /**
     * Public Constructor.
     */
    public ImaAdsController(ImaPlugin imaNativePlugin,
                            ImaSdkFactory imaSdkFactory,
                            ImaContentProgressProvider imaContentProgressProvider,
                            VisibilityController imaVisibilityController,
                            ImaVideoAdPlayer imaVideoPlayer,
                            WebPlayer webPlayer,
                            PlayerStateProvider playerStateHandler,
                            EventDispatcher<ViewableEventType> internalViewabilityEventDispatcher,
                            EventDispatcher<AdvertisingEventType> internalAdvertisingEventDispatcher,
                            EntitlementManager imaEntitlementController,
                            AdsLoaderFactory adsLoaderFactory,
                            ViewGroup adsUiContainer,
                            Context context,
                            ImaSdkSettings settings,
                            List<ImaCompanionSlot> companionViewContainers,
                            AdErrorEvent.AdErrorListener adErrorListener,
                            LifecycleEventDispatcher lifecycleEventDispatcher,
                            StringEventListener uiThreadHandler
    ) {
        this.uiHandler = uiThreadHandler;
        this.nativePlugin = imaNativePlugin;
        this.sdkFactory = imaSdkFactory;
        this.contentProgressProvider = imaContentProgressProvider;
        this.visibilityController = imaVisibilityController;
        this.videoPlayer = imaVideoPlayer;
        this.webPlayer = webPlayer;
        this.playerStateHandler = playerStateHandler;
        this.viewabilityDispatcher = internalViewabilityEventDispatcher;
        this.advertisingDispatcher = internalAdvertisingEventDispatcher;
        this.entitlementController = imaEntitlementController;
        this.adsLoaderFactory = adsLoaderFactory;
        this.adsContainer = adsUiContainer;
        this.context = context;
        this.imaSettings = settings;
        this.companionContainers = companionViewContainers;
        this.adErrorListener = adErrorListener;
        // Registers for resume, pause and destroy so ads can follow the host's lifecycle.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

    }

    //**********************************************************************************************
    //* Ad breaks
    //**********************************************************************************************

    public final void onAdBreaksReceived(List<AdBreak> adBreaks, boolean isVmap, boolean playWhenReady) {
        // The list must be non-empty and its first break must have at least one tag, because these
        // reads run before any other check.
        int count = adBreaks.size();
        String tag = adBreaks.get(0).getTag().get(0);
        String offset = adBreaks.get(0).getOffset();
        if (!adsAllowed) {
            return;
        }
        // Starts an entitlement check on every call, with this controller as the listener.
        entitlementController.checkCanPlayAds(this);

        this.isVmap = isVmap;
        this.playWhenReady = playWhenReady;

        //If tags already exist and offset is the same and not empty, don't respawn
        boolean rebuildBreakHandler = false;
        // Rebuilds when there is no current break, when the new first break has an empty offset,
        // or when its tag list or offset differs. For example, a current break with tags [A] and
        // offset "pre" receiving a first break with [A] and "pre" is kept.
        if (this.currentAdBreak != null) {
            boolean tagEquals = this.currentAdBreak.getTag().equals(adBreaks.get(0).getTag());
            boolean noOffset = adBreaks.get(0).getOffset().equals("");
            boolean offsetEquals = this.currentAdBreak.getOffset().equals(adBreaks.get(0).getOffset());
            if (noOffset || !tagEquals || !offsetEquals) {
                rebuildBreakHandler = true;
            }
        } else {
            rebuildBreakHandler = true;
        }

        if (rebuildBreakHandler) {
            // The whole new list replaces any breaks still queued.
            pendingAdBreaks.clear();
            pendingAdBreaks.addAll(adBreaks);

            AdBreak adBreak = adBreaks.get(0);
            AdPosition adPosition = AdPositionResolver.resolvePosition(adBreak);
            String adType = adBreak.getTag().get(0);
            // The handler is named after the first tag of the first break and is given the number
            // of breaks as its count.
            AdBreakHandler breakHandler = new AdBreakHandler(adType,
                    this.uiHandler,
                    this.advertisingDispatcher,
                    this.viewabilityDispatcher,
                    videoPlayer,
                    adPosition,
                    adBreaks.size()
            );
            // The video player reports through the same handler as the IMA event listener, so both
            // feed one set of counters.
            this.videoPlayer.adBreakHandler = breakHandler;
            this.breakHandler = breakHandler;

            // Destroys the previous manager first so it stops emitting events before the first new
            // break loads.
            if (adsManager != null) {
                adsManager.destroy();
                adsManager = null;
            }
            playNextAdBreak();
        } else {
            //Register the extra ad break count, and skip the rebuild
            AdBreakHandler currentBreakHandler = this.breakHandler;

            AdBreakHandler.AdBreakCounter adBreakCounter = currentBreakHandler.counter;
            // Only raises the expected count. For example, an expected 2 with 3 new breaks becomes
            // 3, while 1 new break leaves it at 2.
            if (adBreakCounter.expectedCount < count) {
                adBreakCounter.expectedCount = count;
            }
            // LOADED has already passed for this manager, so a play request has to start it here
            // instead.
            if (playWhenReady && this.adsLoaded) {
                this.adsManager.start();
            }
        }
    }

    //Pauses or resumes the current ads.
    public final void setPaused(boolean paused) {
        // Does nothing before a manager has loaded or after it has been destroyed.
        if(adsManager == null) {
            return;
        }
        if (paused) {
            // When the player state says no ad is playing, the pause goes to the video player
            // instead of the manager. Resume always goes through the manager.
            if (!this.playerStateHandler.isAdPlaying()) {
                videoPlayer.pauseAd(null);
            } else {
                adsManager.pause();
            }
        } else {
            adsManager.resume();
        }

    }

    /**
     * Called when the ads manager for the requested ads has been loaded.
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // This local manager shadows the field, which is assigned only at the end of this method.
        // The listener methods below read the field.
        AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();

        //Error log
        adsManager.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
            @Override
            public final void onAdError(AdErrorEvent adErrorEvent) {
                Log.e("IMADBG", "Ad Error: " + adErrorEvent.getError().getMessage());
                // Reports the failure and then tries the current break's next tag. Once no tags
                // remain, requestNextAdTag moves on to the next break.
                breakHandler.reportError(adErrorEvent);
                requestNextAdTag();
            }
        });

        //Listener
        adsManager.addAdEventListener(new AdEvent.AdEventListener() {
            @Override
            public final void onAdEvent(AdEvent adEvent) {
                // Logs every event except the frequent progress ticks.
                if (adEvent.getType() != AdEvent.AdEventType.AD_PROGRESS) Log.e("IMADBG", "Event: " + adEvent.getType());
                //Relay the event to the handler
                this.relayToBreakHandler(adEvent);
                //Handle the events that affect this controller
                switch (adEvent.getType()) {
                    case ALL_ADS_COMPLETED:
                        this.onAllAdsCompleted();
                        break;

                    case STARTED:
                        this.onAdStarted();
                        break;

                    case CONTENT_PAUSE_REQUESTED:
                        this.onContentPauseRequested();
                        break;

                    case CONTENT_RESUME_REQUESTED:
                        this.onContentResumeRequested();
                        break;

                    // A click is handled like a resume: ads are marked active and the video player
                    // is notified.
                    case CLICKED:
                    case RESUMED:
                        this.onAdResumed();
                        break;

                    case LOADED:
                        this.onAdLoaded();
                        break;

                    default:
                        break;
                }
            }

            //Reports the event through the current break handler
            private void relayToBreakHandler(AdEvent adEvent) {
                // Snapshots the controller's break handler, position, offset and VMAP flag for
                // this one event.
                AdBreakHandler reporter = breakHandler;
                AdPosition position = currentPosition;
                String offset = currentAdBreak.getOffset();
                boolean vmap = isVmap;
                Ad ad = adEvent.getAd();
                switch (adEvent.getType()) {
                    case LOADED: {
                        // In VMAP mode LOADED is always reported as a preroll. Otherwise the
                        // position resolved from the current break is used, lower-cased with
                        // Locale.US so the text does not depend on the device locale.
                        AdPosition adPosition = vmap ? AdPosition.PRE : position;
                        Map<String, String> extras = new HashMap<>();
                        extras.put("adposition", adPosition.toString().toLowerCase(Locale.US));
                        extras.put("offset", offset.toLowerCase(Locale.US));
                        reporter.handler.onAdLoaded(reporter.buildEventData(null, extras));
                        break;
                    }
                    case COMPLETED:
                        // Clearing currentAd keeps a later CONTENT_RESUME_REQUESTED from reporting
                        // this ad as complete a second time.
                        reporter.currentAd = null;
                        reporter.handler.onAdComplete(reporter.buildEventData(adEvent.getAd(), null));
                        reporter.counter.onAdCompleted(adEvent.getAd());
                        break;

                    case CLICKED:
                        reporter.handler.onAdClick(reporter.buildEventData(adEvent.getAd(), null));
                        break;

                    case SKIPPED:
                        reporter.currentAd = null;
                        reporter.handler.onAdSkipped(reporter.buildEventData(adEvent.getAd(), null));
                        // A skipped ad counts toward the break's completed ads just like a
                        // finished one.
                        reporter.counter.onAdCompleted(adEvent.getAd());
                        break;

                    case STARTED: {
                        AdPodInfo adPodInfo = ad.getAdPodInfo();
                        if (adPodInfo != null) {
                            // Raises the expected count to the pod's total when the pod is larger
                            // than the count known so far.
                            int totalAds = adPodInfo.getTotalAds();
                            if (reporter.counter.expectedCount < totalAds) {
                                reporter.counter.expectedCount = totalAds;
                            }
                        }
                        //First ad of the break
                        if (reporter.counter.count == 0) {
                            reporter.handler.onAdBreakStart(reporter.buildEventData(adEvent.getAd(), null));
                        }
                        reporter.currentAd = adEvent.getAd();
                        reporter.trackAd(adEvent.getAd());
                        reporter.reportPlayStarted(adEvent.getAd());
                        break;
                    }
                    case PAUSED:
                        reporter.reportPaused(adEvent.getAd());
                        break;

                    case RESUMED:
                        reporter.reportPlayStarted(adEvent.getAd());
                        break;

                    case CONTENT_RESUME_REQUESTED:
                        // When content resumes while an ad is still recorded as current, with no
                        // COMPLETED or SKIPPED seen, that ad is reported as complete here.
                        if (reporter.currentAd != null) {
                            reporter.handler.onAdComplete(reporter.buildEventData(reporter.currentAd, null));
                        }
                        break;

                    default:
                        break;
                }
            }

            //Handlers for IMA events////////////////////////////////////////

            private void onContentPauseRequested() {
                // Runs the plugin's blockContent script in the web player so content stays stopped
                // while ads play.
                nativePlugin.javascriptExecutor.execute("playerInstance.plugins.imaPluginSdk.blockContent();", true, true);
            }

            @SuppressWarnings("ConstantConditions")
            private void onContentResumeRequested() {
                // Content is unblocked only when no break is queued. Otherwise it stays blocked
                // for the next break.
                unblockIfNoPendingBreaks();
            }

            private void onAdStarted() {
                List<CompanionAdSlot> companions = new ArrayList<>();
                // Shows filled companion slots and hides empty ones, then reports only the filled
                // slots. If none are filled, no companions event is sent.
                for (CompanionAdSlot slot : companionSlots) {
                    slot.getContainer().setVisibility(slot.isFilled() ? View.VISIBLE : View.GONE);
                    if (slot.isFilled()) {
                        companions.add(slot);
                    }
                }
                if (!companions.isEmpty()) {
                    breakHandler.reportCompanions(companions);
                }
            }

            private void onAdResumed() {
                adsActive = true;
                videoPlayer.notifyAdResumed();
            }

            // Releases this break's loader and starts the next queued break. With an empty queue,
            // playNextAdBreak unblocks content instead.
            private void onAllAdsCompleted() {
                currentAdBreak = null;
                releaseAdsLoader();
                playNextAdBreak();
            }

            private void onAdLoaded() {
                adsLoaded = true;
                // Starts playback here only when it was requested. Otherwise a later
                // onAdBreaksReceived with playWhenReady starts the loaded manager.
                if (playWhenReady) {
                    adsActive = true;
                    adsManager.start();
                }
            }
        });
        adsManager.init();

        //Register cue points for plugin
        if (this.isVmap) {
            // Copies the manager's cue points into a primitive array for the plugin. For example,
            // [0.0, 30.0] becomes {0.0f, 30.0f}.
            List<Float> cuePoints = adsManager.getAdCuePoints();
            float[] seconds = new float[cuePoints.size()];
            for (int i = 0; i < cuePoints.size(); i++) {
                seconds[i] = cuePoints.get(i);
            }
            this.nativePlugin.setCues(seconds);
        }

        //update state.
        this.adsManager = adsManager;
    }

    @Override
    public final void onCanPlayAds(boolean canPlayAds) {
        // A true result only records the permission. A false one stops autoplay, drops every
        // queued break and unblocks content if nothing else is pending.
        adsAllowed = canPlayAds;
        if (!canPlayAds) {
            playWhenReady = false;
            pendingAdBreaks.clear();
            unblockIfNoPendingBreaks();
        }
    }

    //Unblocks content when no ad breaks are pending; returns true in that case
    private boolean unblockIfNoPendingBreaks() {
        // With nothing queued, content is unblocked and a non-VMAP manager is destroyed. A VMAP
        // manager is kept, and the method still returns true.
        if (this.pendingAdBreaks.size() <= 0) {
            nativePlugin.javascriptExecutor.execute("playerInstance.plugins.imaPluginSdk.unblockContent();", true, true);
            if (this.adsManager != null) {
                if (!this.isVmap) {
                    this.adsManager.destroy();
                    this.adsManager = null;
                    this.adsActive = false;
                }
            }
            return true;
        }
        return false;
    }

    //Starts the next pending ad break, if any
    private void playNextAdBreak() {
        // Removes the visibility controller's web view from its ad container before each break.
        if (this.visibilityController.webView != null) {
            this.visibilityController.adContainer.removeView(this.visibilityController.webView);
        }
        if (this.unblockIfNoPendingBreaks()) {
            return;
        }

        //Set current ad break and position
        this.currentAdBreak = this.pendingAdBreaks.get(0);
        AdPosition adPosition = AdPositionResolver.resolvePosition(currentAdBreak);
        this.currentPosition = adPosition;

        this.pendingTags.clear();
        this.pendingTags.addAll(currentAdBreak.getTag());
        this.pendingAdBreaks.remove(0);
        this.requestNextAdTag();
    }

    /**
     * Takes the next tag URL of the current break and loads it. When none are left it calls
     * playNextAdBreak, and the two methods alternate until the queue is empty.
     */
    private void requestNextAdTag() {

        if (this.pendingTags.size() <= 0) {
            this.playNextAdBreak();
            return;
        }

        String adTagUrl = this.pendingTags.get(0);
        this.pendingTags.remove(0);
        // Sets the tag on the break handler before the request, so every event reported for this
        // load carries this URL.
        breakHandler.setAdTag(adTagUrl);
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        AdsRequestUtil.addCustomParams(request, currentAdBreak.getCustomParams());
        request.setContentProgressProvider(contentProgressProvider);
        // Tells IMA whether the player is muted so it can pick suitable ads.
        request.setAdWillPlayMuted(playerStateHandler.isMuted());

        //New load
        adsLoaded = false;
        // Each request gets a new display container and new companion slots, built from the
        // configured companion views with their sizes.
        adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(this.adsContainer, this.videoPlayer);
        companionSlots = new ArrayList<>();
        for (ImaCompanionSlot s :companionContainers) {
            CompanionAdSlot slot = sdkFactory.createCompanionAdSlot();
            slot.setContainer(s.getContainer());
            slot.setSize(s.getWidth(), s.getHeight());
            companionSlots.add(slot);
        }
        adDisplayContainer.setCompanionSlots(companionSlots);

        //Set up load
        ImaSdkFactory factory = sdkFactory;
        AdDisplayContainer container = this.adDisplayContainer;
        Context context = this.context;
        ImaSdkSettings settings = this.imaSettings;
        AdErrorEvent.AdErrorListener adErrorListener = this.adErrorListener;

        // The previous loader's listeners are removed and it is released before the new loader is
        // created.
        releaseAdsLoader();
        AdsLoader loader = factory.createAdsLoader(context, settings, container);
        // Errors from the loader itself go to the injected error listener. Only errors raised by a
        // loaded ads manager move on to the next tag in this class.
        loader.addAdErrorListener(adErrorListener);
        loader.addAdsLoadedListener(this);
        this.adsLoader = loader;

        //Load
        adsLoader.requestAds(request);
    }

    //Lifecycle events////////////////////////////////////////////////////////////////
    @Override
    public final void onDestroy() {
        // Only the loader is released on destroy. The ads manager field is left as it is.
        this.releaseAdsLoader();
    }

    @Override
    public final void onResume() {
        // Resumes the ads only if they were active when the app was paused.
        if (this.adsActive) {
            this.setPaused(false);
        }
    }

    @Override
    public final void onPause() {
        // Pauses the ads only while they are active. setPaused then decides whether the manager or
        // the video player handles the pause.
        if (this.adsActive) {
            this.setPaused(true);
        }
    }

    //**********************************************************************************************
    //* Ads loader lifecycle
    //**********************************************************************************************

    final void releaseAdsLoader() {
        if (this.adsLoader != null) {
            this.adsLoader.removeAdErrorListener(adErrorListener);
            this.adsLoader.removeAdsLoadedListener(this);
            this.adsLoader.release();
            this.adsLoader = null;
            this.adsActive = false;
        }
    }
}
