/*
 * Every ON_CREATE observer is cast to this type and receives start.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface Startable extends LifecycleObserver {
    void start();
}
