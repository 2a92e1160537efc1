/*
 * First destroy interface checked; it wins when several are implemented.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnDestroyListener extends LifecycleObserver {
    void onDestroy();
}
