/*
 * Groups the player's event plumbing into three holders whose references are set once in their
 * constructors. EventDispatchers holds one dispatcher per event category, and EventHandlers holds
 * one handler per category. HandlerSet pairs a handler bundle with two dispatcher bundles. While
 * it is being built, EventHandlers also appends every handler to a caller-supplied initialization
 * listener list. It then collects the handlers that are FilteredEventHandler instances into
 * filteredHandlers, so callers can reach that subset without scanning every category.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.JWPlayer;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.CastEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.MetaEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PipEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.events.handler.EventHandler;
import com.longtailvideo.jwplayer.events.handler.FilteredEventHandler;
import com.longtailvideo.jwplayer.events.handler.MetadataEventHandler;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.events.handler.QualityEventHandler;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.AudioEventType;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.CastEventType;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.event.type.EventType2;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PipEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.RelatedEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared container classes for the various event subcomponents
 */
public final class EventBundles {

    /** Container for dispatchers which relay events up */
    public static final class EventDispatchers {
        /**
         * One dispatcher per event category, assigned once by the constructor. The field names are
         * shorter than the parameter names, for example metadataEventDispatcher is stored in
         * metadata and resizeEventDispatcher in resize.
         */
        public final AdvertisingEventDispatcher advertising;
        public final PlaylistEventDispatcher playlist;
        public final PlaybackEventDispatcher playback;
        public final AudioEventDispatcher audio;
        public final BufferEventDispatcher buffer;
        public final CaptionsEventDispatcher captions;
        public final ControlsEventDispatcher controls;
        public final MetaEventDispatcher metadata;
        public final LevelsEventDispatcher quality;
        public final RelatedEventDispatcher related;
        public final SeekEventDispatcher seek;
        public final VolumeEventDispatcher volume;
        public final SetupEventDispatcher general;
        public final FullscreenEventDispatcher resize;
        public final ViewableEventDispatcher viewability;
        public final CastEventDispatcher casting;
        public final PipEventDispatcher pip;

        /**
         * Callers must follow this parameter order, which differs from the field order: pip comes
         * right after related, and viewability before volume. No argument is checked for null, so
         * a null is stored as is.
         */
        public EventDispatchers(AdvertisingEventDispatcher advertisingEventDispatcher,
                                PlaylistEventDispatcher playlistEventDispatcher,
                                PlaybackEventDispatcher playbackEventDispatcher,
                                AudioEventDispatcher audioEventDispatcher,
                                BufferEventDispatcher bufferEventDispatcher,
                                CaptionsEventDispatcher captionsEventDispatcher,
                                ControlsEventDispatcher controlsEventDispatcher,
                                MetaEventDispatcher metadataEventDispatcher,
                                LevelsEventDispatcher qualityEventDispatcher,
                                RelatedEventDispatcher relatedEventDispatcher,
                                PipEventDispatcher pipEventDispatcher,
                                SeekEventDispatcher seekEventDispatcher,
                                ViewableEventDispatcher viewabilityEventDispatcher,
                                VolumeEventDispatcher volumeEventDispatcher,
                                SetupEventDispatcher generalEventDispatcher,
                                FullscreenEventDispatcher resizeEventDispatcher,
                                CastEventDispatcher castingEventDispatcher) {

            this.advertising = advertisingEventDispatcher;
            this.playlist = playlistEventDispatcher;
            this.playback = playbackEventDispatcher;
            this.audio = audioEventDispatcher;
            this.buffer = bufferEventDispatcher;
            this.captions = captionsEventDispatcher;
            this.controls = controlsEventDispatcher;
            this.metadata = metadataEventDispatcher;
            this.quality = qualityEventDispatcher;
            this.related = relatedEventDispatcher;
            this.pip = pipEventDispatcher;
            this.seek = seekEventDispatcher;
            this.viewability = viewabilityEventDispatcher;
            this.volume = volumeEventDispatcher;
            this.general = generalEventDispatcher;
            this.resize = resizeEventDispatcher;
            this.casting = castingEventDispatcher;
        }
    }

    /** Holder object for the various different EventHandlers we use */
    public static final class EventHandlers {

        /**
         * Filled only by the constructor, in parameter order, and used there to feed
         * jwInitListeners and filteredHandlers. This class exposes no accessor for it.
         */
        private List<EventHandler<? extends EventType2>> allHandlers = new ArrayList<>();
        /**
         * The type argument ties each handler to its event type enum. The playback, metadata and
         * quality fields use concrete handler classes instead, so callers can use those classes'
         * own members without a cast.
         */
        public final EventHandler<AdvertisingEventType> advertising;
        public final EventHandler<PlaylistEventType> playlist;
        public final PlaybackEventHandler playback;
        public final EventHandler<AudioEventType> audio;
        public final EventHandler<BufferEventType> buffer;
        public final EventHandler<CaptionsEventType> captions;
        public final EventHandler<ControlsEventType> controls;
        public final MetadataEventHandler metadata;
        public final QualityEventHandler quality;
        public final EventHandler<RelatedEventType> related;
        public final EventHandler<PipEventType> pip;
        public final EventHandler<SeekEventType> seek;
        public final EventHandler<ViewableEventType> viewability;
        public final EventHandler<VolumeEventType> volume;
        public final EventHandler<SetupEventType> general;
        public final EventHandler<FullscreenEventType> resize;
        public final EventHandler<CastEventType> cast;
        /**
         * The handlers that are FilteredEventHandler instances, kept in the same relative order as
         * allHandlers.
         */
        public final List<FilteredEventHandler> filteredHandlers;

