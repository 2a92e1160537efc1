/*
 * A single static method that brings a group's view in line with the mediator's visibleGroups set;
 * ControlsManager calls it for every UiGroup.
 */
package com.jwplayer.ui;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.util.UiGroups;

public final class GroupVisibilityUpdater {

    /**
     * Attaches or detaches the view of a single UiGroup depending on whether the group is visible.
     */
    public static void updateGroupVisibility(UiGroupMediator uiGroupMediator, UiGroup group) {
        if (UiGroups.groups.contains(group)) {
            // Group visibility is only calculated for individual groups but not for group of groups.
            return;
        }
        // Throws if visibleGroups is still null or if the group has no view in viewMap.
        boolean isGroupVisible = uiGroupMediator.visibleGroups.contains(group);
        ViewComponent viewComponent = uiGroupMediator.viewMap.get(group);

        // A visible view that is already attached is left alone; a hidden one gets detach() on
        // every call, even if it is already detached.
        if (isGroupVisible && !viewComponent.isAttached()) {
            // Some views might want to do operations only after the ui is visible.
            viewComponent.attach(uiGroupMediator);
        } else if (!isGroupVisible) {
            // Detach the view of a group that is not visible.
            viewComponent.detach();
        }

    }
}
