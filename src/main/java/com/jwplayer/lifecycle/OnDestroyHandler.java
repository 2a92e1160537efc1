/*
 * Fourth destroy interface checked, just before the Stoppable fallback.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnDestroyHandler extends LifecycleObserver {
    void onDestroy();
}
