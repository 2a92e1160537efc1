/*
 * View model for the seek areas beside the video. Its only behaviour is what
 * ControlsAwareViewModel gives it, built with the controls event dispatcher.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.ui.ControlsHidingHandler;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;

/**
 * The areas beside the video that seek back or forward.
 */
public final class SideSeekView extends ControlsAwareViewModel {
    public SideSeekView(PlaybackController playbackController, ControlsHidingHandler controlsHidingHandler,
                        @NonNull ControlsEventDispatcher controlsEventDispatcher) {
        super(controlsEventDispatcher);
    }
}
