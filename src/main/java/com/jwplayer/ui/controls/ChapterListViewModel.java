/*
 * Exposes chapter data, chapter thumbnails and fullscreen state to a chapters UI as LiveData,
 * mostly by handing back the cue tracker's own LiveData objects. A fullscreen listener is
 * registered in attach and removed in detach, and each event is copied into fullScreenState. The
 * controlsVisible flag is recomputed whenever the controls or UI layer visibility changes, before
 * the call is passed on to the superclass. Opening or closing the chapter menu shows or hides the
 * UI layer and tells the playback controller about the menu.
 */
package com.jwplayer.ui.controls;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.thumbnails.ThumbnailImageManager;
import com.jwplayer.ui.util.captions.CaptionCueTracker;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;

import java.util.List;

public final class ChapterListViewModel extends ControlsAwareViewModel implements VideoPlayerEvents.OnFullscreenListener, ChaptersViewModel {

    /**
     * Observable Liveness
     */
    private MutableLiveData<Boolean> fullScreenState = new MutableLiveData<>(false);
    /**
     * True only when the UI layer is visible and the controls are not explicitly hidden; a null
     * value on either side is read as in the two overrides below.
     */
    public MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>(false);

    /**
     * Model References
     */
    private FullscreenEventDispatcher resizeEventDispatcher;
    private CaptionCueTracker chaptersManager;
    private ThumbnailImageManager thumbnailImageManager;
    private final PlaybackController playbackController;

    /**
     * Only stores collaborators; no listener is registered until attach.
     */
    public ChapterListViewModel(ControlsEventDispatcher internalControlsEventDispatcher, FullscreenEventDispatcher resizeEventDispatcher, CaptionCueTracker chaptersManager, ThumbnailImageManager thumbnailImageManager, PlaybackController playbackController) {
        super(internalControlsEventDispatcher);
        this.resizeEventDispatcher = resizeEventDispatcher;
        this.chaptersManager = chaptersManager;
        this.thumbnailImageManager = thumbnailImageManager;
        this.playbackController = playbackController;
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        resizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
    }

    @Override
    public void detach() {
        super.detach();
        resizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
    }

    /**
     * Nulls the fullscreen dispatcher and thumbnail manager, so detach and getThumbnailForChapter
     * must not run after release; the cue tracker and playback controller stay set.
     */
    @Override
    public void release() {
        super.release();
        this.resizeEventDispatcher = null;
        this.thumbnailImageManager = null;
    }

    @Override
    public LiveData<Boolean> isFullScreen() {
        return fullScreenState;
    }

    @Override
    public LiveData<String> getCurrentChapterTitle() {
        return chaptersManager.cueText;
    }

    @Override
    public LiveData<Boolean> isChapterTitleVisible() {
        return chaptersManager.hasCues;
    }

    @Override
    public LiveData<List<VttCue>> getChapterList() {
        return chaptersManager.cues;
    }

    @Override
    public Bitmap getThumbnailForChapter(VttCue chapter) {
        // Thumbnails are looked up by the chapter cue's start time.
        return thumbnailImageManager.getThumbnail(chapter.getStartTime());
    }

    @Override
    public void showChapterMenu() {
        setUiLayerVisibility(true);
        playbackController.onMenuOpened();
    }

    @Override
    public void hideChapterMenu() {
        setUiLayerVisibility(false);
        playbackController.onMenuClosed();
    }

    @Override
    public boolean isChaptersAvailable() {
        // False both while the cue list has no value yet and when it holds no cues.
        return getChapterList().getValue() != null && !getChapterList().getValue().isEmpty();
    }

    @Override
    public void seekToChapter(VttCue chapter) {
        // The cue start time is widened to double for the seek call.
        playbackController.seek((double) chapter.getStartTime());
    }

    @Override
    public void setControlsVisible(Boolean visible) {
        // An unset UI layer value counts as hidden, so with visible = true and no layer value yet,
        // controlsVisible becomes false.
        Boolean uiLayerVisible = this.isUiLayerVisible().getValue();
        if (uiLayerVisible == null) {
            uiLayerVisible = false;
        }

        // A null argument counts as visible, so the result then follows the UI layer alone.
        boolean controlsVis = visible != null ? visible : true;
        if (!controlsVis) {
            controlsVisible.setValue(false);
        } else {
            controlsVisible.setValue(uiLayerVisible);
        }

        // The superclass gets the original argument, null included, after the local flag is
        // updated.
        super.setControlsVisible(visible);
    }

    @Override
    public void setUiLayerVisibility(Boolean uiLayerVisible) {
        boolean vis = uiLayerVisible != null ? uiLayerVisible : false;

        // A null controls value counts as visible. For example, with controls unset and the layer
        // set to true, controlsVisible becomes true; with controls false it stays false whatever
        // the layer value.
        Boolean controlsVis = controlsVisibility.getValue();
        if (controlsVis != null && !controlsVis) {
            // If controlsVisibility is false, set controlsVisible to false.
            controlsVisible.setValue(false);
        } else {
            // Otherwise, set controlsVisible equal to uiLayerVisible.
            controlsVisible.setValue(vis);
        }
        super.setUiLayerVisibility(uiLayerVisible);
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
        // The fullscreen flag is copied unchanged from each event.
        fullScreenState.setValue(event.getFullscreen());
    }
}
