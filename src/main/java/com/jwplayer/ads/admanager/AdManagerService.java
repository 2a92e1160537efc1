/*
 * Holds no state and declares no methods beyond its constructor. The constructor takes the ad
 * container, the WebView, a handler, the context, the lifecycle and event dispatchers, the
 * playback and web player controllers, the script executor, friendly obstructions, the provider
 * source, the ad schedule helper, an event listener and a lifecycle owner, and it keeps none of
 * them. Creating an instance therefore registers no listener and changes nothing.
 */
package com.jwplayer.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.api.ObstructionList;
import com.jwplayer.api.json.helper.AdScheduleJsonHelper;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.provider.ActiveProviderSource;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.listeners.StringEventListener;
import com.longtailvideo.jwplayer.state.JavascriptExecutor;
import com.longtailvideo.jwplayer.state.WebPlayerController;

/**
 * The native side of the web player's dynamic ad insertion plugin, created with the IMA module.
 * Nothing in the player calls into it yet: the plugin script that would drive it is not part of
 * the app.
 */
public final class AdManagerService {
    /**
     * The body reads none of its arguments, so any of them may be null. Callers only have to match
     * the parameter order.
     */
    public AdManagerService(ViewGroup adContainer, WebView webView, Handler handler, Context context,
                            LifecycleEventDispatcher lifecycleEventDispatcher, WebPlayerController webPlayerController,
                            PlaybackController playbackController, JavascriptExecutor executor, AdManagerHelper helper,
                            PlaybackEventDispatcher playbackEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher,
                            SeekEventDispatcher seekEventDispatcher, ObstructionList friendlyObstructions,
                            ActiveProviderSource activeProviderSource, AdScheduleJsonHelper adScheduleJsonHelper,
                            SetupEventDispatcher generalEventDispatcher, StringEventListener adsEventHandler,
                            LifecycleOwner lifecycleOwner) {
    }
}
