/*
 * Base view model that follows the player's CONTROLS events and holds a UI-layer visibility flag,
 * both exposed as LiveData. attach registers the listener and marks the model active. detach
 * unregisters it. release calls detach, which runs any subclass override, and then drops the
 * dispatcher.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.type.ControlsEventType;

public abstract class ControlsAwareViewModel implements VideoPlayerEvents.OnControlsListener, IBaseViewModel {
    public MutableLiveData<Boolean> controlsVisibility;
    private MutableLiveData<Boolean> uiLayerVisible;
    protected ControlsEventDispatcher controlsEventDispatcher;
    /**
     * True between attach and detach. It lets attach undo an earlier attach first, so the listener
     * is never added twice.
     */
    protected boolean active;

    public ControlsAwareViewModel(@NonNull ControlsEventDispatcher internalControlsEventDispatcher) {
        this.controlsEventDispatcher = internalControlsEventDispatcher;
        this.uiLayerVisible = new MutableLiveData<>(false);
        this.controlsVisibility = new MutableLiveData<>(false);
    }

    public void attach(PlayerConfig config) {
        if (active) {
            detach();
        }
        // Every attach starts with the layer hidden and the controls shown, whatever an earlier
        // session left.
        setUiLayerVisibility(false);
        controlsEventDispatcher.addListener(ControlsEventType.CONTROLS, this);
        setControlsVisible(true);
        active = true;
    }

    public LiveData<Boolean> isUiLayerVisible() {
        return this.uiLayerVisible;
    }

    public void setUiLayerVisibility(Boolean isVisible) {
        // Null counts as false when comparing, and the value is written only when the two differ
        // or when the stored value is null. From false, a null request is ignored and true is
        // written. The raw argument is stored, including null.
        if (((this.uiLayerVisible.getValue() != null) ? this.uiLayerVisible.getValue() : false) != ((isVisible != null) ? isVisible : false)
                || this.uiLayerVisible.getValue() == null) {
            this.uiLayerVisible.setValue(isVisible);
        }
    }

    public void setControlsVisible(Boolean isVisible) {
        this.controlsVisibility.setValue(isVisible);
    }

    @Override
    public void onControls(ControlsEvent controlsEvent) {
        setControlsVisible(controlsEvent.getControls());
    }

    public void detach() {
        controlsEventDispatcher.removeListener(ControlsEventType.CONTROLS, this);
        active = false;
    }

    public void release() {
        detach();
        this.controlsEventDispatcher = null;
    }
}
