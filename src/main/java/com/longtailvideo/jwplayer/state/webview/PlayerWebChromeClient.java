/*
 * Watches the player web view's console to spot failures loading the player's own scripts before
 * the player is ready. Each ERROR message's source id is checked against a fixed list of script
 * names in order, and the first match is reported through the playback event handler, either as an
 * error that the player failed to load or as a warning that a component failed, each with its own
 * code. The constructor subscribes to the READY setup event, and onReady sets the flag that stops
 * all further checks. It also supplies a blank default video poster.
 */
package com.longtailvideo.jwplayer.state.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

public final class PlayerWebChromeClient extends WebChromeClient implements VideoPlayerEvents.OnReadyListener {
    private boolean isReady = false;
    public final PlaybackEventHandler playbackEventHandler;

    public PlayerWebChromeClient(SetupEventDispatcher internalGeneralEventDispatcher, PlaybackEventHandler playbackEventHandler) {
        this.playbackEventHandler = playbackEventHandler;
        internalGeneralEventDispatcher.addListener(SetupEventType.READY, this);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A 100x100 bitmap filled with color 0, which is fully transparent, so the web view shows
        // nothing in place of its built-in poster.
        Bitmap createBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(0);
        return createBitmap;
    }
    
    // Reports script load failures only until the player is ready.
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // After READY has been received, console errors skip these checks and are no longer
        // reported.
        if (!isReady) {
            switch (consoleMessage.messageLevel()) {

                case ERROR:
                    // Matching uses contains, so a full URL with a path or query still matches;
                    // for example, a source id ending in "/js/related.js?v=1" hits the related.js
                    // check and sends warning 304006.
                    String sourceId = consoleMessage.sourceId();
                    if (sourceId.contains("html5_provider_mobile.js")) {
                        playbackEventHandler.reportError("Sorry, the video player failed to load", null, 104001);
                        break;
                    }
                    
                    if (sourceId.contains("casting-provider-sdk.js")) {
                        playbackEventHandler.sendWarning("Failed to load a component of the player", 304002);
                        break;
                    }
                    
                    if (sourceId.contains("casting-plugin-sdk.js")) {
                        playbackEventHandler.sendWarning("Failed to load a component of the player", 304003);
                        break;
                    }
                    
                    if (sourceId.contains("dai-plugin-sdk.js")) {
                        playbackEventHandler.sendWarning("Failed to load a component of the player", 304004);
                        break;
                    }
                    
                    if (sourceId.contains("ima-plugin-sdk.js")) {
                        playbackEventHandler.sendWarning("Failed to load a component of the player", 304005);
                        break;
                    }
                    
                    if (sourceId.contains("related.js")) {
                        playbackEventHandler.sendWarning("Failed to load a component of the player", 304006);
                        break;
                    }
                    
                    if (sourceId.contains("mobile_workarounds.js")) {
                        playbackEventHandler.sendWarning("Failed to load a component of the player", 304007);
                        break;
                    }
                    
                    // The core provider script and the two native bridge scripts produce fatal
                    // errors with 104xxx codes; the other scripts only produce 304xxx warnings.
                    if (sourceId.contains("native-playlistItem-callback.js")) {
                        playbackEventHandler.reportError("Sorry, the video player failed to load", null, 104009);
                        break;
                    }
                    
                    if (sourceId.contains("native_provider_pool.js")) {
                        playbackEventHandler.reportError("Sorry, the video player failed to load", null, 104010);
                    }
                    
                    // An ERROR from any other source is ignored.
                    break;

                case DEBUG:
                case WARNING:
                case LOG:
                case TIP:
                default:
                    break;
            }
        }
        // Every message is still passed to the superclass, so reporting here does not change how
        // the console output is handled.
        return super.onConsoleMessage(consoleMessage);
    }
    
    @Override
    public void onReady(ReadyEvent readyEvent) {
        isReady = true;
    }
}
