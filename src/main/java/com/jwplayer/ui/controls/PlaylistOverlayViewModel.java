/*
 * Drives the playlist and related-videos overlay, exposing LiveData that the UI observes for the
 * playlist, related feed, current index, discovery mode, fullscreen, countdown state and next-up
 * texts. attach registers it with the playlist, viewability, fullscreen and play dispatchers and
 * with the related plugin's listener list. detach removes those registrations, and release drops
 * the references and stops the countdown. Related-plugin callbacks switch the model into discovery
 * mode, where playPlaylistItem plays from the related list instead of the main playlist. When the
 * playlist completes, the related config's onComplete value decides whether the overlay opens and
 * whether the next related item autoplays, either at once or after a one-second countdown run on a
 * main-thread Handler.
 */
package com.jwplayer.ui.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.PlaylistViewModel;
import com.jwplayer.ui.VisibilityListener;
import com.jwplayer.ui.VisibilityNotifier;
import com.longtailvideo.jwplayer.state.PlayerStateProvider;
import com.longtailvideo.jwplayer.state.WebPlayerController;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.related.RelatedEventSender;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.related.model.ItemWithMode;
import com.longtailvideo.jwplayer.related.model.PlaylistHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistOverlayViewModel extends ControlsAwareViewModel implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnViewableListener, PlaylistViewModel, RelatedPlugin.Listener {
   private final int unsetIndex = -1;
   private final int indexStep = 1;
   /**
    * Last page number reported by onPageChanged; passed along with feed-shown and feed-click
    * reports.
    */
   private int currentPage = 0;
   /**
    * Seconds left in the autoplay countdown; seeded in onPlaylistComplete and decremented by
    * countdownRunnable, and also handed to feed-shown reports and related-item playback.
    */
   private int countdownValue = 0;
   /**
    * Holds the latest viewability flag from onViewable and passes it into the related plugin's
    * feed-shown and feed-click reports.
    */
   private boolean autoplayCountdown = false;
   /**
    * Stays null until onPlaylistComplete decides whether the overlay opens on completion; once
    * set, setUiLayerVisibility uses it to choose the obstruction flag.
    */
   private Boolean overlayOnComplete = null;
   private Handler handler = null;
   private WebPlayerController webPlayerWrapper;
   private LocalizedStrings localizedStrings;
   private PlaylistController playlistController;
   private PlayerStateProvider playerStateHandler;
   private PlaybackEventDispatcher internalPlaybackEventDispatcher;
   private ViewableEventDispatcher viewabilityEventDispatcher;
   private PlaylistEventDispatcher playlistEventDispatcher;
   private List<VisibilityListener> overlayObstructionListeners;
   private RelatedPlugin relatedPlugin;
   private FullscreenEventDispatcher internalResizeEventDispatcher;
   private final PlaybackController playbackController;
   private List<PlaylistItem> visibleItems = new ArrayList();
   private MutableLiveData<List<PlaylistItem>> playlist = new MutableLiveData();
   private MutableLiveData<List<PlaylistItem>> relatedPlaylist = new MutableLiveData();
   private MutableLiveData<Integer> currentPlaylistIndex = new MutableLiveData();
   /**
    * Configured countdown length in seconds, copied from the related config;
    * startAutoplayTextUpdate marks the countdown active only when this is above zero.
    */
   private int autoplayTimer = 0;
   private MutableLiveData<Boolean> isInDiscoveryMode = new MutableLiveData();
   private MutableLiveData<Boolean> fullscreen = new MutableLiveData();
   private MutableLiveData<Boolean> countdownActive = new MutableLiveData();
   private MutableLiveData<String> nextUpText = new MutableLiveData();
   private MutableLiveData<String> nextUpTitle = new MutableLiveData();
   private MutableLiveData<Boolean> autoplayAvailable = new MutableLiveData(Boolean.FALSE);
   /**
    * Player state captured when the overlay opens, so hiding it resumes playback only if it was
    * playing beforehand.
    */
   private PlayerState previousPlayerState;
   private String nextUpLabel;
   private String nextUpCountdownFormat;
   // Counts the autoplay timer down once per second, then advances to the first related item.
   private Runnable countdownRunnable = new Runnable() {
      @Override
      public final void run() {
         // Each tick shows the current value, then decrements it and reposts itself. For example,
         // starting at 3 the text shows 3, 2 and 1 a second apart, and the fourth run takes the
         // else branch and advances.
         if (PlaylistOverlayViewModel.this.countdownValue > 0) {
            PlaylistOverlayViewModel.this.updateCountdownText();
            PlaylistOverlayViewModel viewModel = PlaylistOverlayViewModel.this;
            --viewModel.countdownValue;
            PlaylistOverlayViewModel.this.handler.postDelayed(this, 1000L);
         } else {
            Integer configuredTimer = PlaylistOverlayViewModel.this.relatedPlugin.relatedConfig.getAutoPlayTimer();
            // A null timer counts as 0, which makes reportAutoAdvance label the advance as
            // "nextup".
            int timer = configuredTimer != null ? configuredTimer : 0;
            PlaylistOverlayViewModel.this.reportAutoAdvance(timer);
            // In discovery mode this plays related item 0 rather than the main playlist's first
            // item.
            PlaylistOverlayViewModel.this.playPlaylistItem(0);
            // Stops any further posts and restores the plain next-up label.
            PlaylistOverlayViewModel.this.cancelAutoplayTextUpdate();
         }
      }
   };

   public PlaylistOverlayViewModel(LocalizedStrings localizedStrings, ControlsEventDispatcher controlsEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, ViewableEventDispatcher viewabilityEventDispatcher, PlaybackEventDispatcher internalPlaybackEventDispatcher, FullscreenEventDispatcher internalResizeEventDispatcher, WebPlayerController webPlayerWrapper, PlaylistController playlistController, PlayerStateProvider playerStateHandler, List<VisibilityListener> overlayObstructionListeners, RelatedPlugin relatedPlugin, PlaybackController playbackController) {
      super(controlsEventDispatcher);
      this.localizedStrings = localizedStrings;
      this.playlistEventDispatcher = playlistEventDispatcher;
      this.viewabilityEventDispatcher = viewabilityEventDispatcher;
      this.internalPlaybackEventDispatcher = internalPlaybackEventDispatcher;
      this.internalResizeEventDispatcher = internalResizeEventDispatcher;
      this.webPlayerWrapper = webPlayerWrapper;
      this.playlistController = playlistController;
      this.playerStateHandler = playerStateHandler;
      this.overlayObstructionListeners = overlayObstructionListeners;
      this.relatedPlugin = relatedPlugin;
      // Bound to the main looper so the countdown's LiveData setValue calls run on the main
      // thread, as LiveData requires.
      this.handler = new Handler(Looper.getMainLooper());
      this.playbackController = playbackController;
   }

   @Override
   public final void attach(PlayerConfig playerConfig) {
      super.attach(playerConfig);
      this.nextUpLabel = this.localizedStrings.getNextUpText();
      this.nextUpCountdownFormat = this.localizedStrings.getNextUpCountdownText();
      this.previousPlayerState = PlayerState.IDLE;
      this.isInDiscoveryMode.setValue(Boolean.FALSE);
      this.countdownActive.setValue(Boolean.FALSE);
      this.relatedPlugin.listeners.add(this);
      this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
      this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
      this.viewabilityEventDispatcher.addListener(ViewableEventType.VIEWABLE, this);
      this.internalResizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);
      this.internalPlaybackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
      List<PlaylistItem> items = playerConfig.getPlaylist();
      int index;
      // A null or empty configured playlist stores null with index -1; setUiLayerVisibility then
      // keeps the overlay hidden until a playlist arrives.
      if (items != null && items.size() > 0) {
         this.playlist.setValue(items);
         index = playerConfig.getPlaylistIndex();
      } else {
         this.playlist.setValue(null);
         index = -1;
      }

      this.currentPlaylistIndex.setValue(index);
      this.visibleItems = new ArrayList();
      this.nextUpTitle.setValue("");
      this.autoplayAvailable.setValue(Boolean.FALSE);
   }

   @Override
   public final LiveData<List<PlaylistItem>> getPlaylist() {
      return this.playlist;
   }

   @Override
   public final LiveData<List<PlaylistItem>> getRelatedPlaylist() {
      return this.relatedPlaylist;
   }

   @Override
   public final void setUiLayerVisibility(Boolean isVisible) {
      // A null argument counts as hidden, and with no playlist the overlay is always hidden.
      boolean visible = false;
      List<PlaylistItem> items = this.playlist.getValue();
      if (items != null) {
         if (isVisible != null) {
            visible = isVisible;
         }

         super.setUiLayerVisibility(visible);
         Boolean showOnComplete = this.overlayOnComplete;
         boolean obstructed = visible;
         // Before completion, obstruction simply follows visibility. After completion it is true
         // only when the overlay is visible but onComplete chose not to show it. For example, with
         // "show", the open overlay reports no obstruction.
         if (showOnComplete != null) {
            if (!showOnComplete && visible) {
               obstructed = true;
            } else {
               obstructed = false;
            }
         }

         VisibilityNotifier.notifyVisibilityChanged(this.overlayObstructionListeners, obstructed);
         if (visible) {
            // The state is captured before pausing; otherwise it would always read as paused and
            // playback would never resume on close.
            this.previousPlayerState = this.playerStateHandler.getState();
            this.playbackController.pauseForOverlay();
         } else if (this.previousPlayerState == PlayerState.PLAYING && this.playerStateHandler.getState() != PlayerState.PLAYING) {
            this.playbackController.resumeAfterOverlay();
         }
      } else {
         super.setUiLayerVisibility(false);
         VisibilityNotifier.notifyVisibilityChanged(this.overlayObstructionListeners, false);
      }

   }

   @Override
   public final void open() {
      this.showOverlay("interaction", "interaction");
   }

   public final void showOverlay(String openReason, String feedShownReason) {
      // Becomes visible only if hidden, but the toggle and feed-shown reports are sent on every
      // call, including when the overlay is already open.
      if (!this.isUiLayerVisible().getValue().booleanValue()) {
         this.setUiLayerVisibility(Boolean.TRUE);
      }

      this.relatedPlugin.reportOverlayToggled(true, openReason);
      this.relatedPlugin.reportFeedShown(feedShownReason, "overlay", this.currentPage, this.visibleItems, this.autoplayCountdown, this.countdownValue);
   }

   @Override
   public final void close() {
      this.hideOverlay("interaction");
   }

   public final void hideOverlay(String reason) {
      // Does nothing when already hidden, so repeated close calls send no extra toggle reports.
      if (this.isUiLayerVisible().getValue().booleanValue()) {
         this.setUiLayerVisibility(Boolean.FALSE);
         this.relatedPlugin.reportOverlayToggled(false, reason);
      }

   }

   @Override
   public final LiveData<Integer> getCurrentPlaylistIndex() {
      return this.currentPlaylistIndex;
   }

   @Override
   public final LiveData<Boolean> getIsInDiscoveryMode() {
      return this.isInDiscoveryMode;
   }

   @Override
   public final LiveData<Boolean> isFullscreen() {
      return this.fullscreen;
   }

   @Override
   public final LiveData<Boolean> isCountdownActive() {
      return this.countdownActive;
   }

   @Override
   public final Integer getAutoplayTimer() {
      return this.autoplayTimer;
   }

   @Override
   public final Integer getCurrentAutoplayTimerValue() {
      return this.countdownValue;
   }

   @Override
   public final LiveData<String> getNextUpText() {
      return this.nextUpText;
   }

   @Override
   public final LiveData<String> getNextUpTitle() {
      return this.nextUpTitle;
   }

   @Override
   public final void playPlaylistItem(int index) {
      // In discovery mode the index refers to the related list and goes through playRelatedItem;
      // otherwise the playlist controller plays it and the overlay closes.
      if (!this.isInDiscoveryMode.getValue()) {
         this.playlistController.playItem(index);
         this.hideOverlay("play");
      } else {
         this.playRelatedItem(index);
      }

   }

   @Override
   public final void onRelatedPlaylistItemClicked(int playlistItemIndex) {
      if (this.relatedPlaylist.getValue() != null && playlistItemIndex < ((List)this.relatedPlaylist.getValue()).size()) {
         // Outside discovery mode the plugin's feed items are reported before the related item
         // plays.
         if (!this.isInDiscoveryMode.getValue()) {
            RelatedPlugin plugin = this.relatedPlugin;
            plugin.reportFeedItems(plugin.feedItems);
         }

         this.playRelatedItem(playlistItemIndex);
      }

   }

   private void playRelatedItem(int index) {
      // Reports the click, closes the overlay, then passes the item with its index and the
      // remaining countdown seconds to the playback controller.
      PlaylistItem item = (PlaylistItem)((List)this.relatedPlaylist.getValue()).get(index);
      this.onFeedClick(item);
      this.hideOverlay("play");
      this.playbackController.playRelatedItem(item, index, this.countdownValue);
   }

   @Override
   public final LiveData<Boolean> hasAutoplay() {
      return this.autoplayAvailable;
   }

   @Override
   public final void detach() {
      // Undoes every registration made in attach and empties the related list in place.
      super.detach();
      this.relatedPlugin.listeners.remove(this);
      this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
      this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
      this.viewabilityEventDispatcher.removeListener(ViewableEventType.VIEWABLE, this);
      this.internalResizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
      this.internalPlaybackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
      if (this.relatedPlaylist.getValue() != null) {
         ((List)this.relatedPlaylist.getValue()).clear();
      }

   }

   @Override
   public final void release() {
      super.release();
      this.playlistEventDispatcher = null;
      this.viewabilityEventDispatcher = null;
      this.internalPlaybackEventDispatcher = null;
      this.internalResizeEventDispatcher = null;
      this.webPlayerWrapper = null;
      this.relatedPlugin = null;
      this.playlistController = null;
      this.playerStateHandler = null;
      this.localizedStrings = null;
      // Pending countdown ticks are removed because their final step reads relatedPlugin, which
      // was just set to null.
      this.handler.removeCallbacks(this.countdownRunnable);
   }

   @Override
   public final void onPlaylist(PlaylistEvent playlistEvent) {
      // A new main playlist leaves discovery mode and clears the next-up title.
      this.isInDiscoveryMode.setValue(Boolean.FALSE);
      this.nextUpTitle.setValue("");
      this.playlist.setValue(playlistEvent.getPlaylist());
   }

   @Override
   public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
      this.currentPlaylistIndex.setValue(playlistItemEvent.getIndex());
      // Changing item hides the overlay and stops any countdown, restoring the plain next-up
      // label.
      this.setUiLayerVisibility(Boolean.FALSE);
      this.nextUpText.setValue(this.nextUpLabel);
      this.cancelAutoplayTextUpdate();
   }

   @Override
   public final void onPlay(PlayEvent playEvent) {
      this.close();
   }

   @Override
   public final void onRelatedNextUp(ItemWithMode relatedNextUpEvent) {
      this.nextUpTitle.setValue(relatedNextUpEvent.item.getTitle());
   }

   @Override
   public final void onRelatedPlaylist(PlaylistHolder relatedPlaylistEvent) {
      // A related playlist always enters discovery mode with autoplay available, but resets the
      // index only when the holder actually carries a list.
      this.isInDiscoveryMode.setValue(Boolean.TRUE);
      this.autoplayAvailable.setValue(Boolean.TRUE);
      if (relatedPlaylistEvent.playlist != null) {
         this.relatedPlaylist.setValue(relatedPlaylistEvent.playlist);
         this.currentPlaylistIndex.setValue(0);
      }

      if (this.relatedPlugin.relatedConfig != null) {
         this.autoplayTimer = this.relatedPlugin.relatedConfig.getAutoPlayTimer();
      }

   }

   @Override
   public final void onPageChanged(int pageNumber, List<PlaylistItem> visibleItems, int nextUpPageNumber) {
      this.currentPage = pageNumber;
      this.visibleItems = visibleItems;
      this.relatedPlugin.reportFeedShown("paged", "overlay", pageNumber, visibleItems, this.autoplayCountdown, this.countdownValue);
      // Paging away from the page holding the next-up item stops the countdown.
      if (pageNumber != nextUpPageNumber) {
         this.cancelAutoplayTextUpdate();
      }

   }

   private void reportAutoAdvance(int autoplayTimer) {
      String ui;
      // A zero timer means the advance happened with no countdown, so the UI is reported as
      // "nextup"; any other value is reported as "overlay".
      if (autoplayTimer == 0) {
         ui = "nextup";
      } else {
         ui = "overlay";
      }

      RelatedPlugin plugin = this.relatedPlugin;
      RelatedEventSender tracker = plugin.tracker;
      String mode = plugin.mode;
      List<PlaylistItem> feedItems = plugin.feedItems;
      PlaylistItem targetItem = plugin.targetItem;
      JSONObject feedData = plugin.feedData;
      String feedInstanceId = plugin.feedInstanceId;
      String feedShownId = plugin.feedShownId;
      JSONObject payload = new JSONObject();
      PlaylistItemJsonHelper jsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
      // The payload is built from the plugin's current feed state. A JSON error is only printed,
      // and the event is still sent with whatever fields were added before it.
      try {
         payload.put("mode", mode);
         payload.put("feedData", feedData);
         payload.put("feedShownId", feedShownId);
         payload.put("itemsShown", jsonHelper.toJsonArray(feedItems));
         payload.put("ui", ui);
         if (targetItem != null) {
            payload.put("target", jsonHelper.toJson(targetItem));
         }
      } catch (JSONException exception) {
         exception.printStackTrace();
      }

      tracker.controller.triggerEvent("feedAutoAdvance", RelatedEventSender.buildClickPayload(payload, feedInstanceId));
   }

   @Override
   public final void onFeedClick(PlaylistItem selectedItem) {
      this.relatedPlugin.reportFeedClick("overlay", this.currentPage, this.visibleItems, selectedItem, this.autoplayCountdown);
   }

   @Override
   public final void onViewable(ViewableEvent viewableEvent) {
      this.autoplayCountdown = viewableEvent.getViewability();
   }

   @Override
   public final void startAutoplayTextUpdate() {
      // Stale posts are cleared before the first tick runs synchronously, so two tick chains never
      // run together. With countdownValue already 0, this call advances immediately.
      this.countdownActive.setValue(this.autoplayTimer > 0);
      this.updateCountdownText();
      this.handler.removeCallbacks(this.countdownRunnable);
      this.countdownRunnable.run();
   }

   @Override
   public final void cancelAutoplayTextUpdate() {
      this.countdownActive.setValue(Boolean.FALSE);
      this.handler.removeCallbacks(this.countdownRunnable);
      // The label is restored only when a related config exists.
      if (this.relatedPlugin.relatedConfig != null) {
         this.nextUpText.setValue(this.nextUpLabel);
      }

   }

   @Override
   public final void onFullscreen(FullscreenEvent fullscreenEvent) {
      this.fullscreen.setValue(fullscreenEvent.getFullscreen());
   }

   private void updateCountdownText() {
      String format = this.nextUpCountdownFormat;
      int remaining = this.countdownValue;
      String text = format;
      // A positive value is formatted into the countdown text, e.g. 5 fills the format's
      // placeholder with 5. At zero the raw format string is shown unformatted.
      if (remaining > 0) {
         text = String.format(format, new Object[]{remaining});
      }

      this.nextUpText.setValue(text);
   }

   @Override
   public final void exitFullscreen() {
      WebPlayerController wrapper = this.webPlayerWrapper;
      // The wrapper is null after release, in which case the call does nothing.
      if (wrapper != null) {
         wrapper.setFullscreen(false);
      }

   }

   @Override
   public final void onRelatedFetched(PlaylistHolder relatedFetchedEvent) {
      // Replaces the related list without entering discovery mode; that happens only in
      // onRelatedPlaylist or at playlist completion.
      this.relatedPlaylist.setValue(relatedFetchedEvent.playlist);
   }

   @Override
   public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
      RelatedConfig relatedConfig = this.relatedPlugin.relatedConfig;
      List<PlaylistItem> relatedItems = this.relatedPlaylist.getValue();
      boolean showOnComplete = true;
      boolean hasRelatedItems;
      // Nothing happens on completion unless a related config exists and the related list has at
      // least one item.
      if (relatedItems != null && ((List)this.relatedPlaylist.getValue()).size() > 0) {
         hasRelatedItems = true;
      } else {
         hasRelatedItems = false;
      }

      if (relatedConfig != null && hasRelatedItems) {
         this.isInDiscoveryMode.setValue(Boolean.TRUE);
         this.currentPlaylistIndex.setValue(0);
         String onComplete = relatedConfig.getOnComplete();
         // "autoplay" both autoplays and shows the overlay, "show" only shows it, "none" autoplays
         // without showing it, and any other value does neither.
         boolean autoplay = onComplete.equals("autoplay") || onComplete.equals("none");
         this.autoplayAvailable.setValue(autoplay);
         if (onComplete.equals("autoplay") || onComplete.equals("show")) {
            showOnComplete = true;
         } else {
            showOnComplete = false;
         }

         this.overlayOnComplete = showOnComplete;
         // Autoplay is skipped entirely while the plugin reports it as suppressed.
         if (autoplay && !this.relatedPlugin.autoplaySuppressed) {
            if (relatedConfig.getAutoPlayTimer() > 0) {
               int timer;
               // The countdown uses the configured timer only when the overlay will be visible.
               // With "none" and a timer of 10, countdownValue is 0, so the first tick advances
               // immediately and reports with the configured 10 as "overlay".
               if (this.overlayOnComplete) {
                  timer = relatedConfig.getAutoPlayTimer();
               } else {
                  timer = 0;
               }

               this.autoplayTimer = timer;
               this.countdownValue = timer;
               this.startAutoplayTextUpdate();
            } else {
               // A timer of zero or less advances straight away. It also clears overlayOnComplete,
               // so the check below does not reopen the overlay after the item starts.
               this.overlayOnComplete = Boolean.FALSE;
               this.reportAutoAdvance(relatedConfig.getAutoPlayTimer());
               this.playPlaylistItem(0);
            }
         }

         if (this.overlayOnComplete) {
            this.showOverlay("complete", "complete");
         }
      }

   }
}