        /**
         * Mutates jwInitListeners by appending all 17 handlers. Calling this twice with the same
         * list adds each handler twice, and a null list throws NullPointerException at the first
         * add.
         */
        public EventHandlers(EventHandler<AdvertisingEventType> advertisingEventHandler,
                             EventHandler<PlaylistEventType> playlistEventHandler,
                             PlaybackEventHandler playbackEventHandler,
                             EventHandler<AudioEventType> audioEventHandler,
                             EventHandler<BufferEventType> bufferEventHandler,
                             EventHandler<CaptionsEventType> captionsEventHandler,
                             EventHandler<ControlsEventType> controlsEventHandler,
                             MetadataEventHandler metadataEventHandler,
                             QualityEventHandler qualityEventHandler,
                             EventHandler<RelatedEventType> relatedEventHandler,
                             EventHandler<PipEventType> pipEventHandler,
                             EventHandler<SeekEventType> seekEventHandler,
                             EventHandler<ViewableEventType> viewabilityEventHandler,
                             EventHandler<VolumeEventType> volumeEventHandler,
                             EventHandler<SetupEventType> generalEventHandler,
                             EventHandler<FullscreenEventType> resizeEventHandler,
                             EventHandler<CastEventType> castEventHandler,
                             ArrayList<JWPlayer.PlayerInitializationListener> jwInitListeners) {

            this.advertising = advertisingEventHandler;
            this.playlist = playlistEventHandler;
            this.playback = playbackEventHandler;
            this.audio = audioEventHandler;
            this.buffer = bufferEventHandler;
            this.captions = captionsEventHandler;
            this.controls = controlsEventHandler;
            this.metadata = metadataEventHandler;
            this.quality = qualityEventHandler;
            this.related = relatedEventHandler;
            this.pip = pipEventHandler;
            this.seek = seekEventHandler;
            this.viewability = viewabilityEventHandler;
            this.volume = volumeEventHandler;
            this.general = generalEventHandler;
            this.resize = resizeEventHandler;
            this.cast = castEventHandler;

            // Built in a local list and assigned once at the end, so the final field is set
            // exactly once.
            ArrayList<FilteredEventHandler> tempFiltered = new ArrayList<>();

            // The order of these adds fixes the order in which handlers are appended to
            // jwInitListeners and kept in filteredHandlers. For example, if only the playback and
            // quality handlers were filtered, filteredHandlers would be [playback, quality].
            allHandlers.add(advertisingEventHandler);
            allHandlers.add(playlistEventHandler);
            allHandlers.add(playbackEventHandler);
            allHandlers.add(audioEventHandler);
            allHandlers.add(bufferEventHandler);
            allHandlers.add(captionsEventHandler);
            allHandlers.add(controlsEventHandler);
            allHandlers.add(metadataEventHandler);
            allHandlers.add(qualityEventHandler);
            allHandlers.add(relatedEventHandler);
            allHandlers.add(pipEventHandler);
            allHandlers.add(seekEventHandler);
            allHandlers.add(viewabilityEventHandler);
            allHandlers.add(volumeEventHandler);
            allHandlers.add(generalEventHandler);
            allHandlers.add(resizeEventHandler);
            allHandlers.add(castEventHandler);

            for (EventHandler<? extends EventType2> handler : allHandlers) {
                // Each handler goes into the initialization listener list whether or not it is
                // filtered. A null handler is appended too, since ArrayList accepts null.
                jwInitListeners.add(handler);
                // instanceof is false for null, so a null handler never reaches filteredHandlers.
                if (handler instanceof FilteredEventHandler) {
                    tempFiltered.add((FilteredEventHandler) handler);
                }
            }

            this.filteredHandlers = tempFiltered;
        }
    }

    /** Container for a set of event handlers and their dispatchers */
    public static final class HandlerSet {
        /**
         * The dispatcher fields take their values from constructor parameters with different
         * names: internal is stored as primary and external as secondary.
         */
        public final EventHandlers handlers;
        public final EventDispatchers primary;
        public final EventDispatchers secondary;

        public HandlerSet(EventHandlers eventHandlers, EventDispatchers internal,
                          EventDispatchers external) {
            this.handlers = eventHandlers;
            this.primary = internal;
            this.secondary = external;
        }
    }
}
