/*
 * Drives the "next up" card that offers the item after the current one, either from the player's
 * playlist or from a related playlist supplied by RelatedPlugin. Playlist and related events
 * choose the upcoming item and its index and push its image and title into LiveData. Time events,
 * which are subscribed once a playlist item starts, store duration and position and re-check the
 * show threshold on every tick. Seeks, ad breaks, errors, obstruction by another view and an
 * explicit close all hide the card. The shared index, relatedMode and playlist fields decide both
 * what is shown and what playNextPlaylistItem starts.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.NextUpViewModel;
import com.jwplayer.ui.VisibilityListener;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.related.model.ItemWithMode;
import com.longtailvideo.jwplayer.related.model.PlaylistHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the next up view.  next up is not shown while obstructed.
 */
public final class NextUpView extends ControlsAwareViewModel implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnViewableListener, NextUpViewModel, VisibilityListener, RelatedPlugin.RelatedListener {
    /**
     * Position of the upcoming item in the active list: the player playlist normally,
     * relatedPlaylist in related mode.
     */
    private int index;
    /**
     * Set by closeNextUpView and cleared when the next item starts; while true, updateVisibility
     * returns at once, so time events cannot show the card again for this item.
     */
    private boolean closed;
    /**
     * Seconds at which the card appears: a positive value counts from the start, a negative one
     * from the end. It is overwritten from nextUpOffsetPercentage whenever that is non-zero and
     * the duration is known.
     */
    private int nextUpOffset;
    /**
     * Whole seconds left in the current item, also passed to playbackController.play when a
     * related item starts.
     */
    private int remainingTime;
    /**
     * Null when nothing follows the current item, which stops updateVisibility from ever showing
     * the card.
     */
    private PlaylistItem nextItem;
    private List<PlaylistItem> playlist;
    /**
     * True while another UI layer covers this one; visibility changes are then withheld.
     */
    private boolean obstructed;
    private boolean inAdBreak;
    private List<PlaylistItem> relatedPlaylist = new ArrayList<>();
    private int nextUpOffsetPercentage;
    /**
     * Both stay at -1 until the first time event; a negative duration keeps the card hidden.
     */
    private double duration = -1;
    private double position = -1;
    private boolean viewable = false;
    /**
     * True after RelatedPlugin delivers a related playlist and reset to false by each new player
     * playlist.
     */
    private boolean relatedMode = false;

    private PlaylistEventDispatcher playlistEventDispatcher;
    private SeekEventDispatcher seekEventDispatcher;
    private ViewableEventDispatcher viewabilityEventDispatcher;
    private AdvertisingEventDispatcher advertisingEventDispatcher;
    private WebPlayerController webPlayerWrapper;
    private PlaylistController playlistController;
    private RelatedPlugin relatedPlugin;
    private PlaybackController playbackController;
    private PlaybackEventDispatcher playbackEventDispatcher;

    private MutableLiveData<String> thumbnailUrl;
    private MutableLiveData<String> title;
    private MutableLiveData<Integer> nextUpTimeRemaining;

