/*
 * Destroy fallback for observers that implement no onDestroy interface.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface Stoppable extends LifecycleObserver {
    void stop();
}
