/*
 * Second destroy interface checked, skipped if the observer is an OnDestroyListener.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnDestroyObserver extends LifecycleObserver {
    void onDestroy();
}
