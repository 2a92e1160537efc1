/*
 * Every ON_STOP observer is cast to this type and receives onStop.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnStopObserver extends LifecycleObserver {
    void onStop();
}
