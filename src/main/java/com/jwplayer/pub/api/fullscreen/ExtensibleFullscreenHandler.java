/*
 * Implements FullscreenHandler by passing each call on to three delegates, for layout, device
 * orientation and system UI, all fixed at construction. Entering calls layout, then orientation,
 * then system UI; exiting runs the same three in reverse, so the steps are undone last-first. The
 * two rotation flags go only to the orientation delegate, the layout-flags switch only to the
 * system UI delegate, and new layout params only to the layout delegate.
 */
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;

import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

public class ExtensibleFullscreenHandler implements FullscreenHandler {
    private final LayoutDelegate layoutDelegate;
    private final DeviceOrientationDelegate deviceOrientationDelegate;
    private final SystemUiDelegate systemUiDelegate;

    /**
     * No null checks are made here, so each delegate passed in must be non-null, because every
     * enter and exit call uses all three.
     */
    public ExtensibleFullscreenHandler(LayoutDelegate layoutDelegate,
                                       DeviceOrientationDelegate deviceOrientationDelegate,
                                       SystemUiDelegate systemUiDelegate) {
        this.layoutDelegate = layoutDelegate;
        this.deviceOrientationDelegate = deviceOrientationDelegate;
        this.systemUiDelegate = systemUiDelegate;
    }

    @Override
    public void onFullscreenRequested() {
        layoutDelegate.onFullscreenRequested();
        deviceOrientationDelegate.onFullscreenRequested();
        systemUiDelegate.onFullscreenRequested();
    }

    @Override
    public void onFullscreenExitRequested() {
        systemUiDelegate.onFullscreenExitRequested();
        deviceOrientationDelegate.onFullscreenExitRequested();
        layoutDelegate.onFullscreenExitRequested();
    }

    @Override
    public void onAllowRotationChanged(boolean allowRotation) {
        // Only stores the flag; while already fullscreen, nothing is re-applied, and
        // DeviceOrientationDelegate reads the flag on the next enter or exit call.
        deviceOrientationDelegate.setAllowRotation(allowRotation);
    }

    @Override
    public void onAllowFullscreenPortraitChanged(boolean allowFullscreenPortrait) {
        // Exit restores the saved orientation only if, at that moment, rotation is still allowed
        // and fullscreen portrait is still off, so changing this mid-fullscreen changes what exit
        // does.
        deviceOrientationDelegate.setAllowFullscreenPortrait(allowFullscreenPortrait);
    }

    @Override
    public void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
        systemUiDelegate.setUseFullscreenLayoutFlags(useFullscreenLayoutFlags);
    }

    @Override
    public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        layoutDelegate.updateLayoutParams(layoutParams);
    }
}
