/*
 * Holds one shared Volley request queue and builds fire-and-forget GET requests; start and stop
 * forward the lifecycle calls to that queue.
 */
package com.jwplayer.setup;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.lifecycle.Startable;
import com.jwplayer.lifecycle.Stoppable;

public final class VolleyManager implements Startable, Stoppable {

    public static RequestQueue requestQueue;

    /**
     * Lazily creates a single static queue from the first Context passed; the contexts of later
     * calls are ignored.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * Both listeners do nothing and caching is off, so the caller must add the request to a queue,
     * and the response is dropped.
     */
    public static StringRequest createStringRequest(String url) {
        StringRequest request = new StringRequest(Request.Method.GET,
                url,
                response -> { /* Do Nothing */ },
                error -> { /* Do Nothing */ });
        request.setShouldCache(false);
        return request;
    }

    /**
     * Assumes getRequestQueue has already created the queue.
     */
    @Override
    public final void start() {
        requestQueue.start();
    }

    @Override
    public final void stop() {
        requestQueue.stop();
    }
}
