/*
 * Sends ad error beacons over a Volley RequestQueue shared through the static
 * VolleyManager.requestQueue. The first instance creates the queue, each instance starts it, and
 * the lifecycle ON_DESTROY event stops it.
 */
package com.longtailvideo.jwplayer.vast.omid;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyHandler;
import com.jwplayer.setup.VolleyManager;

public final class ErrorBeaconSender implements OnDestroyHandler {
    private RequestQueue requestQueue;
    private VolleyManager requestQueueFactory;

    public ErrorBeaconSender(Context context, VolleyManager volleyRequestQueueFactory, LifecycleEventDispatcher lifecycleEventDispatcher) {
        this.requestQueueFactory = volleyRequestQueueFactory;
        // Created once and reused by every later instance.
        if (VolleyManager.requestQueue == null) {
            VolleyManager.requestQueue = Volley.newRequestQueue(context);
        }

        this.requestQueue = VolleyManager.requestQueue;
        // The shared queue may have been stopped by an earlier player's destroy.
        this.requestQueue.start();
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    /**
     * Puts the error code in place of [REASON] and sends the beacon
     */
    public final void sendErrorBeacon(String url, int errorCode) {
        // Clearing the cache before each send keeps a repeated beacon URL from being answered from
        // a cached response.
        this.requestQueue.getCache().clear();
        // Every [REASON] is replaced. For example, "e=[REASON]" with code 402 becomes "e=402".
        String errorUrl = url.replace("[REASON]", String.valueOf(errorCode));
        this.requestQueue.add(VolleyManager.createStringRequest(errorUrl));
    }

    @Override
    public final void onDestroy() {
        // Stopping the shared queue halts it for every other instance too, until a new instance
        // starts it again.
        this.requestQueue.stop();
    }
}
