/*
 * Loads preview images for the current playlist item and cuts out the one for a playback time.
 * Each playlist item event clears the old state and fetches the item's first thumbnails track that
 * has a file, as text, through the Volley queue. The response is parsed into cues, and one image
 * request is queued for each distinct image they name. getThumbnail finds the cue covering a time
 * and returns the whole image or the region its fragment names. Cues, images and trackUrl are
 * shared by the event handler, the network callbacks and getThumbnail.
 */
package com.jwplayer.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.setup.VolleyManager;
import com.jwplayer.ui.util.captions.VttParser;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preview images of the current item: its thumbnails track is a WebVTT file whose cues name an
 * image, or a region of a sprite image with #xywh=x,y,w,h, for each time range.
 */
public final class ThumbnailImageManager implements VideoPlayerEvents.OnPlaylistItemListener {
    private final RequestQueue requestQueue;
    private final VttParser vttParser;
    /**
     * Replaced as a whole on each new item and each parsed track, never changed in place;
     * getThumbnail reads whichever list is current.
     */
    private List<VttCue> cues = new ArrayList<>();
    /**
     * Keyed by absolute image URL. A null value means the request is pending or failed, so each
     * URL is requested only once per item.
     */
    private final Map<String, Bitmap> images = new HashMap<>();
    /**
     * URL of the track being loaded; a response whose URL no longer matches it belongs to an
     * earlier item and is dropped.
     */
    private String trackUrl;

    public ThumbnailImageManager(Context context, PlaylistEventDispatcher playlistEventDispatcher,
                                 VolleyManager volleyManager, VttParser vttParser) {
        this.requestQueue = VolleyManager.getRequestQueue(context);
        this.vttParser = vttParser;
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Cleared before anything loads, so getThumbnail returns null until the new track is
        // parsed and its images arrive.
        cues = new ArrayList<>();
        images.clear();
        trackUrl = null;
        List<Caption> tracks = playlistItemEvent.getPlaylistItem().getTracks();
        if (tracks == null) {
            return;
        }
        for (Caption track : tracks) {
            if (track.getKind() == CaptionType.THUMBNAILS && track.getFile() != null) {
                String url = track.getFile();
                trackUrl = url;
                requestQueue.add(new StringRequest(url, response -> {
                    // Guards against a response that lands after another item's event replaced or
                    // cleared trackUrl.
                    if (url.equals(trackUrl)) {
                        cues = vttParser.parse(response.getBytes(StandardCharsets.UTF_8));
                        loadImages(url);
                    }
                }, error -> { }));
                // Only the first thumbnails track with a file is used.
                return;
            }
        }
    }

    private void loadImages(String baseUrl) {
        for (VttCue cue : cues) {
            String image = imageUrl(baseUrl, cue.getText());
            // Deduplicates sprites: many cues naming sprite.jpg with different #xywh fragments
            // resolve to one URL, so only one request is sent.
            if (!images.containsKey(image)) {
                images.put(image, null);
                // Max width and height 0 mean Volley does not downscale; RGB_565 stores 2 bytes
                // per pixel.
                requestQueue.add(new ImageRequest(image, bitmap -> images.put(image, bitmap), 0, 0,
                        ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, error -> { }));
            }
        }
    }

    /**
     * Drops the fragment and resolves the rest against the track URL. Example: base
     * folder/thumbs.vtt and text sprite.jpg#xywh=0,0,120,68 give folder/sprite.jpg, and an
     * absolute image URL is kept as is. If either string is not a valid URI, URI.create or resolve
     * throws IllegalArgumentException and the bare text is used.
     */
    private static String imageUrl(String baseUrl, String cueText) {
        String image = cueText.trim();
        int fragment = image.indexOf('#');
        if (fragment >= 0) {
            image = image.substring(0, fragment);
        }
        try {
            return URI.create(baseUrl).resolve(image).toString();
        } catch (IllegalArgumentException e) {
            return image;
        }
    }

    /**
     * The preview for that time in seconds, or null while none is loaded.
     */
    public Bitmap getThumbnail(double time) {
        // Linear scan with inclusive bounds, so the first cue in list order wins at a shared
        // boundary: with cues 0–5 and 5–10, time 5 picks the first.
        for (VttCue cue : cues) {
            if (time >= cue.getStartTime() && time <= cue.getEndTime()) {
                Bitmap image = images.get(imageUrl(trackUrl, cue.getText()));
                // Still loading or failed.
                if (image == null) {
                    return null;
                }
                int region = cue.getText().indexOf("#xywh=");
                if (region < 0) {
                    return image;
                }
                // Skips the 6 characters of #xywh=. Example: sprite.jpg#xywh=240,0,120,68 gives x
                // 240, y 0, w 120, h 68.
                String[] xywh = cue.getText().substring(region + 6).trim().split(",");
                int x = Integer.parseInt(xywh[0].trim());
                int y = Integer.parseInt(xywh[1].trim());
                // Clipped to the image: at x 240 in a 300-wide image, w becomes 60; a width or
                // height of 0 or less returns null.
                int w = Math.min(Integer.parseInt(xywh[2].trim()), image.getWidth() - x);
                int h = Math.min(Integer.parseInt(xywh[3].trim()), image.getHeight() - y);
                return w > 0 && h > 0 ? Bitmap.createBitmap(image, x, y, w, h) : null;
            }
        }
        return null;
    }
}
