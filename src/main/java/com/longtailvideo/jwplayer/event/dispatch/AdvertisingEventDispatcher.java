/*
 * Routes advertising-related player events, including the before-play and before-complete hooks,
 * to the listeners registered for each event type. dispatchToListeners receives a type, its
 * listener set and the event, picks the matching case, casts the event and each listener to that
 * case's concrete types and calls the listener method. PassthroughEventDispatcher subscribes to
 * the AD_BREAK_START and AD_BREAK_END cases of an instance of this class to track IMA DAI breaks.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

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
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;

import java.util.Set;

/**
 * Keeps no fields of its own; the type parameter binds it to AdvertisingEventType.
 */
public final class AdvertisingEventDispatcher extends BaseEventDispatcher<AdvertisingEventType> {
    @Override
    final void dispatchToListeners(AdvertisingEventType eventType, Set<EventListener> listeners, Event event) {
        // Each case casts the event once before its loop, so every listener receives the same
        // instance; the caller must pair the type with the matching event class and register only
        // listeners of the matching interface, or a ClassCastException is thrown mid-loop after
        // earlier listeners have already been called.
        switch(eventType) {
            case AD_BREAK_END:
                // AD_BREAK_END also clears the IMA DAI flag of a PassthroughEventDispatcher
                // registered here, so its gated events flow again.
                AdBreakEndEvent adBreakEndEvent = (AdBreakEndEvent)event;
                // An empty listener set skips the loop, so the event is dropped without error.
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdBreakEndListener)eventListener).onAdBreakEnd(adBreakEndEvent);
                }

                // Returning after each case keeps control from falling into the next case, so one
                // call runs at most one loop.
                return;
            case AD_BREAK_IGNORED:
                // A listener filed under AD_BREAK_IGNORED must implement OnAdBreakIgnoredListener
                // even though the set is typed as plain EventListener.
                AdBreakIgnoredEvent adBreakIgnoredEvent = (AdBreakIgnoredEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdBreakIgnoredListener)eventListener).onAdBreakIgnored(adBreakIgnoredEvent);
                }

                return;
            case AD_BREAK_START:
                // AD_BREAK_START is how a registered PassthroughEventDispatcher learns the ad
                // client; when it is IMA_DAI that dispatcher starts holding back its
                // non-passthrough events.
                AdBreakStartEvent adBreakStartEvent = (AdBreakStartEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdBreakStartListener)eventListener).onAdBreakStart(adBreakStartEvent);
                }

                return;
            case AD_CLICK:
                // The event is cast before any listener is touched, so a wrong event class fails
                // before the first callback rather than partway through.
                AdClickEvent adClickEvent = (AdClickEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdClickListener)eventListener).onAdClick(adClickEvent);
                }

                return;
            case AD_COMPANIONS:
                AdCompanionsEvent adCompanionsEvent = (AdCompanionsEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdCompanionsListener)eventListener).onAdCompanions(adCompanionsEvent);
                }

                return;
            case AD_COMPLETE:
                AdCompleteEvent adCompleteEvent = (AdCompleteEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdCompleteListener)eventListener).onAdComplete(adCompleteEvent);
                }

                return;
            case AD_ERROR:
                // Errors and warnings use separate types, so a listener wanting both must be
                // registered under AD_ERROR and AD_WARNING.
                AdErrorEvent adErrorEvent = (AdErrorEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdErrorListener)eventListener).onAdError(adErrorEvent);
                }

                return;
            case AD_IMPRESSION:
                AdImpressionEvent adImpressionEvent = (AdImpressionEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdImpressionListener)eventListener).onAdImpression(adImpressionEvent);
                }

                return;
            case AD_LOADED:
                AdLoadedEvent adLoadedEvent = (AdLoadedEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdLoadedListener)eventListener).onAdLoaded(adLoadedEvent);
                }

                return;
            case AD_LOADED_XML:
                // AD_LOADED_XML has its own event class and listener interface apart from
                // AD_LOADED; registering under one does not deliver the other.
                AdLoadedXmlEvent adLoadedXmlEvent = (AdLoadedXmlEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdLoadedXmlListener)eventListener).onAdLoadedXml(adLoadedXmlEvent);
                }

                return;
            case AD_META:
                AdMetaEvent adMetaEvent = (AdMetaEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdMetaListener)eventListener).onAdMeta(adMetaEvent);
                }

                return;
            case AD_PAUSE:
                AdPauseEvent adPauseEvent = (AdPauseEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdPauseListener)eventListener).onAdPause(adPauseEvent);
                }

                return;
            case AD_PLAY:
                AdPlayEvent adPlayEvent = (AdPlayEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdPlayListener)eventListener).onAdPlay(adPlayEvent);
                }

                return;
            case AD_REQUEST:
                AdRequestEvent adRequestEvent = (AdRequestEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdRequestListener)eventListener).onAdRequest(adRequestEvent);
                }

                return;
            case AD_SCHEDULE:
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdScheduleListener)eventListener).onAdSchedule(adScheduleEvent);
                }

                return;
            case AD_SKIPPED:
                AdSkippedEvent adSkippedEvent = (AdSkippedEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdSkippedListener)eventListener).onAdSkipped(adSkippedEvent);
                }

                return;
            case AD_STARTED:
                AdStartedEvent adStartedEvent = (AdStartedEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdStartedListener)eventListener).onAdStarted(adStartedEvent);
                }

                return;
            case AD_TIME:
                // AD_TIME follows the same cast-then-loop shape; every listener is called in turn
                // with the one shared event.
                AdTimeEvent adTimeEvent = (AdTimeEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdTimeListener)eventListener).onAdTime(adTimeEvent);
                }

                return;
            case AD_VIEWABLE_IMPRESSION:
                AdViewableImpressionEvent adViewableImpressionEvent = (AdViewableImpressionEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdViewableImpressionListener)eventListener).onAdViewableImpression(adViewableImpressionEvent);
                }

                return;
            case AD_WARNING:
                AdWarningEvent adWarningEvent = (AdWarningEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnAdWarningListener)eventListener).onAdWarning(adWarningEvent);
                }

                return;
            // BEFORE_COMPLETE and BEFORE_PLAY are advertising types here, so their listeners
            // register under AdvertisingEventType, not a playback type.
            case BEFORE_COMPLETE:
                BeforeCompleteEvent beforeCompleteEvent = (BeforeCompleteEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnBeforeCompleteListener)eventListener).onBeforeComplete(beforeCompleteEvent);
                }

                return;
            case BEFORE_PLAY:
                BeforePlayEvent beforePlayEvent = (BeforePlayEvent)event;
                for (EventListener eventListener : listeners) {
                    ((AdvertisingEvents.OnBeforePlayListener)eventListener).onBeforePlay(beforePlayEvent);
                }

                return;
            // Any type without a case reaches default and calls no listener.
            default:
        }
    }

    /**
     * The handler is only passed up to BaseEventDispatcher.
     */
    public AdvertisingEventDispatcher(Handler uiHandler) {
        super(uiHandler);
    }
}
