/*
 * Contract for fullscreen handling: enter and exit requests, two orientation-related flags, a
 * layout-flags switch and new layout parameters. ExtensibleFullscreenHandler implements it by
 * passing each call to delegates.
 */
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;

public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowRotationChanged(boolean allowRotation);

    void onAllowFullscreenPortraitChanged(boolean allowFullscreenPortrait);

    void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags);

    void updateLayoutParams(ViewGroup.LayoutParams layoutParams);
}
