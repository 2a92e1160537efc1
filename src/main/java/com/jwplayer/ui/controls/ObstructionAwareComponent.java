/*
 * Base for UI components that must stay hidden while an obstruction is on screen. Every visibility
 * request is combined with an obstruction flag, so the layer stays hidden while that flag is set.
 * On attach the component joins the ControlsHidingHandler listener list, which drives hide and
 * show, and it leaves that list on detach. On release the handler reference is kept when the
 * player state tracker asks to retain controls.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.VisibilityListener;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;

public abstract class ObstructionAwareComponent extends UiStateViewModel
        implements ControlsHidingHandler.ControlsListener, VisibilityListener {
    protected ControlsHidingHandler controlsHidingHandler;
    /**
     * Set only through setObstructionVisible. A change does not re-apply visibility; it takes
     * effect on the next hide, show or setUiLayerVisibility call.
     */
    protected boolean obstructionVisible;
    private final PlayerStateTracker playerStateHandler;

    public ObstructionAwareComponent(@NonNull ControlsEventDispatcher controlsEventDispatcher,
                                     @NonNull UserInteractionListener userInteractionListener,
                                     UiStateTracker uiStateTracker,
                                     ControlsHidingHandler controlsHidingHandler,
                                     PlayerStateTracker playerStateHandler) {
        super(controlsEventDispatcher, userInteractionListener, uiStateTracker);
        this.obstructionVisible = false;
        this.controlsHidingHandler = controlsHidingHandler;
        this.playerStateHandler = playerStateHandler;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        // Registration happens after super.attach, so the base setup is done before the handler
        // can call hide or show.
        controlsHidingHandler.listeners.add(this);
    }

    @Override
    public void hide() {
        setUiLayerVisibility(false);
    }

    @Override
    public final void show() {
        setUiLayerVisibility(true);
    }

    @Override
    public void setUiLayerVisibility(Boolean isVisible) {
        // Unboxes isVisible, so a null argument throws NullPointerException. While an obstruction
        // is visible every request becomes false, so show() leaves the layer hidden.
        super.setUiLayerVisibility(isVisible && !obstructionVisible);
    }

    @Override
    public void detach() {
        super.detach();
        controlsHidingHandler.listeners.remove(this);
    }

    /**
     * Tells a UiComponent when another UiComponent is in view. This is
     * useful for when a UiComponent needs to be hidden while another one is
     * shown.
     *
     * @param isObstructionVisible - A bool representing if the obstruction is in view.
     */
    @Override
    public void setObstructionVisible(boolean isObstructionVisible) {
        this.obstructionVisible = isObstructionVisible;
    }

    @Override
    public void release() {
        super.release();
        // With retainControls set, the handler stays referenced after release.
        if(!playerStateHandler.retainControls) {
            controlsHidingHandler = null;
        }
    }
}
