/*
 * Holds the latest player error as a message and a numeric code, exposed through LiveData for the
 * error UI layer. attach registers this object for setup errors, playback errors and playlist-item
 * changes, then resets the pair to "" and -1. Either error callback copies the event's message and
 * code and shows the layer, while each new playlist item hides the layer and restores the reset
 * pair. detach removes the same three listeners through the dispatchers, and release nulls those
 * dispatchers, so calling attach or detach after release would throw a NullPointerException.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ErrorViewModel;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;

public final class ErrorViewModelImpl extends ControlsAwareViewModel
    implements VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnSetupErrorListener,
        ErrorViewModel {

  /**
   * Message and code are written as a pair by every callback; "" with -1 is the no-error state.
   */
  private MutableLiveData<String> errorMessage;
  private MutableLiveData<Integer> errorCode;
  private SetupEventDispatcher generalDispatcher;
  private PlaybackEventDispatcher playbackDispatcher;

  private PlaylistEventDispatcher playlistDispatcher;

  public ErrorViewModelImpl(
      SetupEventDispatcher generalEventDispatcher,
      ControlsEventDispatcher controlsEventDispatcher,
      PlaybackEventDispatcher playbackEventDispatcher,
      PlaylistEventDispatcher playlistEventDispatcher) {
    super(controlsEventDispatcher);
    this.playbackDispatcher = playbackEventDispatcher;
    this.playlistDispatcher = playlistEventDispatcher;
    this.generalDispatcher = generalEventDispatcher;

    // Both LiveData start with no value, so getValue returns null until attach runs.
    this.errorMessage = new MutableLiveData<>();
    this.errorCode = new MutableLiveData<>();
  }

  @Override
  public void attach(PlayerConfig playerConfig) {
    super.attach(playerConfig);
    generalDispatcher.addListener(
        com.longtailvideo.jwplayer.event.type.SetupEventType.SETUP_ERROR, this);
    playbackDispatcher.addListener(
        com.longtailvideo.jwplayer.event.type.PlaybackEventType.ERROR, this);
    playlistDispatcher.addListener(
        com.longtailvideo.jwplayer.event.type.PlaylistEventType.PLAYLIST_ITEM, this);

    // The same reset pair is written again by onPlaylistItem.
    errorMessage.setValue("");
    errorCode.setValue(-1);
  }

  @Override
  public LiveData<String> getErrorMessage() {
    return errorMessage;
  }

  @Override
  public LiveData<Integer> getErrorCode() {
    return errorCode;
  }

  @Override
  public void detach() {
    super.detach();
    generalDispatcher.removeListener(
        com.longtailvideo.jwplayer.event.type.SetupEventType.SETUP_ERROR, this);
    playbackDispatcher.removeListener(
        com.longtailvideo.jwplayer.event.type.PlaybackEventType.ERROR, this);
    playlistDispatcher.removeListener(
        com.longtailvideo.jwplayer.event.type.PlaylistEventType.PLAYLIST_ITEM, this);
  }

  @Override
  public void release() {
    super.release();
    this.playbackDispatcher = null;
    this.playlistDispatcher = null;
    this.generalDispatcher = null;
  }

  @Override
  public void onSetupError(SetupErrorEvent setupErrorEvent) {
    errorMessage.setValue(setupErrorEvent.getMessage());
    // Setup errors supply the code through getCode, playback errors through getErrorCode.
    errorCode.setValue(setupErrorEvent.getCode());
    setUiLayerVisibility(true);
  }

  @Override
  public void onError(ErrorEvent errorEvent) {
    errorMessage.setValue(errorEvent.getMessage());
    errorCode.setValue(errorEvent.getErrorCode());
    setUiLayerVisibility(true);
  }

  @Override
  public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    // Clearing on each new item keeps an error from one item from showing on the next.
    setUiLayerVisibility(false);
    errorMessage.setValue("");
    errorCode.setValue(-1);
  }
}
