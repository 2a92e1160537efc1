/*
 * Dispatches quality-levels events after filling in missing track indexes. Before a LevelsEvent
 * reaches the dispatchers, each level whose track index is -1 is replaced by a copy whose index
 * comes from the TrackResolver, matched by bitrate. Nothing is filled in until the public
 * trackResolver field has been set, and events then pass through unchanged.
 */
package com.longtailvideo.jwplayer.events.handler;

import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.event.dispatch.BaseEventDispatcher;
import com.longtailvideo.jwplayer.event.parse.EventConverter;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.player.TrackResolver;

/**
 * The type Quality event handler.
 * Fills in the {@link QualityLevel#getTrackIndex()} value of levels that have none,
 * resolving it from the level's bitrate.
 */
public final class QualityEventHandler extends EventHandler<LevelsEventType> {

    /**
     * Assigned from outside after construction; while it is null, levels are dispatched with their
     * original track indexes.
     */
    public TrackResolver trackResolver;

    /**
     * Instantiates a new Quality event handler.
     *
     * @param eventThread        the event thread handler
     * @param mainThread         the main thread handler
     * @param webView            the web view
     * @param providerName       the script name
     * @param eventConverter     the event factory
     * @param eventListeners     the event listeners
     */
    public QualityEventHandler(
                    Handler eventThread,
                    Handler mainThread,
                    WebView webView,
                    String providerName,
                    EventConverter<LevelsEventType> eventConverter,
                    BaseEventDispatcher<LevelsEventType>[] eventListeners) {
        super(eventThread, mainThread, webView, providerName, LevelsEventType.class, eventConverter, eventListeners);
    }

    @Override
    final protected void dispatchEvent(final LevelsEventType eventType, final Event event) {
        // Other event types, and all events before a resolver is set, skip the patching step.
        if (event instanceof LevelsEvent && trackResolver != null) {
            LevelsEvent levelsEvent = (LevelsEvent) event;
            for (int i = 0; i < levelsEvent.getLevels().size(); i++) {
                QualityLevel level = levelsEvent.getLevels().get(i);
                // -1 marks a level with no track index; levels that already have one are left as
                // they are.
                if (level.getTrackIndex() == -1) {
                    int trackIndex = trackResolver.resolveTrackIndex(level.getBitrate());
                    // QualityLevel is replaced by a copy made from a builder instead of being
                    // edited. set() writes the copy into the event's own list, so that list must
                    // be mutable.
                    QualityLevel.Builder levelBuilder = new QualityLevel.Builder(level);
                    levelBuilder.trackIndex(trackIndex);
                    levelsEvent.getLevels().set(i, levelBuilder.build());
                }
            }
        }
        // The patched LevelsEvent object is the one dispatched, so listeners see the resolved
        // indexes.
        super.dispatchEvent(eventType, event);
    }

}