    public NextUpView(ControlsEventDispatcher controlsEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher,
                      SeekEventDispatcher seekEventDispatcher, ViewableEventDispatcher viewabilityEventDispatcher,
                      AdvertisingEventDispatcher advertisingEventDispatcher, WebPlayerController webPlayerWrapper,
                      PlaylistController playlistController, RelatedPlugin relatedPlugin, PlaybackController playbackController, PlaybackEventDispatcher internalPlaybackEventDispatcher) {
        super(controlsEventDispatcher);
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.seekEventDispatcher = seekEventDispatcher;
        this.viewabilityEventDispatcher = viewabilityEventDispatcher;
        this.advertisingEventDispatcher = advertisingEventDispatcher;
        this.webPlayerWrapper = webPlayerWrapper;
        this.playlistController = playlistController;
        this.relatedPlugin = relatedPlugin;
        this.playbackController = playbackController;

        thumbnailUrl = new MutableLiveData<>();
        title = new MutableLiveData<>();
        nextUpTimeRemaining = new MutableLiveData<>();

        this.playbackEventDispatcher = internalPlaybackEventDispatcher;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        // Each attach starts in playlist mode with the related plugin switched off; onPlaylistItem
        // also switches it off again for every item.
        relatedMode= false;
        relatedPlugin.enabled = false;
        // Registers for onRelatedPlaylist and onRelatedNextUp callbacks; detach removes this
        // listener again.
        relatedPlugin.listeners.add(this);
        nextUpOffset = config.getNextUpOffset();
        nextUpOffsetPercentage = config.getNextUpOffsetPercentage();
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
        seekEventDispatcher.addListener(SeekEventType.SEEK, this);
        viewabilityEventDispatcher.addListener(ViewableEventType.VIEWABLE, this);
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    /**
     * The index chosen by onPlaylistItem or onRelatedPlaylist picks the item in both branches, and
     * the play is reported with the single-item list from getNextUpItems.
     */
    @Override
    public void playNextPlaylistItem() {
        // Report and play from the related playlist when in related mode
        if (relatedMode && relatedPlaylist.size() > 0) {
            // Related items are played directly through the playback controller, since they are
            // not part of the player's playlist.
            PlaylistItem upNext = relatedPlaylist.get(index);
            relatedPlugin.reportPlay("nextup", index, getNextUpItems(), upNext, viewable);
            playbackController.playRelatedItem(upNext, index, remainingTime);
        } else {
            relatedPlugin.reportPlay("nextup", index, getNextUpItems(), playlist.get(index), viewable);
            playlistController.playItem(index);
        }
        // Hides the card as soon as playback of the next item is requested.
        setUiLayerVisibility(false);
    }

    /**
     * A null item clears both the thumbnail and the title, so an empty card shows no stale data.
     */
    private void updateNextUpDisplay(PlaylistItem item) {
        thumbnailUrl.setValue(item == null ? null : item.getImage());
        title.setValue(item == null ? null : item.getTitle());
    }

    /**
     * Works out whether the threshold has been passed, e.g. duration 120 with offset -10 shows the
     * card from position 110, and with offset 30 from position 30.
     */
    private void updateVisibility(double position) {
        if (nextItem == null || closed) {
            return;
        }
        boolean visible = false;

        // Determine whether to show the next up
        if (!(duration < 0)) {
            if (nextUpOffsetPercentage != 0) {
                // The cast applies to duration before the multiply, e.g. duration 120.7 and 10
                // percent gives 120 * 10 / 100 = 12, so the card appears at 12 s.
                nextUpOffset = (int) duration * nextUpOffsetPercentage / 100;
            }

            // If a positive next up offset is set, show next up at some static point from the start of the video. Otherwise, show next up at some static point from the end of the video.
            visible = nextUpOffset > 0 ? position >= nextUpOffset : position >= (duration + nextUpOffset);
        }
        // Truncates toward zero, e.g. 120 - 115.4 gives 4.
        remainingTime = (int) (duration - position);

        // Only update the visibility if the state has changed
        if (!obstructed && visible != isUiLayerVisible().getValue()) {
            // Do not show if time remaining is zero or an ad is playing
            setUiLayerVisibility(visible && remainingTime != 0 && !inAdBreak);

            // Report time and next up impression when in related mode
            if (visible && relatedMode) {
                // Impressions are reported only when the card first flips to visible, not on every
                // tick.
                relatedPlugin.reportImpression("time", "nextup", index, getNextUpItems(), viewable, remainingTime);
            }
        }
    }

    /**
     * Returns a one-element view of the active list at index: the related list in related mode when
     * it has items, as in playNextPlaylistItem. This needs index to be smaller than that list's
     * size, otherwise subList throws IndexOutOfBoundsException.
     */
    private List<PlaylistItem> getNextUpItems() {
        List<PlaylistItem> nextUpItems;
        if (relatedMode && relatedPlaylist.size() > 0) {
            nextUpItems = relatedPlaylist.subList(index, index + 1);
        } else {
            nextUpItems = playlist.subList(index, index + 1);
        }
        return nextUpItems;
    }

    @Override
    public LiveData<String> getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public LiveData<String> getTitle() {
        return title;
    }

    @Override
    public LiveData<Integer> getNextUpTimeRemaining() {
        return nextUpTimeRemaining;
    }

    /**
     * Hides the card and sets closed, which keeps later time events of this item from bringing it
     * back.
     */
    @Override
    public void closeNextUpView() {
        setUiLayerVisibility(false);
        closed = true;
    }

    @Override
    public boolean isShowingRelatedNextUps() {
        return relatedMode;
    }

    @Override
    public void detach() {
        super.detach();
        relatedPlugin.listeners.remove(this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        seekEventDispatcher.removeListener(SeekEventType.SEEK, this);
        // The time listener is added in onPlaylistItem rather than in attach, so it is removed
        // here as well.
        seekEventDispatcher.removeListener(SeekEventType.TIME, this);
        viewabilityEventDispatcher.removeListener(ViewableEventType.VIEWABLE, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.ERROR, this);
        advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
        advertisingEventDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    /**
     * Drops every collaborator reference, so this must follow detach, which still uses the
     * dispatchers.
     */
    @Override
    public void release() {
        super.release();
        playlistEventDispatcher = null;
        seekEventDispatcher = null;
        viewabilityEventDispatcher = null;
        webPlayerWrapper = null;
        playlistController = null;
        relatedPlugin = null;
        playbackController = null;
        playbackEventDispatcher = null;
        advertisingEventDispatcher = null;
    }

    @Override
    public void onPlaylist(PlaylistEvent playlistEvent) {
        // A new player playlist takes over from any related list, although relatedPlaylist itself
        // is kept as a fallback for onPlaylistItem.
        relatedMode = false;
        playlist = playlistEvent.getPlaylist();
    }

    /**
     * Any seek hides the card; the next time event decides again whether it should be shown.
     */
    @Override
    public void onSeek(SeekEvent seekEvent) {
        setUiLayerVisibility(false);
    }

    @Override
    public void setObstructionVisible(boolean visible) {
        // The parameter reports that another layer became visible, which makes this card
        // obstructed. When that layer hides, visibility is recomputed from the last known
        // position.
        obstructed = visible;
        if (visible) {
            setUiLayerVisibility(false);
        } else {
            updateVisibility(position);
        }
    }

    @Override
    public void onRelatedNextUp(ItemWithMode item) {
        // RelatedPlugin can replace the displayed image and title directly without changing index
        // or nextItem.
        updateNextUpDisplay(item.item);
    }

    @Override
    public void onRelatedPlaylist(PlaylistHolder relatedPlaylistEvent) {
        // Switches to related mode and points index at the first related item; an empty related
        // list leaves index and nextItem unchanged.
        relatedMode = true;
        relatedPlaylist = relatedPlaylistEvent.playlist;
        if (relatedPlaylist.size() > 0) {
            index = 0;
            nextItem = relatedPlaylist.get(0);
        }
    }

    @Override
    public void onViewable(ViewableEvent viewableEvent) {
        viewable = viewableEvent.getViewability();
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        // Hides the card on a playback error, but only if it is currently shown.
        if (isUiLayerVisible().getValue()) {
            setUiLayerVisibility(false);
        }
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // The flag blocks showing the card in updateVisibility until onAdBreakEnd clears it.
        inAdBreak = true;
        setUiLayerVisibility(false);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        inAdBreak = false;
        // Re-checks visibility right away using the last known position instead of waiting for the
        // next time event.
        updateVisibility(position);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Turns the related plugin off again at the start of every item.
        relatedPlugin.enabled = false;
        // Subscribe to time events so that we can update the visibility of the next up button
        seekEventDispatcher.removeListener(SeekEventType.TIME, this);
        // Removing the listener before adding it again means repeated items do not stack a second
        // time registration.
        seekEventDispatcher.addListener(SeekEventType.TIME, this);
        setUiLayerVisibility(false);
        // A close holds for the item that was playing; the new item may show the card again.
        closed = false;
        // The next item follows the one that started, e.g. item 2 in a three-item playlist gives
        // index 3, which equals the size, so nextItem is null.
        index = playlistItemEvent.getIndex() + 1;
        nextItem = index == playlist.size() ? null : playlist.get(index);
        // Fall back to related if there are no playlist items to show next up for
        if (nextItem == null && relatedPlaylist.size() > 0) {
            // The same index is reused against the related list, so a related item is found only
            // when that list is longer than index.
            nextItem = index >= relatedPlaylist.size() ? null : relatedPlaylist.get(index);
        }
        updateNextUpDisplay(nextItem);
    }

    @Override
    public void onTime(TimeEvent timeEvent) {
        duration = timeEvent.getDuration();
        position = timeEvent.getPosition();
        updateVisibility(timeEvent.getPosition());
        // Truncated whole seconds, e.g. duration 120 at position 119.6 gives 0.
        int timeRemaining = (int) (duration - position);
        nextUpTimeRemaining.setValue(timeRemaining);
        // If time remaining reaches zero, we hide the view
        if (timeRemaining == 0) {
            // Hides the card when no whole second is left, even if updateVisibility has just shown
            // it.
            setUiLayerVisibility(false);
        }
    }
}
