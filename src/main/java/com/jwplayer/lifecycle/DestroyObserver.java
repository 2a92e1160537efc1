/*
 * Destroy callback that the dispatcher checks third among the onDestroy interfaces.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface DestroyObserver extends LifecycleObserver {
    void onDestroy();
}
