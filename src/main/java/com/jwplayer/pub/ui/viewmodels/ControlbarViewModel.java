/*
 * Contract for the control bar. It exposes observables for position, duration, seek range, rate,
 * buffer, live, DVR and live edge state, captions, chapters, cue markers, seek thumbnails, and
 * many visibility flags. It also offers commands for play, pause, seek, next, jumping to the live
 * edge, opening the captions, playlist and rate menus, fullscreen, and pausing or resuming the
 * controls' auto-hide. Error mode and live edge are typed MutableLiveData, unlike the rest.
 */
package com.jwplayer.pub.ui.viewmodels;

import android.graphics.Bitmap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.state.StreamType;
import java.util.List;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface ControlbarViewModel extends IBaseViewModel {
    void setControlBarVisibility(Boolean isVisible);

    void dispatchControlBarVisibilityEvent(boolean visible);

    LiveData<Boolean> isClosedCaptionActive();

    LiveData<Boolean> isClosedCaptionsToggleVisible();

    LiveData<Double> getCurrentPlaybackPosition();

    LiveData<Boolean> isDVR();

    /**
     * MutableLiveData lets any holder of this interface set the error flag, not only observe it.
     */
    MutableLiveData<Boolean> isErrorMode();

    LiveData<List<Caption>> getClosedCaptionList();

    LiveData<Bitmap> thumbnailOnSeek();

    LiveData<Integer> thumbnailPreview();

    LiveData<Boolean> isFullScreen();

    LiveData<Boolean> isLive();

    LiveData<Boolean> isMuted();

    LiveData<Boolean> isMultiItemPlaylist();

    LiveData<Boolean> isNextPlaylistItemIconVisible();

    LiveData<Boolean> isPlaylistVisible();

    LiveData<Double> getPlaybackDuration();

    LiveData<SeekRange> getSeekRange();

    LiveData<Double> getPlaybackRate();

    LiveData<Boolean> isRelatedShelf();

    LiveData<Boolean> isRelatedModeNone();

    LiveData<Boolean> isSeeking();

    LiveData<Boolean> isSettingsAvailable();

    LiveData<Integer> getBufferProgressPosition();

    LiveData<List<CueMarker>> getCueMarkers();

    /**
     * MutableLiveData lets any holder of this interface set the live edge flag, not only observe
     * it.
     */
    MutableLiveData<Boolean> isAtLiveEdge();

    LiveData<String> getCurrentChapterTitle();

    LiveData<StreamType> getContentType();

    LiveData<Boolean> isChapterTitleVisible();

    void showChapterMenu();

    LiveData<List<VttCue>> getChapterList();

    void onSettingsClicked();

    void pause();

    void play();

    void pauseControlsAutoHide();

    void resumeControlsAutoHide();

    void displayClick(boolean shouldDisplay);

    void next();

    void seek(double newPosition);

    void jumpToLiveEdge();

    void openCaptionsMenu();

    void openPlaylistView();

    void openPlaybackRatesMenu();

    void setFullscreen(boolean isInFullscreen);

    void toggleCaptions();

    void seekBack10Seconds();
}
