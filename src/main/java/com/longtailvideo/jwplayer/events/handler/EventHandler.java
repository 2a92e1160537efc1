/*
 * Bridges one event enum between a web page and native dispatchers. The constructor caches the
 * enum's constants and their names in declaration order, then registers this object as a
 * JavaScript interface under scriptName. buildScript emits page code that reports each event back
 * by its position in that cached order. onEvent therefore turns an index straight back into the
 * constant. onPlayerInitialized must reach the converter before it can use a player.
 */
package com.longtailvideo.jwplayer.events.handler;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.event.dispatch.BaseEventDispatcher;
import com.longtailvideo.jwplayer.event.parse.EventConverter;
import com.longtailvideo.jwplayer.event.type.EventType2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the events of one enum from the web player. The page calls onEvent with the index of
 * the event name and the JSON payload; the payload is turned into an Event on the event thread
 * and handed to every dispatcher.
 */
public class EventHandler<T extends Enum<T> & EventType2> implements FilteredEventHandler,
        JWPlayer.PlayerInitializationListener {
    protected final String scriptName;
    /**
     * Parallel to eventTypes: eventNames[i] is the name of eventTypes[i], and i is the index the
     * page sends back.
     */
    protected final String[] eventNames;
    private final T[] eventTypes;
    private final Handler eventThread;
    private final EventConverter<T> converter;
    private final BaseEventDispatcher<T>[] dispatchers;

    public EventHandler(final Handler eventThread,
                        final Handler mainThread,
                        final WebView webView,
                        final String scriptName,
                        final Class<T> eventTypes,
                        final EventConverter<T> converter,
                        final BaseEventDispatcher<T>[] dispatchers) {
        this.eventThread = eventThread;
        this.scriptName = scriptName;
        // getEnumConstants returns constants in declaration order. buildScript and onEvent both
        // index this one array, so the numbering stays consistent for the life of this handler.
        this.eventTypes = eventTypes.getEnumConstants();
        this.converter = converter;
        this.dispatchers = dispatchers;
        eventNames = new String[this.eventTypes.length];
        for (int i = 0; i < this.eventTypes.length; i++) {
            eventNames[i] = this.eventTypes[i].getEventName();
        }
        // WebView methods must be called on its UI thread, so the registration is posted to the
        // main thread rather than run on the constructing thread.
        mainThread.post(() -> webView.addJavascriptInterface(EventHandler.this, scriptName));
    }

    @JavascriptInterface
    public void onEvent(final int eventIndex, final String json) {
        // Calls made through a JavaScript interface arrive on a WebView background thread. Parsing
        // and dispatch are moved to eventThread so every dispatcher sees events on one thread, in
        // the order they were posted.
        eventThread.post(() -> {
            // The index must be in 0..eventTypes.length-1, as the script from buildScript
            // produces.
            T eventType = eventTypes[eventIndex];
            try {
                Event event = converter.parseEvent(eventType, new JSONObject(json));
                // The converter may return null for a payload it does not turn into an event; that
                // event is dropped silently.
                if (event != null) {
                    dispatchEvent(eventType, event);
                }
            } catch (JSONException e) {
                // Malformed JSON is logged with scriptName as the tag and the event is dropped;
                // other dispatchers never see it.
                Log.e(scriptName, "bad " + eventType.getEventName() + " event", e);
            }
        });
    }

    protected void dispatchEvent(final T eventType, final Event event) {
        // Dispatchers are called one after another in array order on the event thread.
        for (BaseEventDispatcher<T> dispatcher : dispatchers) {
            dispatcher.dispatch(eventType, event);
        }
    }

    /**
     * Subscribes the page to each event of the enum, reporting it back by its index.
     */
    @Override
    public String buildScript() {
        StringBuilder script = new StringBuilder();
        for (int i = 0; i < eventNames.length; i++) {
            // Each event gets one handler in the emitted script. For example, with scriptName X
            // and eventNames[1] equal to pause, it appends playerInstance.on('pause',
            // function(params) { X.onEvent(1, JSON.stringify(params)); });
            script.append("playerInstance.on('").append(eventNames[i]).append("', function(params) { ")
                    .append(scriptName).append(".onEvent(").append(i).append(", JSON.stringify(params)); });");
        }
        return script.toString();
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
        // The converter gets the player only here; events parsed before this call reach a
        // converter that has had no setPlayer call.
        converter.setPlayer(player);
    }
}
