/*
 * Builds the UiGroupMediator from the container view, the view model map and a lifecycle owner,
 * and reapplies each UiGroup's attach or detach state on request.
 */
package com.jwplayer.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.util.PicassoImageLoader;
import com.jwplayer.ui.views.ControlsContainerView;

public final class ControlsManager {

    private Handler uiHandler;
    public UiGroupMediator mediator;
    public PlayerUiManager viewModelManager;

    public ControlsManager(ControlsContainerView controlsContainerView, Handler handler, PlayerUiManager viewModelManager, LifecycleOwner lifecycleOwner) {
        this.viewModelManager = viewModelManager;
        this.uiHandler = handler;

        // Passes viewModelManager.groupViews as the mediator's view model map, which the mediator
        // stores as given.
        mediator = new UiGroupMediator(controlsContainerView,
                viewModelManager.groupViews,
                new PicassoImageLoader(),
                lifecycleOwner);
    }

    public final void refreshAllGroups() {
        GroupVisibilityUpdater groupVisibilityUpdater = new GroupVisibilityUpdater();
        // On the main thread the groups update immediately; from any other thread the same loop is
        // posted to uiHandler and runs later on that handler's looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (UiGroup uiGroup : UiGroup.values()) {
                groupVisibilityUpdater.updateGroupVisibility(mediator, uiGroup);
            }
        } else {
            uiHandler.post(() -> {
                for (UiGroup uiGroup : UiGroup.values()) {
                    groupVisibilityUpdater.updateGroupVisibility(mediator, uiGroup);
                }
            });
        }
    }

}
