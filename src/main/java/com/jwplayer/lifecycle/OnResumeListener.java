/*
 * First resume interface the dispatcher checks for ON_RESUME observers.
 */
package com.jwplayer.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface OnResumeListener extends LifecycleObserver {
    void onResume();
}
