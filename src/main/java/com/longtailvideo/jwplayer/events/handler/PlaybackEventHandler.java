/*
 * Routes playback ERROR and WARNING events to the dispatchers after rebuilding them as public
 * event objects. Native code calls reportError or sendWarning directly, while events converted from
 * JS reach the dispatchEvent override. Both paths meet in handleEvent. An ExceptionErrorEvent
 * carries only an integer id, which is exchanged for the matching Exception held in the shared
 * ExceptionTracker before the event is dispatched.
 */
package com.longtailvideo.jwplayer.events.handler;

import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.WarningEvent;
import com.longtailvideo.jwplayer.event.dispatch.BaseEventDispatcher;
import com.longtailvideo.jwplayer.event.parse.EventConverter;
import com.longtailvideo.jwplayer.event.parse.ExceptionTracker;
import com.longtailvideo.jwplayer.event.type.ExceptionErrorEvent;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;

/**
 * Handles playback error and warning events.
 */
public final class PlaybackEventHandler extends EventHandler<PlaybackEventType> {

    /**
     * Instantiates a new Playback event handler.
     *
     * @param eventThread        the event thread handler
     * @param mainThread         the main thread handler
     * @param webView            the web view
     * @param providerName       the script name
     * @param instanceConfig     the event factory
     * @param eventListeners     the event listeners
     * @param exceptionTracker   the exception store
     */
    public PlaybackEventHandler(final Handler eventThread,
                                final Handler mainThread,
                                final WebView webView, final String providerName,
                                final EventConverter<PlaybackEventType> instanceConfig,
                                final BaseEventDispatcher<PlaybackEventType>[] eventListeners,
                                final ExceptionTracker exceptionTracker) {
        super(eventThread, mainThread,  webView, providerName, PlaybackEventType.class, instanceConfig, eventListeners);
        // Stored so handleEvent can look up exceptions that were registered elsewhere under an id.
        this.exceptionStore = exceptionTracker;
    }

    private JWPlayer player;

    /**
     * Keeps track of exceptions
     */
    public ExceptionTracker exceptionStore;

    /**
     * Dispatch error event.
     *
     * @param message   the message
     * @param throwable the throwable
     * @param errorCode the error code
     */
    public final void reportError(final String message, final Exception throwable, int errorCode) {
        // Built directly as an ErrorEvent, so handleEvent forwards it unchanged; only
        // ExceptionErrorEvent triggers the tracker lookup.
        ErrorEvent event = new ErrorEvent(player, message, throwable, errorCode);
        handleEvent(PlaybackEventType.ERROR, event);
    }

    public final void reportError(final String message, int errorCode) {
        reportError(message, null, errorCode);
    }
    /**
     * Dispatch warning
     *
     * @param message   the message
     */
    public final void sendWarning(final String message) {
        WarningEvent event = new WarningEvent(player, message);
        handleEvent(PlaybackEventType.WARNING, event);
    }

    /**
     * Dispatch warning
     *
     * @param message   the message
     * @param errorCode the error code
     */
    public final void sendWarning(final String message, int errorCode) {
        WarningEvent event = new WarningEvent(player, message, errorCode);
        handleEvent(PlaybackEventType.WARNING, event);
    }

    /**
     * Keeps the player for the events this handler rebuilds, besides passing it to the converter.
     */
    @Override
    public void onPlayerInitialized(JWPlayer player) {
        super.onPlayerInitialized(player);
        this.player = player;
    }

    /**
     * Converted events enter here and pass through handleEvent, so JS-originated errors and
     * warnings get the same remapping as native ones.
     */
    @Override
    protected final void dispatchEvent(final PlaybackEventType eventType, final Event event) {
        handleEvent(eventType, event);
    }

    private void handleEvent(final PlaybackEventType eventType, final Event event) {
        Event mappedEvent = event;
        // An ExceptionErrorEvent refers to its exception by id and does not hold it, so the id has
        // to be resolved before dispatch.
        if (event instanceof ExceptionErrorEvent) {
            ExceptionErrorEvent errorEvent = (ExceptionErrorEvent) event;
            ExceptionTracker store = this.exceptionStore;

            // Look up and remove the stored exception
            Exception exception = null;
            int exceptionId = errorEvent.exceptionId;
            // An id of -1 means no exception was stored, and the ErrorEvent is then built with a
            // null exception.
            if (exceptionId != -1) {
                // remove hands each stored exception out once and keeps the tracker map from
                // growing. A second event with the same id gets null.
                exception = store.exceptions.remove(Integer.valueOf(exceptionId));
            }
            mappedEvent = new ErrorEvent(player, errorEvent.getMessage(), exception, errorEvent.getErrorCode());
        } else if (event instanceof WarningEvent) {
            // Warnings are rebuilt with the same message and code so that the dispatched event
            // carries this handler's player reference.
            WarningEvent errorEvent = (WarningEvent) event;
            mappedEvent = new WarningEvent(player, errorEvent.getMessage(), errorEvent.getErrorCode());
        }
        super.dispatchEvent(eventType, mappedEvent);
    }
}
