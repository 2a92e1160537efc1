/*
 * Resume callback for ON_RESUME observers that are not an OnResumeListener.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnResumeObserver extends LifecycleObserver {
    void onResume();
}
