/*
 * Reports the events of one IMA ad break through the inherited AdEventReporter. It detects the end
 * of the break by counting completed ads against the pod size. The constructor links itself into
 * the ImaVideoAdPlayer so that player can reach it, and it builds a ViewabilityTracker whose
 * callback reports the last tracked ad as viewable. Every event payload goes through
 * buildEventData, which first refreshes the ad progress from the ad player and sets the client id.
 */
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.event.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.listeners.StringEventListener;
import com.longtailvideo.jwplayer.viewability.ViewabilityTracker;

import java.util.Map;

/** {@link AdEventReporter} implementation that reports the events of an ad break and counts the ads it contains. */
public class AdBreakHandler extends AdEventReporter {
    private final static String LOG_TAG = "i";

    /** Counts the completed ads of an ad break and reports the end of the break. */
    final class AdBreakCounter {
        /**
         * Number of ads seen since the last break end; an error on the whole pod also counts as
         * one.
         */
        int count = 0;

        int expectedCount;

        public AdBreakCounter(int podSize) {
            this.expectedCount = podSize;
        }

        /** Increments the internal count of ads in an ad break and sends the completion notification
         * once the expected number of ads is reached. Nothing is sent while the expected count is 0.
         */
        public final void onAdCompleted(Ad ad) {
            count++;
            if (expectedCount > 0) {
                // Received last ad
                if (count >= expectedCount) {
                    // With a pod size of 2, the first call makes count 1 and sends nothing, and
                    // the second makes count 2 and reports the break end. Both fields are then
                    // zeroed, so later calls only raise count and never report again.
                    handler.onAdBreakEnd(buildEventData(ad, null));
                    // Reset the counter for a following break
                    expectedCount = 0;
                    count = 0;
                    // The break is over, so the viewability listeners are dropped.
                    viewabilityTracker.removeListeners();
                }
            }
        }
    }

    private final ImaVideoAdPlayer adPlayer;

    /** Last tracked ad, reported when the viewability tracker fires */
    private Ad lastAd = null;

    AdBreakCounter counter;

    Ad currentAd;

    private ViewabilityTracker viewabilityTracker;

    private AdPosition adPosition;

    public AdBreakHandler(String adTagId, StringEventListener adsEventHandler, EventDispatcher<AdvertisingEventType> internalAdvertisingEventDispatcher, EventDispatcher<ViewableEventType> internalViewabilityEventDispatcher, ImaVideoAdPlayer adPlayer, AdPosition adPosition, int podSize) {
        super(adsEventHandler);
        this.adTag = adTagId;
        this.adPlayer = adPlayer;
        this.adPosition = adPosition;
        this.counter = new AdBreakCounter(podSize);
        // Back-reference that lets the ad player pass this handler on to its PositionWorker.
        adPlayer.adBreakHandler = this;
        viewabilityTracker = new ViewabilityTracker(internalAdvertisingEventDispatcher, internalViewabilityEventDispatcher, new Runnable() {
            @Override
            public final void run() {
                handler.onAdViewable(buildEventData(lastAd, null));
            }
        });
    }

    public final void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    // HANDLE ERRORS related to the entire ad pod (ads == null)
    @Override
    public final void reportError(AdErrorEvent error) {
        super.reportError(error);
        // The failed break counts as a completed ad
        counter.onAdCompleted(null);
    }

    @Override
    public final void trackAd(Ad ad) {
        lastAd = ad;
        super.trackAd(ad);
    }

    @Override
    public final String buildEventData(Ad ad, Map<String, String> error) {
        // Update progressUpdate with the known state of the adPlayer (ImaVideoAdPlayer)
        progressUpdate = adPlayer.getAdProgress();

        // Client id reported by this handler
        clientId = "GOOGIMA_SDKS";
        return super.buildEventData(ad, error);
    }

    @Override
    protected final String formatPodPosition(AdPodInfo adPodInfo) {
        // When no fixed position was given, the position is parsed from the pod's time offset
        // turned into a string; for example, an offset of 0.0 is passed as "0.0".
        AdPosition position = adPosition == AdPosition.UNKNOWN ? AdPosition.fromString(adPodInfo.getTimeOffset() + "") : adPosition;
        return position.toString();
    }
}
