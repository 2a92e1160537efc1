/*
 * Pause callback for ON_PAUSE observers that are not an OnPauseListener.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnPauseObserver extends LifecycleObserver {
    void onPause();
}
