/*
 * Groups the single-method callback interfaces for advertising events, each extending
 * EventListener and taking one event object that matches its name. Because each has exactly one
 * abstract method, any of them can be implemented with a lambda or a method reference. Interfaces
 * nested in an interface are implicitly public and static, so code refers to them as
 * AdvertisingEvents.OnAdClickListener and needs no enclosing instance. Their methods are
 * implicitly public and abstract, so implementing classes must declare them public.
 */
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakIgnoredEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdLoadedEvent;
import com.jwplayer.pub.api.events.AdLoadedXmlEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.AdWarningEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.EventListener;

/**
 * The group holds only type declarations, with no constants or default methods, so implementing
 * AdvertisingEvents itself adds nothing; classes implement the nested interfaces they need.
 */
public interface AdvertisingEvents {
    interface OnAdBreakEndListener extends EventListener {
        void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent);
    }

    interface OnAdBreakIgnoredListener extends EventListener {
        void onAdBreakIgnored(AdBreakIgnoredEvent adBreakIgnoredEvent);
    }

    interface OnAdBreakStartListener extends EventListener {
        void onAdBreakStart(AdBreakStartEvent adBreakStartEvent);
    }

    interface OnAdClickListener extends EventListener {
        void onAdClick(AdClickEvent adClickEvent);
    }

    interface OnAdCompanionsListener extends EventListener {
        void onAdCompanions(AdCompanionsEvent adCompanionsEvent);
    }

    interface OnAdCompleteListener extends EventListener {
        void onAdComplete(AdCompleteEvent adCompleteEvent);
    }

    interface OnAdErrorListener extends EventListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }

    interface OnAdImpressionListener extends EventListener {
        void onAdImpression(AdImpressionEvent adImpressionEvent);
    }

    /**
     * OnAdLoadedListener and OnAdLoadedXmlListener are separate interfaces with separate event
     * types, so a handler that wants both must implement both.
     */
    interface OnAdLoadedListener extends EventListener {
        void onAdLoaded(AdLoadedEvent adLoadedEvent);
    }

    interface OnAdLoadedXmlListener extends EventListener {
        void onAdLoadedXml(AdLoadedXmlEvent adLoadedXmlEvent);
    }

    interface OnAdMetaListener extends EventListener {
        void onAdMeta(AdMetaEvent adMetaEvent);
    }

    interface OnAdPauseListener extends EventListener {
        void onAdPause(AdPauseEvent adPauseEvent);
    }

    interface OnAdPlayListener extends EventListener {
        void onAdPlay(AdPlayEvent adPlayEvent);
    }

    interface OnAdRequestListener extends EventListener {
        void onAdRequest(AdRequestEvent adRequestEvent);
    }

    interface OnAdScheduleListener extends EventListener {
        void onAdSchedule(AdScheduleEvent adScheduleEvent);
    }

    interface OnAdSkippedListener extends EventListener {
        void onAdSkipped(AdSkippedEvent adSkippedEvent);
    }

    interface OnAdStartedListener extends EventListener {
        void onAdStarted(AdStartedEvent adStartedEvent);
    }

    /**
     * Distinct from VideoPlayerEvents.OnTimeListener: the method name and the event type both
     * differ, so one class can implement both without a clash.
     */
    interface OnAdTimeListener extends EventListener {
        void onAdTime(AdTimeEvent adTimeEvent);
    }

    interface OnAdViewableImpressionListener extends EventListener {
        void onAdViewableImpression(AdViewableImpressionEvent adViewableImpressionEvent);
    }

    interface OnAdWarningListener extends EventListener {
        void onAdWarning(AdWarningEvent adWarningEvent);
    }

    /**
     * The before-complete and before-play callbacks are declared in this advertising group rather
     * than in VideoPlayerEvents, so they are imported from here.
     */
    interface OnBeforeCompleteListener extends EventListener {
        void onBeforeComplete(BeforeCompleteEvent beforeCompleteEvent);
    }

    interface OnBeforePlayListener extends EventListener {
        void onBeforePlay(BeforePlayEvent beforePlayEvent);
    }
}
