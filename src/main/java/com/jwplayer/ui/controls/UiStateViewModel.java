/*
 * Base for controls that expose the player's UI state and pass auto-hide requests on. getUiState
 * hands out the tracker's state LiveData itself, so models built with the same tracker observe the
 * same value. cancelAutoHide and scheduleAutoHide go straight to the injected listener, which lets
 * this model be handed out as a UserInteractionListener itself.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiState;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;

/**
 * A control that follows the player's UI state and hides again a while after the user touched it.
 */
public abstract class UiStateViewModel extends ControlsAwareViewModel implements UserInteractionListener {
    private final UserInteractionListener userInteractionListener;
    private final UiStateTracker uiStateTracker;

    public UiStateViewModel(@NonNull ControlsEventDispatcher controlsEventDispatcher,
                            @NonNull UserInteractionListener userInteractionListener,
                            UiStateTracker uiStateTracker) {
        super(controlsEventDispatcher);
        this.userInteractionListener = userInteractionListener;
        this.uiStateTracker = uiStateTracker;
    }

    public LiveData<UiState> getUiState() {
        return uiStateTracker.state;
    }

    @Override
    public void cancelAutoHide() {
        userInteractionListener.cancelAutoHide();
    }

    @Override
    public void scheduleAutoHide() {
        userInteractionListener.scheduleAutoHide();
    }
}
