/*
 * Keeps the audio-track submenu in step with the player. Audio events fill the inherited items and
 * selectedItem LiveData, and a user pick is turned back into a list index for
 * AudioTrackController. attach must run before events can arrive, because it registers the
 * track-list, track-change and playlist-item listeners and hides the menu icon; detach removes the
 * same three. A new playlist item clears the list, the selection and the icon until the next track
 * list arrives.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.AudioTrackController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.event.dispatch.AudioEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AudioEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.List;

/**
 * The AudioTracksMenu Class is a UiComponent and a ViewModel.
 * It manages state and displays the Audio Track Menu.
 */
public final class AudioTracksMenu extends SubmenuViewModel<AudioTrack>
        implements VideoPlayerEvents.OnAudioTrackChangedListener,
        VideoPlayerEvents.OnAudioTracksListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        AudiotracksMenuViewModel {
    private PlaylistEventDispatcher playlistEventDispatcher;
    private AudioEventDispatcher audioEventDispatcher;
    private AudioTrackController audioTrackController;
    /**
     * Declared here and returned by isMenuIconVisible. It has no value until attach sets it to
     * false.
     */
    private MutableLiveData<Boolean> menuIconVisible = new MutableLiveData<>();

    @Override
    public void selectItem(Object item) {
        // Casts without a check, so an item that is not an AudioTrack throws ClassCastException.
        onItemSelected((AudioTrack) item);
    }

    public AudioTracksMenu(
            @NonNull AudioEventDispatcher audioEventDispatcher,
            @NonNull PlaylistEventDispatcher playlistEventDispatcher,
            @NonNull ControlsEventDispatcher controlsEventDispatcher,
            UserInteractionListener userInteractionListener,
            AudioTrackController audioTrackController) {

        super(controlsEventDispatcher, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, userInteractionListener);
        this.audioEventDispatcher = audioEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.audioTrackController = audioTrackController;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        audioEventDispatcher.addListener(AudioEventType.AUDIO_TRACKS, this);
        audioEventDispatcher.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Starts hidden so no icon shows before the first track-list event.
        menuIconVisible.setValue(Boolean.FALSE);
    }

    /**
     * When the user selects an audio track from the menu.
     *
     * @param item {@link AudioTrack} selected
     */
    @Override
    public void onItemSelected(AudioTrack item) {
        // Calls the inherited selectItem, not this class's override, so control does not loop back
        // into this method.
        super.selectItem(item);
        List<AudioTrack> tracks = items.getValue();

        Integer index = null;
        // The controller is told only when the item is in the current list. For tracks [A, B, C],
        // picking B gives index 1 and setCurrentAudioTrack(1); an item not in the list, or a null
        // list, leaves the controller untouched.
        if (tracks != null && tracks.contains(item)) {
            index = tracks.indexOf(item);
        }
        if (index != null) {
            audioTrackController.setCurrentAudioTrack(index);
        }
    }

    /**
     * Whether or not the audio tracks icon (seen in the bottom control bar) is visible.
     * This is only visible if more than one audio track is available for the current media.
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
        audioEventDispatcher.removeListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        audioEventDispatcher.removeListener(AudioEventType.AUDIO_TRACKS, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void release() {
        super.release();
        // The references are dropped only after super.release(), so any detach that the inherited
        // release triggers can still reach the dispatchers.
        this.playlistEventDispatcher = null;
        this.audioEventDispatcher = null;
        this.audioTrackController = null;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Wipes the previous media's tracks so they are not shown while the new list is pending.
        items.setValue(null);
        selectedItem.setValue(null);
        menuIconVisible.setValue(Boolean.FALSE);
    }

    @Override
    public void onAudioTracks(AudioTracksEvent audioTracksEvent) {
        /* AudioTracks were received, update values */
        items.setValue(audioTracksEvent.getAudioTracks());
        if (!audioTracksEvent.getAudioTracks().isEmpty()) {
            // The current index is used without a range check, so it must lie inside the non-empty
            // track list. With two tracks and index 1, the second track is selected and the icon
            // turns visible.
            selectedItem.setValue(audioTracksEvent.getAudioTracks().get(audioTracksEvent.getCurrentTrackIndex()));
        } else {
            selectedItem.setValue(null);
        }
        menuIconVisible.setValue(hasMultipleTracks());
    }

    @Override
    public void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
        int selectedIndex = audioTrackChangedEvent.getCurrentTrack();
        List<AudioTrack> audioTracks = items.getValue();
        AudioTrack selectedTrack = null;
        // An index below 0 or past the end, or no list yet, clears the selection and hides the
        // icon. With three tracks, index 2 selects the third track and index 3 selects nothing.
        if (audioTracks != null && selectedIndex < audioTracks.size() && selectedIndex >= 0) {
            selectedTrack = audioTracks.get(selectedIndex);
        }
        menuIconVisible.setValue(selectedTrack != null && hasMultipleTracks());
        selectedItem.setValue(selectedTrack);
    }

    private boolean hasMultipleTracks() {
        // True only for two or more tracks. A single track or a null list keeps the icon hidden.
        return items.getValue() != null && items.getValue().size() > 1;
    }
}
