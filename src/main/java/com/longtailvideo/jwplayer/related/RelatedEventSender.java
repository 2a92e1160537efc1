/*
 * Builds JSON payloads for related-feed events (the feed opening or closing, a feed page being
 * shown, an item being clicked) and hands each one, as a string, to the RelatedController given at
 * construction. Every notify method fills a fresh JSONObject and passes it through
 * buildClickPayload, which adds the feed URI and a fixed onclick value. It then calls triggerEvent
 * with an event name. A JSONException while filling the payload is printed, and the partly filled
 * object is still sent.
 */
package com.longtailvideo.jwplayer.related;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.RelatedController;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedEventSender {
    public RelatedController controller;

    public RelatedEventSender(RelatedController relatedController) {
        this.controller = relatedController;
    }

    /**
     * Mutates the given object and returns its text. relatedFile is added only when uri is
     * non-null, but onclick is always set to "play", so every event sent by this class carries it.
     */
    public static String buildClickPayload(JSONObject data, String uri) {
        try {
            if (uri != null) {
                data.put("relatedFile", uri);
            }

            data.put("onclick", "play");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data.toString();
    }

    /**
     * The event name is "open" when isOpen is true and "close" otherwise. A close payload holds
     * only visible and method plus what buildClickPayload adds; feed, items, autoplay and feedData
     * are sent only on open.
     */
    public final void notifyFeedVisibility(String openCloseReason, List<PlaylistItem> feedItems, JSONObject feedData, String feedUri, boolean isOpen, boolean isAutoplay) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("visible", isOpen);
            payload.put("method", openCloseReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isOpen) {
            PlaylistItemJsonHelper helper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();

            // This is a separate try, so a failure here still leaves visible and method in the
            // payload.
            try {
                payload.put("feed", feedUri);
                payload.put("items", helper.toJsonArray(feedItems));
                payload.put("autoplay", isAutoplay);
                payload.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String message = buildClickPayload(payload, feedUri);
        controller.triggerEvent(isOpen ? "open" : "close", message);
    }

    /**
     * Sent as the "feedShown" event; the autoplayTimer argument goes out under the key autoTimer.
     */
    public final void notifyFeedShown(String reason, String playlistMode, String feedInterface, int pageNumber, List<PlaylistItem> itemsShown, boolean viewable, JSONObject feedData, String feedUri, String feedShownId, int autoplayTimer)
    {
        JSONObject payload = new JSONObject();
        PlaylistItemJsonHelper helper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            payload.put("mode", playlistMode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", helper.toJsonArray(itemsShown));
            payload.put("page", pageNumber);
            payload.put("reason", reason);
            payload.put("autoTimer", autoplayTimer);
            payload.put("ui", feedInterface);
            payload.put("viewable", viewable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        controller.triggerEvent("feedShown", buildClickPayload(payload, feedUri));
    }


    public final void notifyFeedClick(String reason, String playlistMode, String feedInterface, int pageNumber, List<PlaylistItem> itemsShown,
                                      PlaylistItem item, boolean viewable, JSONObject feedData, String feedUri, String feedShownId) {
        JSONObject payload = new JSONObject();
        PlaylistItemJsonHelper helper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            payload.put("mode", playlistMode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", helper.toJsonArray(itemsShown));
            payload.put("page", pageNumber);
            payload.put("reason", reason);
            payload.put("ui", feedInterface);
            payload.put("viewable", viewable);
            payload.put("target", helper.toJson(item));
            // The index is 1-based. An item third in itemsShown gives 3, and an item not in the
            // list gives 0, because indexOf returns -1.
            payload.put("index", itemsShown.indexOf(item) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        controller.triggerEvent("feedClick", buildClickPayload(payload, feedUri));
    }
}
