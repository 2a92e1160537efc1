/*
 * Wraps a Context in a WeakReference, so holding an ErrorContext does not by itself stop that
 * Context from being garbage collected.
 */
package com.longtailvideo.jwplayer.context;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a {@link Context}.
 */

public final class ErrorContext {
    public final WeakReference<Context> context;
    private static final String TAG = "a";

    public ErrorContext(Context context) {
        this.context = new WeakReference<>(context);
    }
}
