package com.jwplayer.pub.api.fullscreen;

public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowRotationChanged(boolean allowRotation);

    void onAllowFullscreenPortraitChanged(boolean allowFullscreenPortrait);

    void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags);
}
