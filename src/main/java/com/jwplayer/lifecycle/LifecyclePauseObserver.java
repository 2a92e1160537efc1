/*
 * Fallback pause callback for ON_PAUSE observers that implement no other pause interface.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface LifecyclePauseObserver extends LifecycleObserver {
    void onLifecyclePause();
}
