/*
 * Watches device rotation and reports the screen orientation type to a callback only when that
 * type changes. An OrientationEventListener, enabled as soon as the tracker is built, reads the
 * activity's screen orientation on each sensor event. The tracker also registers for the destroy
 * lifecycle event so that the listener is disabled then.
 */
package com.longtailvideo.jwplayer.analytics;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.util.OrientationUtils;

public final class OrientationTracker implements DestroyObserver {
    private Context context;
    /**
     * Starts at -1, so the first reading that differs from -1 is reported.
     */
    private int lastOrientation = -1;
    private OrientationEventListener listener;
    private OrientationCallback callback;

    public OrientationTracker(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, OrientationCallback orientationCallback) {
        this.context = context;
        this.callback = orientationCallback;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // 3 is SensorManager.SENSOR_DELAY_NORMAL. Events arrive often, and the check below drops
        // those that leave the type unchanged.
        this.listener = new OrientationEventListener(this.context, 3) {
            @Override
            public final void onOrientationChanged(int newOrientation) {
                // The raw angle is unused because the type comes from the activity's screen
                // orientation; a non-Activity context never reports anything.
                if (OrientationTracker.this.context instanceof Activity) {
                    int orientation = OrientationUtils.toOrientationType(OrientationUtils.getScreenOrientation((Activity) OrientationTracker.this.context));
                    if (orientation != OrientationTracker.this.lastOrientation) {
                        OrientationTracker.this.lastOrientation = orientation;
                        OrientationTracker.this.callback.onOrientationChanged(OrientationTracker.this.lastOrientation);
                    }
                }
            }
        };
        this.listener.enable();
    }

    @Override
    public final void onDestroy() {
        // Stops sensor events once the lifecycle dispatcher signals destroy.
        this.listener.disable();
    }
}
