/*
 * View model for the container of all controls. It adds one observable flag for whether the
 * subtitles container shows. ControlsContainerView observes this flag and switches that container
 * between VISIBLE and INVISIBLE.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.state.trigger.ControlsTrigger;

/**
 * The container of all controls, and whether the captions shown over the video are visible.
 */
public final class ControlsContainerViewModel extends ControlsAwareViewModel {
    /**
     * Starts true, so subtitles show until setSubtitleViewVisibility(false) is called.
     */
    private final MutableLiveData<Boolean> subtitleViewVisibility = new MutableLiveData<>(true);

    public ControlsContainerViewModel(@NonNull ControlsEventDispatcher controlsEventDispatcher, ControlsTrigger controlsWebTrigger,
                                      PlaylistEventDispatcher playlistEventDispatcher,
                                      AdvertisingEventDispatcher advertisingEventDispatcher,
                                      PlaybackEventDispatcher playbackEventDispatcher) {
        super(controlsEventDispatcher);
    }

    public LiveData<Boolean> isSubtitleViewVisible() {
        return subtitleViewVisibility;
    }

    public void setSubtitleViewVisibility(boolean visible) {
        // LiveData.setValue must run on the main thread; it throws on any other thread.
        subtitleViewVisibility.setValue(visible);
    }
}
