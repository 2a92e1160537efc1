/*
 * Bundles the public state passed to ViewComponent.attach: the per-group view models, an image
 * loader and a lifecycle owner. It also holds a map from each UiGroup to the view that shows it,
 * built once in the constructor from the container's getters. visibleGroups is filled in from
 * outside and read by GroupVisibilityUpdater to decide which views to attach or detach.
 */
package com.jwplayer.ui;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.controls.ControlsAwareViewModel;
import com.jwplayer.ui.util.ImageLoader;
import com.jwplayer.ui.views.ControlsContainerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UiGroupMediator  {

    public final Map<UiGroup, ControlsAwareViewModel> viewModelMap;
    public final ImageLoader imageLoader;
    /**
     * Package-private; GroupVisibilityUpdater reads it to find the view to attach or detach.
     */
    final Map<UiGroup, ViewComponent> viewMap;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Not set by the constructor, so it is null until assigned; GroupVisibilityUpdater calls
     * contains on it, which throws while it is still null.
     */
    public Set<UiGroup> visibleGroups;

    /**
     * A component that responds to all the UiGroups. This is created to decouple the ViewModelManager, ControlsContainerView
     * so that neither of them know about each other. If this is ever convoluted, time to make another class
     * for some other responsibility and forward the call from UiGroupMediator.
     */
    public UiGroupMediator(
            ControlsContainerView controlsContainerView,
            Map<UiGroup, ControlsAwareViewModel> viewModelMap,
            ImageLoader imageLoader,
            LifecycleOwner lifecycleOwner) {
        // Built eagerly, so the container's getters run here and later changes to the container do
        // not update the map.
        this.viewMap = createViewMap(controlsContainerView);
        // Stored as given, so edits made through the caller's map show here too.
        this.viewModelMap = viewModelMap;
        this.imageLoader = imageLoader;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Loops over every UiGroup constant and maps it to one view; a constant with no case here gets
     * no entry, so viewMap.get returns null for it.
     */
    private static Map<UiGroup,ViewComponent> createViewMap(ControlsContainerView controlsContainerView) {
        Map<UiGroup,ViewComponent> viewMap = new HashMap<>();
        for (UiGroup group : UiGroup.values()) {
            switch (group) {
                case SIDE_SEEK:
                    viewMap.put(group, controlsContainerView.getSideSeekView());
                    break;
                case CENTER_CONTROLS:
                    viewMap.put(group, controlsContainerView.getCenterControlsView());
                    break;
                case CONTROLBAR:
                    viewMap.put(group, controlsContainerView.getControlbarView());
                    break;
                case ERROR:
                    viewMap.put(group, controlsContainerView.getErrorView());
                    break;
                case LOGO_VIEW:
                    viewMap.put(group, controlsContainerView.getLogoView());
                    break;
                case OVERLAY:
                    viewMap.put(group, controlsContainerView.getOverlayView());
                    break;
                case NEXT_UP:
                    viewMap.put(group, controlsContainerView.getNextUpView());
                    break;
                case PLAYLIST:
                    viewMap.put(group, controlsContainerView.getPlaylistView());
                    break;
                case SETTINGS_MENU:
                    viewMap.put(group, controlsContainerView.getMenuView());
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    // The four settings submenus come from the menu view rather than the
                    // container, so each of these cases calls getMenuView again.
                    viewMap.put(group, controlsContainerView.getMenuView().getQualitySubmenuView());
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    viewMap.put(group, controlsContainerView.getMenuView().getCaptionsSubmenuView());
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    viewMap.put(group, controlsContainerView.getMenuView().getPlaybackRatesSubmenuView());
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    viewMap.put(group, controlsContainerView.getMenuView().getAudiotracksSubmenuView());
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    // This group maps to the container view itself rather than to a child.
                    viewMap.put(group, controlsContainerView);
                    break;
                case CASTING_MENU:
                    viewMap.put(group, controlsContainerView.getCastingMenuView());
                    break;
                case CHAPTERS:
                    viewMap.put(group, controlsContainerView.getChaptersView());
                    break;
                case ADS_CONTROL:
                    // Ads controls use the view returned by getVastView.
                    viewMap.put(group, controlsContainerView.getVastView());
                    break;
            }
        }
        return viewMap;
    }
}
