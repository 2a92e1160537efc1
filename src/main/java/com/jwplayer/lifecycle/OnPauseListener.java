/*
 * First pause interface the dispatcher checks for ON_PAUSE observers.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnPauseListener extends LifecycleObserver {
    void onPause();
}
