/*
 * Exposes the playback-rate submenu: the list of rates as strings, the selected rate, and whether
 * the settings icon for it is shown. attach and each new playlist item rebuild the list from the
 * player config. Selecting an entry parses it and passes it to PlaybackController, while
 * rate-change events keep the selection matching the actual rate. Time events switch the icon on
 * or off when the duration changes, so it follows whether the item has a known length.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PlaybackRatesMenuViewModel extends SubmenuViewModel<String> implements VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnTimeListener, com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel {
    /**
     * Starts at 0.0, so the first time event with any other duration updates the icon.
     */
    private double lastDuration;
    private PlaybackEventDispatcher playbackEventDispatcher;
    private PlaylistEventDispatcher playlistEventDispatcher;
    private WebPlayerController wrapper;
    private SeekEventDispatcher seekEventDispatcher;
    private final PlaybackController playbackController;
    /**
     * True only when there is more than one rate and the UI config asks for the submenu.
     */
    private boolean playbackRatesSubmenuEnabled;
    private MutableLiveData<Boolean> menuIconVisible;

    public PlaybackRatesMenuViewModel(WebPlayerController wrapper, PlaybackController playbackController, PlaybackEventDispatcher playbackEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, SeekEventDispatcher seekEventDispatcher, ControlsEventDispatcher controlsEventDispatcher, UserInteractionListener userInteractionListener) {
        super(controlsEventDispatcher, UiGroup.SETTINGS_PLAYBACK_SUBMENU, userInteractionListener);
        lastDuration = 0.0;
        playbackRatesSubmenuEnabled = false;
        menuIconVisible = new MutableLiveData<>();
        this.wrapper = wrapper;
        this.playbackController = playbackController;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.seekEventDispatcher = seekEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
    }

    @Override
    public void selectItem(Object item) {
        // Items are expected to be the strings built in loadPlaybackRates; any other type throws
        // ClassCastException here.
        this.onItemSelected((String)item);
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        this.menuIconVisible.setValue(false);
        this.playbackEventDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.seekEventDispatcher.addListener(SeekEventType.TIME, this);
        this.loadPlaybackRates(config);
    }

    @Override
    public void onItemSelected(String item) {
        super.selectItem(item);
        if (item != null) {
            // The string is parsed back into a rate, e.g. "1.5" becomes 1.5f. A null item updates
            // only the base class selection and leaves the rate unchanged.
            this.playbackController.setPlaybackRate(Float.parseFloat(item));
            this.selectedItem.setValue(item);
        }

    }

    @Override
    public LiveData<Boolean> isMenuIconVisible() {
        return this.menuIconVisible;
    }

    private void loadPlaybackRates(PlayerConfig config) {
        List<String> playbackRates = new ArrayList<>();
        // Each rate in the config array is then turned into a string with String.valueOf, e.g. 1
        // becomes "1.0" and 1.25 stays "1.25".
        Arrays.sort(config.getPlaybackRates());
        double[] rates = config.getPlaybackRates();
        int count = rates.length;

        for(int i = 0; i < count; ++i) {
            double playbackRate = rates[i];
            playbackRates.add(String.valueOf(playbackRate));
        }

        this.items.setValue(playbackRates);
        // The current rate from the player state becomes the initial selection.
        this.selectedItem.setValue(String.valueOf(this.wrapper.playerStateHandler.playbackRate));
        // A single configured rate, such as only 1.0, leaves the submenu and its icon hidden.
        this.playbackRatesSubmenuEnabled = playbackRates.size() > 1 && config.getUiConfig().isPlaybackRatesSubMenuDisplayed();
        this.menuIconVisible.setValue(this.playbackRatesSubmenuEnabled);
    }

    @Override
    public void detach() {
        super.detach();
        // Removes the three listeners added in attach.
        this.playbackEventDispatcher.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.seekEventDispatcher.removeListener(SeekEventType.TIME, this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void release() {
        // Nulls the references, so no handler may run after release.
        super.release();
        this.playlistEventDispatcher = null;
        this.seekEventDispatcher = null;
        this.playbackEventDispatcher = null;
        this.wrapper = null;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Hides the icon, then rebuilds the rates from the player's current config, which sets the
        // icon again from the new result.
        this.menuIconVisible.setValue(false);
        this.lastDuration = 0.0;
        this.loadPlaybackRates(this.wrapper.playerStateHandler.playerConfig);
    }

    @Override
    public void onTime(TimeEvent timeEvent) {
        double duration = timeEvent.getDuration();
        // Reacts only when the duration changes, not on every tick.
        if (duration != this.lastDuration) {
            this.lastDuration = duration;
            // A duration of -1.0 hides the icon even when the submenu is enabled.
            this.menuIconVisible.setValue(duration != -1.0D && this.playbackRatesSubmenuEnabled);
        }
    }

    @Override
    public void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        // Mirrors the new rate into the selection and shows the icon again when the submenu is
        // enabled and the duration is not -1.0.
        this.selectedItem.setValue(String.valueOf(playbackRateChangedEvent.getPlaybackRate()));
        this.menuIconVisible.setValue(this.lastDuration != -1.0D && this.playbackRatesSubmenuEnabled);
    }
}
