/*
 * Delivers the playback state events (play, pause, buffer, idle, complete, first frame, rate
 * change, error and warning) to their listener callbacks on the handler thread. It extends
 * PassthroughEventDispatcher, takes the playlist and advertising dispatchers, and fills in
 * notifyListeners. ERROR and WARNING are the only types it names in the array it hands to the
 * superclass.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;

import java.util.Set;

public final class PlaybackEventDispatcher extends PassthroughEventDispatcher<PlaybackEventType> {
    public PlaybackEventDispatcher(
            Handler uiThreadHandler,
            PlaylistEventDispatcher internalPlaylistEventDispatcher,
            AdvertisingEventDispatcher internalAdvertisingEventDispatcher
    ) {
        // ERROR and WARNING are the only constants listed here; the meta and seek dispatchers
        // built on the same superclass list none.
        super(
                uiThreadHandler,
                internalPlaylistEventDispatcher,
                internalAdvertisingEventDispatcher,
                new PlaybackEventType[]{PlaybackEventType.ERROR, PlaybackEventType.WARNING}
        );
    }

    @Override
    final void notifyListeners(
            PlaybackEventType eventType,
            Set<EventListener> listeners,
            Event event
    ) {
        // Each case follows one pattern: cast the event once, then call the matching
        // VideoPlayerEvents callback on every listener registered under that type. A new enum
        // constant needs a listener class that matches the cast used in its case, or delivery
        // throws ClassCastException.
        switch (eventType) {
            case BUFFER:
                BufferEvent bufferEvent = (BufferEvent) event;
                // A listener that throws stops the loop, so later listeners in the set miss this
                // event and the exception surfaces on the handler thread.
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnBufferListener) listener).onBuffer(bufferEvent);
                }
                break;
            case COMPLETE:
                CompleteEvent completeEvent = (CompleteEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnCompleteListener) listener).onComplete(completeEvent);
                }
                break;
            // ERROR and WARNING are delivered here like any other type; the list passed in the
            // constructor does not change this switch.
            case ERROR:
                ErrorEvent errorEvent = (ErrorEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnErrorListener) listener).onError(errorEvent);
                }
                break;
            case FIRST_FRAME:
                FirstFrameEvent firstFrameEvent = (FirstFrameEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnFirstFrameListener) listener).onFirstFrame(firstFrameEvent);
                }
                break;
            case IDLE:
                IdleEvent idleEvent = (IdleEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnIdleListener) listener).onIdle(idleEvent);
                }
                break;
            case PAUSE:
                PauseEvent pauseEvent = (PauseEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPauseListener) listener).onPause(pauseEvent);
                }
                break;
            case PLAY:
                PlayEvent playEvent = (PlayEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlayListener) listener).onPlay(playEvent);
                }
                break;
            // The switch has no default, so a constant without a case reaches no listener even
            // when some are registered.
            case PLAYBACK_RATE_CHANGED:
                PlaybackRateChangedEvent rateChangedEvent = (PlaybackRateChangedEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnPlaybackRateChangedListener) listener).onPlaybackRateChanged(rateChangedEvent);
                }
                break;
            case WARNING:
                WarningEvent warningEvent = (WarningEvent) event;
                for (final EventListener listener : listeners) {
                    ((VideoPlayerEvents.OnWarningListener) listener).onWarning(warningEvent);
                }
                break;
        }
    }
}
