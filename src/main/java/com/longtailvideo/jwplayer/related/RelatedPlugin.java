/*
 * Loads a related-videos feed for each playlist item and reports what the viewer does with it. The
 * constructor registers for playlist item events. Each event clears the previous feed, then queues
 * an XML or JSON request through a feed loader that calls back into this class. onFeedLoaded keeps
 * the raw feed, and onPlaylistLoaded stores the items and passes them to the listeners. The report
 * methods forward to the tracker, adding the current mode, feed data, feed URI and the id of the
 * last shown report, so these values must be set first for reports to carry them.
 */
package com.longtailvideo.jwplayer.related;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.setup.VolleyManager;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.related.model.ItemWithMode;
import com.longtailvideo.jwplayer.related.model.PlaylistHolder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The related-videos feed of the current item: the feed file of the related config, with MEDIAID
 * standing for the item's media id, is loaded for each item; its items go to the listeners, and
 * what the viewer does with the feed is reported to the web player.
 */
public final class RelatedPlugin implements RelatedFeedCallback, VideoPlayerEvents.OnPlaylistItemListener {
    /**
     * A copy-on-write set lets listeners be added or removed while onPlaylistLoaded iterates, and
     * adding the same listener twice has no effect.
     */
    public final Set<RelatedListener> listeners = new CopyOnWriteArraySet<>();
    public final RelatedEventSender tracker;
    /**
     * When false, a new playlist item still clears the feed state but loads no feed.
     */
    public boolean enabled = true;
    public boolean autoplaySuppressed;
    public RelatedConfig relatedConfig;
    public List<PlaylistItem> relatedFeed;
    /**
     * Set to a new empty list on each new item, so reports made before a feed arrives carry an
     * empty list rather than null.
     */
    public List<PlaylistItem> feedItems = new ArrayList<>();
    public PlaylistItem targetItem;
    public JSONObject feedData;
    /**
     * Reaches the tracker and each next-up item; reportOverlayToggled treats only the exact value
     * "autoplay" as autoplay.
     */
    public String mode = "autoplay";
    public String feedInstanceId;
    /**
     * Set by each reportFeedShown call and passed with later click and play reports, which links
     * them to the latest shown feed.
     */
    public String feedShownId;

    private final RequestQueue requestQueue;
    private final RelatedFeedLoader feedLoader;
    /**
     * Set only when a feed request is made. An item that makes no request leaves the previous
     * value in place.
     */
    private String feedUri;

    public RelatedPlugin(Context context, PlaybackEventDispatcher playbackEventDispatcher,
                         PlaylistEventDispatcher playlistEventDispatcher, PlaybackEventHandler playbackEventHandler,
                         RelatedEventSender tracker, VolleyManager volleyManager) {
        this.tracker = tracker;
        // Feed requests go through the Volley request queue returned for this context.
        this.requestQueue = VolleyManager.getRequestQueue(context);
        this.feedLoader = new RelatedFeedLoader(this, playbackEventHandler);
        // Registered here, so every new playlist item starts a feed load without a separate call.
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    public void setConfig(RelatedConfig config) {
        relatedConfig = config;
        // A config without an on-complete value keeps the current mode.
        mode = config.getOnComplete() != null ? config.getOnComplete() : mode;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The state is cleared before the checks, so the previous item's feed is never reported
        // for this one, even when no new feed loads.
        relatedFeed = null;
        feedItems = new ArrayList<>();
        feedData = null;
        targetItem = null;
        if (!enabled || relatedConfig == null || relatedConfig.mFile == null) {
            return;
        }
        String mediaId = playlistItemEvent.getPlaylistItem().getMediaId();
        // A file "feeds/MEDIAID.json" with media id "abc" becomes "feeds/abc.json"; an item with
        // no media id puts an empty string in its place.
        feedUri = relatedConfig.mFile.replace("MEDIAID", mediaId != null ? mediaId : "");
        // Each feed request gets a new random id.
        feedInstanceId = UUID.randomUUID().toString();
        // The URL decides which parser the loader sets up: an XML request or a JSON request.
        if (UrlUtils.isXmlUrl(feedUri)) {
            requestQueue.add(feedLoader.createXmlRequest(feedUri));
        } else {
            requestQueue.add(feedLoader.createJsonRequest(feedUri));
        }
    }

    @Override
    public void onFeedLoaded(JSONObject object) {
        // The raw feed is kept only so that it can be passed to the tracker with each report.
        feedData = object;
    }

    @Override
    public void onPlaylistLoaded(List<PlaylistItem> playlist) {
        relatedFeed = playlist;
        feedItems = playlist;
        PlaylistHolder holder = new PlaylistHolder(playlist);
        // Each listener hears, in this order, of the whole feed, then of the fetch if it is a
        // Listener, then of the next-up item.
        for (RelatedListener listener : listeners) {
            listener.onRelatedPlaylist(holder);
            if (listener instanceof Listener) {
                ((Listener) listener).onRelatedFetched(holder);
            }
            // An empty feed gives no next-up item; otherwise the first item is paired with the
            // current mode.
            if (!playlist.isEmpty()) {
                listener.onRelatedNextUp(new ItemWithMode(playlist.get(0), mode));
            }
        }
    }

    public void reportOverlayToggled(boolean open, String reason) {
        tracker.notifyFeedVisibility(reason, feedItems, feedData, feedUri, open, "autoplay".equals(mode));
    }

    public void reportFeedShown(String reason, String ui, int page, List<PlaylistItem> itemsShown, boolean viewable, int autoplayTimer) {
        // Each report gets a new id, which later clicks and plays refer back to.
        feedShownId = UUID.randomUUID().toString();
        tracker.notifyFeedShown(reason, mode, ui, page, itemsShown, viewable, feedData, feedUri, feedShownId, autoplayTimer);
    }

    public void reportFeedItems(List<PlaylistItem> items) {
        // Reported as the overlay on page 1, viewable, with no autoplay timer.
        reportFeedShown("complete", "overlay", 1, items, true, 0);
    }

    public void reportFeedClick(String ui, int page, List<PlaylistItem> itemsShown, PlaylistItem item, boolean viewable) {
        // The chosen item is remembered before the click is reported.
        targetItem = item;
        tracker.notifyFeedClick("interaction", mode, ui, page, itemsShown, item, viewable, feedData, feedUri, feedShownId);
    }

    public void reportImpression(String reason, String ui, int index, List<PlaylistItem> itemsShown, boolean viewable, int remainingTime) {
        // The index is passed as the page, and the remaining time as the autoplay timer.
        reportFeedShown(reason, ui, index, itemsShown, viewable, remainingTime);
    }

    public void reportPlay(String ui, int index, List<PlaylistItem> itemsShown, PlaylistItem item, boolean viewable) {
        targetItem = item;
        // This is the same report as a click, but with reason "play" instead of "interaction".
        tracker.notifyFeedClick("play", mode, ui, index, itemsShown, item, viewable, feedData, feedUri, feedShownId);
    }

    /**
     * Told of the related feed and of the item that plays next.
     */
    public interface RelatedListener {
        /**
         * Called only when the feed has items, with the first item and the mode current at that
         * time.
         */
        void onRelatedNextUp(ItemWithMode item);

        /**
         * Called first for each loaded feed, with all its items.
         */
        void onRelatedPlaylist(PlaylistHolder playlist);
    }

    /**
     * Also told each time a feed has been fetched.
     */
    public interface Listener extends RelatedListener {
        /**
         * Called after onRelatedPlaylist and before onRelatedNextUp for the same feed.
         */
        void onRelatedFetched(PlaylistHolder playlist);
    }
}
