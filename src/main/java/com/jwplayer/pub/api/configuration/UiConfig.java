/*
 * Records which UiGroup values are shown, as a list filled by the nested Builder. The builder
 * starts from every group, or from an existing config, and show, hide and hideAllControls edit
 * that list. build copies the list, so later builder edits leave an already built config
 * unchanged. Each isXxxDisplayed method is a single membership test; for example, new
 * Builder().hide(UiGroup.CONTROLBAR).build() answers false for isControlbarDisplayed and true for
 * every other check.
 */
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UiConfig {
    private final List<UiGroup> displayedUiGroups;

    private UiConfig(Builder builder) {
        displayedUiGroups = new ArrayList<>(builder.displayedUiGroups);
    }

    /**
     * Returns the stored list itself, in builder order: enum declaration order first, then any
     * groups added later by show.
     */
    public List<UiGroup> getDisplayedUiGroups() {
        return displayedUiGroups;
    }

    public boolean isOverlayDisplayed() {
        return displayedUiGroups.contains(UiGroup.OVERLAY);
    }

    public boolean isControlbarDisplayed() {
        return displayedUiGroups.contains(UiGroup.CONTROLBAR);
    }

    public boolean isCenterControlsDisplayed() {
        return displayedUiGroups.contains(UiGroup.CENTER_CONTROLS);
    }

    public boolean isNextUpDisplayed() {
        return displayedUiGroups.contains(UiGroup.NEXT_UP);
    }

    public boolean isSideSeekDisplayed() {
        return displayedUiGroups.contains(UiGroup.SIDE_SEEK);
    }

    public boolean isLogoViewDisplayed() {
        return displayedUiGroups.contains(UiGroup.LOGO_VIEW);
    }

    public boolean isErrorDisplayed() {
        return displayedUiGroups.contains(UiGroup.ERROR);
    }

    public boolean isPlaylistDisplayed() {
        return displayedUiGroups.contains(UiGroup.PLAYLIST);
    }

    public boolean isQualitySubMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.SETTINGS_QUALITY_SUBMENU);
    }

    public boolean isCaptionSubMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
    }

    public boolean isPlaybackRatesSubMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
    }

    public boolean isAudiotracksSubMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
    }

    public boolean isMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.SETTINGS_MENU);
    }

    public boolean isPlayerControlsContainerDisplayed() {
        return displayedUiGroups.contains(UiGroup.PLAYER_CONTROLS_CONTAINER);
    }

    public boolean isCastingMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.CASTING_MENU);
    }

    public boolean isChapterMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.CHAPTERS);
    }

    public boolean isAdsControlsDisplayed() {
        return displayedUiGroups.contains(UiGroup.ADS_CONTROL);
    }

    public static class Builder {
        private final List<UiGroup> displayedUiGroups;

        /**
         * Starts with every UiGroup in declaration order, so a default config displays all groups.
         */
        public Builder() {
            displayedUiGroups = new ArrayList<>(Arrays.asList(UiGroup.values()));
        }

        /**
         * Copies the given config's list so that edits here do not reach it; the config must be
         * non-null.
         */
        public Builder(UiConfig uiConfig) {
            displayedUiGroups = new ArrayList<>(uiConfig.displayedUiGroups);
        }

        /**
         * Appends only when the group is absent, so no group is ever listed twice; for example,
         * show(UiGroup.OVERLAY) on a full list changes nothing.
         */
        public Builder show(UiGroup uiGroup) {
            if (!displayedUiGroups.contains(uiGroup)) {
                displayedUiGroups.add(uiGroup);
            }
            return this;
        }

        /**
         * Removes the group if it is present; hiding a group that is already absent does nothing.
         */
        public Builder hide(UiGroup uiGroup) {
            displayedUiGroups.remove(uiGroup);
            return this;
        }

        /**
         * Clears every group, not just the controls, so follow it with show calls to keep the ones
         * wanted; for example, hideAllControls().show(UiGroup.LOGO_VIEW) leaves only the logo.
         */
        public Builder hideAllControls() {
            displayedUiGroups.clear();
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
