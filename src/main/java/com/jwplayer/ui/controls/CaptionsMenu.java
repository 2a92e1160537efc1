/*
 * Drives the captions submenu from caption events. The list handler keeps only entries of kind
 * CAPTIONS and publishes them through the inherited items, selectedItem and menuIconVisible
 * LiveData. A user pick is turned back into an index for CaptionController. attach registers
 * listeners for caption changes, caption lists and playlist items, and hides the icon. detach
 * removes those listeners and also empties the list and the selection. A new playlist item resets
 * everything until the next list arrives.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.jwplayer.controllers.CaptionController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.event.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * The CaptionsMenu Class is a UiComponent and a ViewModel.
 * It manages state and displays the Caption Menu.
 */
public final class CaptionsMenu extends SubmenuViewModel<Caption>
        implements VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnCaptionsListListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        CaptionsMenuViewModel
{
    private CaptionsEventDispatcher captionsEventDispatcher;
    private PlaylistEventDispatcher playlistEventDispatcher;
    private CaptionController captionController;

    @Override
    public void selectItem(Object item) {
        // Casts without a check, so an item that is not a Caption throws ClassCastException.
        onItemSelected((Caption) item);
    }

    public CaptionsMenu(@NonNull CaptionsEventDispatcher captionsEventDispatcher,
                        @NonNull PlaylistEventDispatcher playlistEventDispatcher,
                        @NonNull ControlsEventDispatcher controlsEventDispatcher,
                        @NonNull UserInteractionListener userInteractionListener,
                        CaptionController captionController) {
        super(controlsEventDispatcher, UiGroup.SETTINGS_CAPTIONS_SUBMENU, userInteractionListener);
        this.captionsEventDispatcher = captionsEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.captionController = captionController;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        captionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        captionsEventDispatcher.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.menuIconVisible.setValue(Boolean.FALSE);
    }

    /**
     * When the user selects a caption from the menu.
     *
     * @param item {@link Caption} selected
     */
    @Override
    public void onItemSelected(Caption item) {
        // Calls the inherited selectItem, so the pick is recorded before the controller is told,
        // and control does not loop back into this method.
        super.selectItem(item);
        List<Caption> captionList = items.getValue();
        if (item != null && captionList != null) {
            int indexOfSelectedCaption = captionList.indexOf(item);
            // indexOf returns -1 for an item not in the list, and Math.max turns that into 0, so
            // an unknown caption selects the first entry. For [X, Y], picking Y sends 1. A null
            // item or a null list skips the controller call.
            captionController.setCurrentCaptions(Math.max(0, indexOfSelectedCaption));
        }
    }

    /**
     * Whether or not the captions icon (seen in the bottom control bar) is visible.
     * This is only visible if more than one caption track is available for the current media.
     *
     * @return LiveData - A LiveData object whose value is observable based on the icon's visibilty.
     */
    @Override
    public LiveData<Boolean> isMenuIconVisible() {
        return this.menuIconVisible;
    }

    @Override
    public void detach() {
        super.detach();
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        captionsEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        captionsEventDispatcher.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        // Clearing here means a later attach starts with an empty menu until a new caption list
        // arrives.
        this.items.setValue(null);
        this.selectedItem.setValue(null);
    }

    @Override
    public void release() {
        super.release();
        this.playlistEventDispatcher = null;
        this.captionsEventDispatcher = null;
        this.captionController = null;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.items.setValue(null);
        this.selectedItem.setValue(null);
        this.menuIconVisible.setValue(false);
    }

    @Override
    public void onCaptionsList(CaptionsListEvent captionsListEvent) {
        /* Captions List was received, update values */
        List<Caption> captionList = new ArrayList<>();
        // Entries of any other kind are dropped. The count, the icon rule and the selected index
        // below all refer to this filtered list.
        for (Caption caption : captionsListEvent.getCaptions()) {
            if (caption.getKind() == CaptionType.CAPTIONS) {
                captionList.add(caption);
            }
        }
        this.items.setValue(captionList);
        // The icon shows only when two or more CAPTIONS entries remain after filtering.
        this.menuIconVisible.setValue(captionList.size() > 1);

        int selectedIndex = captionsListEvent.getCurrentCaptionIndex();
        // The event's index is applied to the filtered list. If the event holds entries of kinds
        // CAPTIONS, other, CAPTIONS, two are kept: index 1 selects the second kept entry, and
        // index 2 is out of range and clears the selection.
        if (captionList.size() > 0 &&
                selectedIndex >= 0 &&
                selectedIndex < captionList.size()) {
            Caption selectedCaption = captionList.get(selectedIndex);
            this.selectedItem.setValue(selectedCaption);
        } else {
            this.selectedItem.setValue(null);
        }
    }

    @Override
    public void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        int selectedIndex = captionsChangedEvent.getCurrentTrack();

        List<Caption> tracks = items.getValue();
        if (tracks != null) {
            // An out-of-range index, or no list yet, leaves the current selection as it is instead
            // of clearing it.
            if (selectedIndex >= 0 && selectedIndex < tracks.size()) {
                selectedItem.setValue(items.getValue().get(selectedIndex));
            }
        }
    }

}
