/*
 * Delivers META and METADATA_CUE_PARSED events to their listeners. Unlike the plain dispatchers it
 * extends PassthroughEventDispatcher, is built with the playlist and advertising dispatchers, and
 * supplies notifyListeners rather than dispatchToListeners.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.MetaEventType;

import java.util.Set;

public final class MetaEventDispatcher extends PassthroughEventDispatcher<MetaEventType> {
    public MetaEventDispatcher(
            Handler uiThreadHandler,
            PlaylistEventDispatcher internalPlaylistEventDispatcher,
            AdvertisingEventDispatcher internalAdvertisingEventDispatcher
    ) {
        // An empty MetaEventType array is passed where the playback dispatcher passes ERROR and
        // WARNING, so no meta type is named in that list.
        super(
                uiThreadHandler,
                internalPlaylistEventDispatcher,
                internalAdvertisingEventDispatcher,
                new MetaEventType[0]
        );
    }

    @Override
    final void notifyListeners(
            MetaEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        switch (eventType) {
            case META:
                MetaEvent metaEvent = (MetaEvent) event;
                // Every listener gets the same event object, in the set's iteration order, which
                // for a CopyOnWriteArraySet is registration order.
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnMetaListener) listener).onMeta(metaEvent);
                }
                break;
            case METADATA_CUE_PARSED:
                MetadataCueParsedEvent metadataParsedEvent = (MetadataCueParsedEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnMetaDataCueParsedListener) listener).onMetadataCueParsed(metadataParsedEvent);
                }
                break;
        }
    }
}
