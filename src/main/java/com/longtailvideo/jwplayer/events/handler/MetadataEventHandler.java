/*
 * Dispatches metadata events for one provider script by passing MetaEventType to the shared
 * EventHandler base. Its extra entry point lets native code push an already built MetaEvent
 * through the same dispatch path that converted JSON events take.
 */
package com.longtailvideo.jwplayer.events.handler;

import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.pub.api.events.MetaEvent;
import com.longtailvideo.jwplayer.event.dispatch.BaseEventDispatcher;
import com.longtailvideo.jwplayer.event.parse.EventConverter;
import com.longtailvideo.jwplayer.event.type.MetaEventType;

/**
 * The type Metadata event handler.
 */
public final class MetadataEventHandler extends EventHandler<MetaEventType> {

    /**
     * Instantiates a new Metadata event handler.
     *
     * @param backgroundThread the background thread handler
     * @param mainThread       the main thread handler
     * @param webView          the web view
     * @param providerName     the script name
     * @param eventFactory     the event factory
     * @param eventDispatchers the event dispatchers
     */
    public MetadataEventHandler(final Handler backgroundThread,
                                final Handler mainThread,
                                final WebView webView, final String providerName,
                                final EventConverter<MetaEventType> eventFactory,
                                final BaseEventDispatcher<MetaEventType>[] eventDispatchers) {
        // MetaEventType.class tells the base which enum constants make up this handler's event
        // set.
        super(backgroundThread, mainThread, webView, providerName, MetaEventType.class, eventFactory, eventDispatchers);
    }


    /**
     * Dispatch meta event.
     *
     * @param event the event
     */
    public final void dispatchMetaEvent(final MetaEvent event) {
        // Used by ProviderMetadataListener for ID3 frames parsed natively, so these events reach
        // the same dispatchers as JS-originated META events without any JSON conversion.
        dispatchEvent(MetaEventType.META, event);
    }

}
