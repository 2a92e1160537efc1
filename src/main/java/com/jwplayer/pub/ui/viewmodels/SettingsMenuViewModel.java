/*
 * Contract for the settings menu: the selected submenu, tab visibility keyed by UI group, whether
 * any tab shows, a reset flag, the current quality and rate, and calls to open, close, go back and
 * test openness.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import java.util.HashMap;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface SettingsMenuViewModel extends IBaseViewModel {

    void setSelectedSubmenu(UiGroup uiGroup);

    LiveData<UiGroup> getSelectedSubmenu();

    LiveData<HashMap<UiGroup, Boolean>> getVisibleTabs();

    LiveData<Boolean> getHasAtLeastOneVisibleTab();

    LiveData<Boolean> shouldResetMenu();

    LiveData<QualityLevel> getCurrentQualityLevel();

    LiveData<String> getCurrentPlaybackRate();

    LiveData<Boolean> isFullscreen();

    void setShouldResetMenu(boolean value);

    void openMenu();

    void closeMenu();

    void menuBack();

    boolean isMenuOpen();
}
