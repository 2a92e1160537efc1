/*
 * Maps each advertising-related event to the string name it is known by and to the listener
 * interface that handles it. Each constant hands both values to the private constructor, and the
 * two getters from EventType2 return them unchanged. Code holding any EventType2 can therefore
 * read a name and a listener type without knowing which enum the constant came from.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;

/**
 * The camelCase strings differ from the constant names and are unique within this enum;
 * BEFORE_PLAY and BEFORE_COMPLETE carry no ad prefix, so their strings are "beforePlay" and
 * "beforeComplete".
 */
public enum AdvertisingEventType implements EventType2 {
    AD_BREAK_START("adBreakStart", AdvertisingEvents.OnAdBreakStartListener.class),
    AD_BREAK_END("adBreakEnd", AdvertisingEvents.OnAdBreakEndListener.class),
    AD_BREAK_IGNORED("adBreakIgnored", AdvertisingEvents.OnAdBreakIgnoredListener.class),
    AD_CLICK("adClick", AdvertisingEvents.OnAdClickListener.class),
    AD_COMPANIONS("adCompanions", AdvertisingEvents.OnAdCompanionsListener.class),
    AD_COMPLETE("adComplete", AdvertisingEvents.OnAdCompleteListener.class),
    AD_ERROR("adError", AdvertisingEvents.OnAdErrorListener.class),
    AD_WARNING("adWarning", AdvertisingEvents.OnAdWarningListener.class),
    AD_IMPRESSION("adImpression", AdvertisingEvents.OnAdImpressionListener.class),
    AD_LOADED("adLoaded", AdvertisingEvents.OnAdLoadedListener.class),
    /**
     * The string ends in upper-case "XML" while the listener class spells it "Xml", so a lookup
     * that matches on the string must use this exact casing.
     */
    AD_LOADED_XML("adLoadedXML", AdvertisingEvents.OnAdLoadedXmlListener.class),
    AD_META("adMeta", AdvertisingEvents.OnAdMetaListener.class),
    AD_PAUSE("adPause", AdvertisingEvents.OnAdPauseListener.class),
    AD_PLAY("adPlay", AdvertisingEvents.OnAdPlayListener.class),
    AD_REQUEST("adRequest", AdvertisingEvents.OnAdRequestListener.class),
    AD_SCHEDULE("adSchedule", AdvertisingEvents.OnAdScheduleListener.class),
    AD_SKIPPED("adSkipped", AdvertisingEvents.OnAdSkippedListener.class),
    AD_STARTED("adStarted", AdvertisingEvents.OnAdStartedListener.class),
    AD_TIME("adTime", AdvertisingEvents.OnAdTimeListener.class),
    BEFORE_PLAY("beforePlay", AdvertisingEvents.OnBeforePlayListener.class),
    BEFORE_COMPLETE("beforeComplete", AdvertisingEvents.OnBeforeCompleteListener.class),
    AD_VIEWABLE_IMPRESSION("adViewableImpression", AdvertisingEvents.OnAdViewableImpressionListener.class);

    /**
     * Both fields are assigned only in the constructor and never changed afterwards, so each
     * constant keeps its pair for the life of the program.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private AdvertisingEventType(String eventName, Class<? extends EventListener> eventListenerClass) {
        this.eventName = eventName;
        this.listenerClass = eventListenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
