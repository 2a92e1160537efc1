/*
 * Fallback resume callback for ON_RESUME observers that implement no other resume interface.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface LifecycleResumeObserver extends LifecycleObserver {
    void onLifecycleResume();
}
