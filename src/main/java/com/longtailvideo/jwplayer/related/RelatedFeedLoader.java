/*
 * Builds Volley requests for a related feed in JSON or XML form and routes the responses to a
 * RelatedFeedCallback and the failures to a PlaybackEventHandler as coded warnings. A JSON
 * response is passed unchanged to onFeedLoaded, and its playlist array is converted to items. An
 * XML response is parsed with PlaylistXmlHandler, and the items are wrapped in a feed_data object,
 * so listeners get JSON in both cases. For both formats, onFeedLoaded runs before
 * onPlaylistLoaded. This class only creates the requests; the caller queues them.
 */
package com.longtailvideo.jwplayer.related;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class RelatedFeedLoader {
    private RelatedFeedCallback feedCallback;
    PlaybackEventHandler errorHandler;

    public RelatedFeedLoader(RelatedFeedCallback feedListener, PlaybackEventHandler errorListener) {
        feedCallback = feedListener;
        errorHandler = errorListener;
    }

    public final JsonObjectRequest createJsonRequest(String url) {
        // Method 0 is GET in Volley's Request.Method, and the null argument means no request body.
        return new JsonObjectRequest(0, url, null, this::handleFeedResponse, this::handleError);
    }

    public final void handleFeedResponse(JSONObject response) {
        // A null response triggers no callback and no warning.
        if (response != null) {
            feedCallback.onFeedLoaded(response);
            PlaylistItemJsonHelper helper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
            List<PlaylistItem> playlist;
            try {
                // onFeedLoaded has already fired by the time a missing or malformed playlist array
                // is reported, so a listener can receive a feed with no playlist following it.
                playlist = helper.listFromJson(response.getJSONArray("playlist"));
            } catch (JSONException e) {
                errorHandler.sendWarning("Error code: 302611 Related Feed JSON Parsing Error", 302611);
                return;
            }
            feedCallback.onPlaylistLoaded(playlist);
        }
    }

    public final StringRequest createXmlRequest(String url) {
        return new StringRequest(0, url, this::handleXmlResponse, this::handleError);
    }

    public final void handleXmlResponse(String response) {
        try {
            // Checked before parsing so that an empty body gets its own warning code instead of
            // the XML parsing error.
            if (response == null || response.isEmpty()) {
                errorHandler.sendWarning("Error code: 302602 Related playlist returned is empty", 302602);
                return;
            }

            XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            // External entities in the feed resolve to nothing
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            PlaylistXmlHandler handler = new PlaylistXmlHandler();
            reader.setContentHandler(handler);
            InputSource inputSource = new InputSource(new StringReader(response));
            inputSource.setEncoding("UTF-8");
            reader.parse(inputSource);
            List<PlaylistItem> playlist = handler.playlistItems;

            JSONObject feedData = new JSONObject();
            PlaylistItemJsonHelper helper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
            try {
                // put returns the same object, so the reassignment keeps the one instance.
                // onFeedLoaded is skipped if the conversion throws, but onPlaylistLoaded below
                // still runs.
                feedData = feedData.put("feed_data", helper.toJsonArray(playlist));
                feedCallback.onFeedLoaded(feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            feedCallback.onPlaylistLoaded(playlist);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            errorHandler.sendWarning("Error code: 302601 Related Feed XML Parsing Error", 302601);
        }

    }

    /**
     * The bad-URL case returns early. After that, the 4xx range, the 5xx range and a timeout are
     * each checked on their own. A 404 sends only 302400, while an error that matches none of
     * them, such as a status of 302, sends no warning.
     */
    public final void handleError(VolleyError error) {
        if (error.getCause() instanceof RuntimeException && error.getMessage() != null && error.getMessage().contains("Bad URL")) {
            errorHandler.sendWarning("Error code: 302003 Related malformed URL", 302003);
            return;
        }

        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode >= 400 && error.networkResponse.statusCode <= 499) {
                errorHandler.sendWarning("Error code: 302400 Related Feed NetworkError", 302400);
            }

            if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                errorHandler.sendWarning("Error code: 302599 Related Feed NetworkError", 302599);
            }
        }

        if (error instanceof TimeoutError) {
            errorHandler.sendWarning("Error code: 302001 Related Feed NetworkError", 302001);
        }
    }
}
