/*
 * Drives the settings menu that groups four submenus: quality, audio tracks, captions and playback
 * rate. attach subscribes to playlist-item and fullscreen events, resets the LiveData, and posts
 * the creation and registration of observers on each submenu's icon visibility and selected item.
 * Icon changes rebuild the visible-tab map, and a new selection flags the menu for reset and
 * closes it. Every open or close goes through setUiLayerVisibility, which acts only when
 * visibility changes and then coordinates playback pause and resume, overlay-obstruction listeners
 * and the controls hiding handler. detach removes the listeners and observers, and release nulls
 * the dispatchers and the state provider.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.VisibilityListener;
import com.jwplayer.ui.VisibilityNotifier;
import com.jwplayer.ui.MenuIconProvider;
import com.longtailvideo.jwplayer.state.PlayerStateProvider;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class SettingsMenuViewModelImpl extends ControlsAwareViewModel
    implements VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        SettingsMenuViewModel {

  private Handler uiThreadHandler;
  private PlaylistEventDispatcher playlistDispatcher;
  private FullscreenEventDispatcher resizeDispatcher;
  private ControlsHidingHandler controlsHidingHandler;
  private final PlaybackController playbackController;
  private PlayerStateProvider playerStateHandler;
  private List<VisibilityListener> overlayObstructionListeners;

  private MutableLiveData<UiGroup> selectedSubmenu;
  private MutableLiveData<HashMap<UiGroup, Boolean>> visibleTabs;
  private MutableLiveData<Boolean> hasAtLeastOneVisibleTab;

  private MutableLiveData<Boolean> fullscreen;
  private MutableLiveData<Boolean> shouldResetMenu;
  private MutableLiveData<QualityLevel> currentQualityLevel;
  private MutableLiveData<String> currentPlaybackRate;
  /**
   * Player state captured at attach and each time the menu opens. On close it still holds the
   * state from when the menu opened, and that state decides whether playback resumes.
   */
  private PlayerState playerState;

  /**
   * Last value sent to the overlay obstruction listeners, so they are notified only when it
   * changes.
   */
  boolean obstructingOverlay = false;

  private QualityLevelMenu qualityMenuViewModel;
  private CaptionsMenu captionsMenuViewModel;
  private AudioTracksMenu audioTracksMenuViewModel;
  private PlaybackRatesMenuViewModel playbackRatesMenuViewModel;

  /**
   * Kept in fields so detach can remove the exact instances registered in attach.
   */
  private Observer captionsObserver;
  private Observer audioTrackObserver;
  private Observer playbackRateObserver;
  private Observer qualityLevelObserver;
  private Observer captionsIconObserver;
  private Observer audioIconObserver;
  private Observer playbackRateIconObserver;
  private Observer qualityIconObserver;

  public SettingsMenuViewModelImpl(
      ControlsEventDispatcher controlsEventDispatcher,
      PlaylistEventDispatcher playlistEventDispatcher,
      FullscreenEventDispatcher resizeEventDispatcher,
      QualityLevelMenu qualitySubmenuViewModel,
      CaptionsMenu captionsSubmenuViewModel,
      AudioTracksMenu audiotracksSubMenuViewModel,
      PlaybackRatesMenuViewModel playbackRatesMenuViewModel,
      Handler uiThreadHandler,
      PlaybackController playbackController,
      PlayerStateProvider playerStateHandler,
      List<VisibilityListener> overlayObstructionListeners,
      ControlsHidingHandler controlsHidingHandler) {
    super(controlsEventDispatcher);
    this.playlistDispatcher = playlistEventDispatcher;
    this.resizeDispatcher = resizeEventDispatcher;
    this.playbackController = playbackController;
    this.playerStateHandler = playerStateHandler;
    this.overlayObstructionListeners = overlayObstructionListeners;
    this.controlsHidingHandler = controlsHidingHandler;

    this.uiThreadHandler = uiThreadHandler;
    this.qualityMenuViewModel = qualitySubmenuViewModel;
    this.captionsMenuViewModel = captionsSubmenuViewModel;
    this.audioTracksMenuViewModel = audiotracksSubMenuViewModel;
    this.playbackRatesMenuViewModel = playbackRatesMenuViewModel;

    // No initial values; visibleTabs stays null until updateTabs runs and selectedSubmenu until
    // setSelectedSubmenu is called.
    this.visibleTabs = new MutableLiveData<>();
    this.hasAtLeastOneVisibleTab = new MutableLiveData<>();
    this.fullscreen = new MutableLiveData<>();
    this.shouldResetMenu = new MutableLiveData<>();
    this.currentQualityLevel = new MutableLiveData<>();
    this.currentPlaybackRate = new MutableLiveData<>();
    this.selectedSubmenu = new MutableLiveData<>();
  }

  @Override
  public void attach(PlayerConfig playerConfig) {
    super.attach(playerConfig);

    playlistDispatcher.addListener(
        com.longtailvideo.jwplayer.event.type.PlaylistEventType.PLAYLIST_ITEM, this);
    resizeDispatcher.addListener(
        com.longtailvideo.jwplayer.event.type.FullscreenEventType.FULLSCREEN, this);

    // Reset on every attach so state from an earlier attach does not carry over.
    hasAtLeastOneVisibleTab.setValue(false);
    fullscreen.setValue(false);
    shouldResetMenu.setValue(false);
    currentQualityLevel.setValue(null);
    currentPlaybackRate.setValue("");
    playerState = playerStateHandler.getState();

    // LiveData.observeForever must be called on the main thread. Registration is posted through
    // uiThreadHandler, so it happens after attach returns. observeForever delivers a value the
    // LiveData already holds right away, so a submenu with a current selection triggers its
    // observer, and with it a reset and close, as soon as it is registered.
    uiThreadHandler.post(
        () -> {
          qualityIconObserver = o -> updateTabs();
          audioIconObserver = o -> updateTabs();
          playbackRateIconObserver = o -> updateTabs();
          captionsIconObserver = o -> updateTabs();

          // The observers are raw types, so each item is cast to the type its submenu publishes:
          // QualityLevel here, String for the playback rate.
          qualityLevelObserver =
              item -> {
                currentQualityLevel.setValue((QualityLevel) item);
                shouldResetMenu.setValue(true);
                // Closing after a selection also resumes playback if the player was playing when
                // the menu opened.
                setUiLayerVisibility(false);
              };

          audioTrackObserver =
              item -> {
                shouldResetMenu.setValue(true);
                setUiLayerVisibility(false);
              };

          playbackRateObserver =
              item -> {
                currentPlaybackRate.setValue((String) item);
                shouldResetMenu.setValue(true);
                setUiLayerVisibility(false);
              };

          captionsObserver =
              item -> {
                shouldResetMenu.setValue(true);
                setUiLayerVisibility(false);
              };

          // Icon observers ignore the new value and rebuild the whole tab map from all four
          // submenus.
          qualityMenuViewModel.isMenuIconVisible().observeForever(qualityIconObserver);
          audioTracksMenuViewModel.isMenuIconVisible().observeForever(audioIconObserver);
          playbackRatesMenuViewModel.isMenuIconVisible().observeForever(playbackRateIconObserver);
          captionsMenuViewModel.isMenuIconVisible().observeForever(captionsIconObserver);

          qualityMenuViewModel.getCurrentlySelectedItem().observeForever(qualityLevelObserver);
          audioTracksMenuViewModel.getCurrentlySelectedItem().observeForever(audioTrackObserver);
          playbackRatesMenuViewModel
              .getCurrentlySelectedItem()
              .observeForever(playbackRateObserver);
          captionsMenuViewModel.getCurrentlySelectedItem().observeForever(captionsObserver);
        });
  }

  @Override
  public void setSelectedSubmenu(UiGroup uiGroup) {
    selectedSubmenu.setValue(uiGroup);
  }

  @Override
  public LiveData<UiGroup> getSelectedSubmenu() {
    return selectedSubmenu;
  }

  @Override
  public LiveData<HashMap<UiGroup, Boolean>> getVisibleTabs() {
    return visibleTabs;
  }

  @Override
  public LiveData<Boolean> getHasAtLeastOneVisibleTab() {
    return hasAtLeastOneVisibleTab;
  }

  @Override
  public LiveData<Boolean> shouldResetMenu() {
    return shouldResetMenu;
  }

  @Override
  public LiveData<QualityLevel> getCurrentQualityLevel() {
    return currentQualityLevel;
  }

  @Override
  public LiveData<String> getCurrentPlaybackRate() {
    return currentPlaybackRate;
  }

  @Override
  public void setUiLayerVisibility(Boolean isVisible) {
    // A null current or requested value counts as hidden. For example, the first open after attach
    // sees null, so it is treated as a change from false to true.
    Boolean currentlyVisible = isUiLayerVisible().getValue();
    boolean checkedCurrentlyVisible = currentlyVisible != null ? currentlyVisible : false;
    boolean checkedNewlyVisible = isVisible != null ? isVisible : false;
    // Only process updates on changes to the visibility state
    if (checkedCurrentlyVisible != checkedNewlyVisible) {
      super.setUiLayerVisibility(checkedNewlyVisible);
      // Process overlay obscuring requests
      Boolean fullscreen = isFullscreen().getValue();
      boolean checkedFullScreen = fullscreen != null ? fullscreen : false;
      // The menu obstructs the overlay only while visible outside fullscreen.
      boolean isObstructingOverlay = checkedNewlyVisible && !checkedFullScreen;
      if (isObstructingOverlay != obstructingOverlay)
        VisibilityNotifier.notifyVisibilityChanged(
            overlayObstructionListeners, isObstructingOverlay);

      Boolean finalFullscreen = isFullscreen().getValue();
      boolean isFullscreen = finalFullscreen != null ? finalFullscreen : false;

      // Snapshot taken before the pause below, so it records PLAYING rather than the paused state.
      if (checkedNewlyVisible) {
        playerState = playerStateHandler.getState();
      }

      // Example: opening while PLAYING and not fullscreen stores PLAYING and pauses; a later close
      // outside fullscreen then calls play. In fullscreen, neither pause nor play happens.
      if (checkedNewlyVisible
          && playerStateHandler.getState() == PlayerState.PLAYING
          && !isFullscreen) {
        // Pause playback while menu is displayed
        playbackController.pause();
      }

      if (!checkedNewlyVisible && playerState == PlayerState.PLAYING && !isFullscreen) {
        // If the menu was open and the player was playing before opening the menu,
        // resume playback
        playbackController.play();
      }

      // The hiding handler is told on every real open or close, after the playback changes.
      controlsHidingHandler.setMenuOpen(checkedNewlyVisible);
      obstructingOverlay = isObstructingOverlay;
    }
  }

  @Override
  public LiveData<Boolean> isFullscreen() {
    return fullscreen;
  }

  @Override
  public void setShouldResetMenu(boolean value) {
    shouldResetMenu.setValue(value);
  }

  @Override
  public void openMenu() {
    setUiLayerVisibility(true);
  }

  @Override
  public void closeMenu() {
    hideSubmenus();
    setUiLayerVisibility(false);
  }

  @Override
  public void menuBack() {
    // Each submenu's visibility counts as hidden when its value is null.
    LiveData<Boolean> captionsVisibleLiveData = captionsMenuViewModel.isUiLayerVisible();
    boolean captionsVisible =
        captionsVisibleLiveData.getValue() != null
            ? captionsVisibleLiveData.getValue().booleanValue()
            : false;

    LiveData<Boolean> qualityVisibleLiveData = qualityMenuViewModel.isUiLayerVisible();
    boolean qualityVisible =
        qualityVisibleLiveData.getValue() != null
            ? qualityVisibleLiveData.getValue().booleanValue()
            : false;

    LiveData<Boolean> audioTracksLiveData = audioTracksMenuViewModel.isUiLayerVisible();
    boolean audioVisible =
        audioTracksLiveData.getValue() != null
            ? audioTracksLiveData.getValue().booleanValue()
            : false;
    LiveData<Boolean> playbackRateVisibleLiveData = playbackRatesMenuViewModel.isUiLayerVisible();
    boolean playbackRateVisible =
        playbackRateVisibleLiveData.getValue() != null
            ? playbackRateVisibleLiveData.getValue().booleanValue()
            : false;

    // Example: with the captions submenu open, menuBack hides the submenus and leaves the menu
    // open; a second menuBack finds none visible and closes the menu.
    boolean anySubMenuShowing =
        captionsVisible || qualityVisible || audioVisible || playbackRateVisible;

    // Close sub-menu but keep settings menu open
    if (anySubMenuShowing) {
      hideSubmenus();
    } else {
      // Not submenu, close the menu
      hideSubmenus();
      setUiLayerVisibility(false);
    }
  }

  @Override
  public boolean isMenuOpen() {
    // Reads the menu's own layer visibility, not the submenus'.
    return isUiLayerVisible().getValue();
  }

  @Override
  public void detach() {

    super.detach();
    playlistDispatcher.removeListener(
        com.longtailvideo.jwplayer.event.type.PlaylistEventType.PLAYLIST_ITEM, this);

    resizeDispatcher.removeListener(
        com.longtailvideo.jwplayer.event.type.FullscreenEventType.FULLSCREEN, this);
    // Removes the same observer instances that the posted attach code registered.
    qualityMenuViewModel.isMenuIconVisible().removeObserver(qualityIconObserver);
    audioTracksMenuViewModel.isMenuIconVisible().removeObserver(audioIconObserver);
    playbackRatesMenuViewModel.isMenuIconVisible().removeObserver(playbackRateIconObserver);
    captionsMenuViewModel.isMenuIconVisible().removeObserver(captionsIconObserver);

    qualityMenuViewModel.getCurrentlySelectedItem().removeObserver(qualityLevelObserver);
    audioTracksMenuViewModel.getCurrentlySelectedItem().removeObserver(audioTrackObserver);
    playbackRatesMenuViewModel.getCurrentlySelectedItem().removeObserver(playbackRateObserver);
    captionsMenuViewModel.getCurrentlySelectedItem().removeObserver(captionsObserver);
  }

  @Override
  public void release() {
    super.release();
    this.playlistDispatcher = null;
    this.resizeDispatcher = null;
    this.playerStateHandler = null;
  }

  /**
   * Rebuilds the tab map in the order quality, audio tracks, captions, playback rate. A submenu
   * whose icon visibility is still null is left out of the map. Example: quality null, audio
   * false, captions true gives {audio false, captions true}, sets hasAtLeastOneVisibleTab to true
   * and leaves the menu as it is. When no icon is visible, the menu is closed.
   */
  private void updateTabs() {

    HashMap<UiGroup, Boolean> visibleTabs = new HashMap<>();
    // First group with a visible tab; stays null if no tabs are visible
    UiGroup defaultGroup = null;

    for (MenuIconProvider menuViewModel :
        Arrays.asList(
            qualityMenuViewModel,
            audioTracksMenuViewModel,
            captionsMenuViewModel,
            playbackRatesMenuViewModel)) {
      Boolean isVisible = menuViewModel.isMenuIconVisible().getValue();
      if (isVisible != null) {
        visibleTabs.put(menuViewModel.getUiGroup(), isVisible);

        // defaultGroup only records that some tab is visible; it is not used past anyTabVisible.
        if (isVisible && defaultGroup == null) {
          defaultGroup = menuViewModel.getUiGroup();
        }
      }
    }

    boolean anyTabVisible = defaultGroup != null;
    hasAtLeastOneVisibleTab.setValue(anyTabVisible);
    this.visibleTabs.setValue(visibleTabs);

    if (!anyTabVisible) {
      setUiLayerVisibility(false);
    }
  }

  @Override
  public void onFullscreen(FullscreenEvent fullscreenEvent) {
    // The menu is closed before fullscreen is set to false. setUiLayerVisibility still sees
    // fullscreen as true, so leaving fullscreen with the menu open never calls play. Entering
    // fullscreen leaves the menu as it is.
    if (!fullscreenEvent.getFullscreen()) {
      setUiLayerVisibility(false);
    }
    fullscreen.setValue(fullscreenEvent.getFullscreen());
  }

  @Override
  public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    // Each new playlist item closes the menu.
    setUiLayerVisibility(false);
  }

  /**
   * Only the submenus are hidden; the settings menu's own visibility is left to the caller.
   */
  private void hideSubmenus() {
    captionsMenuViewModel.setUiLayerVisibility(false);
    qualityMenuViewModel.setUiLayerVisibility(false);
    audioTracksMenuViewModel.setUiLayerVisibility(false);
    playbackRatesMenuViewModel.setUiLayerVisibility(false);
  }
}
