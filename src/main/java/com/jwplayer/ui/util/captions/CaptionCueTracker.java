/*
 * Loads the chapter tracks of each playlist item, parses them into cues, and on every time or seek
 * event exposes the text of the cue covering the playback position. onPlaylistItem fetches remote
 * tracks through the request queue or resolves cached and asset paths, then hands text to
 * loadCues, which fills cues through the parser. onTime and onSeek both go through updateCue,
 * which reuses currentCue while the position stays inside it and otherwise scans the list, falling
 * back to clearCue. Setup and each new item first reset the list and the current cue.
 */
package com.jwplayer.ui.util.captions;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.provider.UrlSchemeResolver;
import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.util.AssetsUtils;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tracks cues as playback updates.
 */

public final class CaptionCueTracker implements OnSetupListener, VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnTimeListener {

    @NonNull
    private RequestQueue requestQueue;
    @NonNull
    private PlaylistEventDispatcher playlistEventDispatcher;
    @NonNull
    private SeekEventDispatcher seekEventDispatcher;
    @NonNull
    private SetupEventDispatcher generalEventDispatcher;
    @NonNull
    private VttParser vttParser;
    @NonNull
    private final UrlSchemeResolver urlUtil;
    @NonNull
    private final AssetsUtils assetsUtil;
    /**
     * After clearCue it reflects whether the cue list is non-empty; a matching cue in updateCue
     * sets it true.
     */
    @NonNull
    public MutableLiveData<Boolean> hasCues = new MutableLiveData<>(false);
    @NonNull
    public MutableLiveData<String> cueText = new MutableLiveData<>("");
    @NonNull
    public MutableLiveData<List<VttCue>> cues = new MutableLiveData<>(Collections.emptyList());

    /**
     * Last cue found to cover the position; null forces the next update to scan the list.
     */
    private VttCue currentCue;

    public CaptionCueTracker(
            @NonNull RequestQueue requestQueue,
            @NonNull PlaylistEventDispatcher playlistEventDispatcher,
            @NonNull SeekEventDispatcher seekEventDispatcher,
            @NonNull SetupEventDispatcher generalEventDispatcher,
            @NonNull VttParser vttParser,
            @NonNull UrlSchemeResolver protocolRelativeUrlUtil,
            @NonNull AssetsUtils assetsUtil) {
        this.requestQueue = requestQueue;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.seekEventDispatcher = seekEventDispatcher;
        this.generalEventDispatcher = generalEventDispatcher;
        this.vttParser = vttParser;
        this.urlUtil = protocolRelativeUrlUtil;
        this.assetsUtil = assetsUtil;

        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        seekEventDispatcher.addListener(SeekEventType.TIME, this);
        seekEventDispatcher.addListener(SeekEventType.SEEK, this);
        generalEventDispatcher.addListener(SetupEventType.SETUP, this);

        // Replaces the immutable empty initial list with a fresh one, and clearCue publishes empty
        // text and false for hasCues.
        cues.setValue(new ArrayList<VttCue>());
        clearCue();
    }

    @Override
    public void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
        cues.setValue(new ArrayList<VttCue>());
        clearCue();
        if (playlistItemEvent.getPlaylistItem().getTracks() == null) {
            return;
        }

        for (Caption caption : playlistItemEvent.getPlaylistItem().getTracks()) {
            // Only chapter tracks with a file are loaded; with several, each load replaces cues,
            // so the last to finish wins.
            if (caption.getKind() == CaptionType.CHAPTERS && caption.getFile() != null) {
                if (AssetsUtils.getSourceType(caption.getFile()) == AssetsUtils.Source.EXTERNAL) {
                    String chapterUri = urlUtil.resolveUrl(caption.getFile());

                    // The response body goes to loadCues; on failure the list and current cue are
                    // reset, as for a new item.
                    requestQueue.add(new StringRequest(Request.Method.GET, chapterUri, this::loadCues,
                            error -> {
                                Log.e("JWPlayer", "Error loading chapter data: " +
                                        error.getLocalizedMessage());
                                cues.setValue(new ArrayList<VttCue>());
                                clearCue();
                            }));
                } else {
                    final String trackFile = caption.getFile();
                    final String chapterUri;
                    if (AssetsUtils.getSourceType(trackFile) == AssetsUtils.Source.CACHE) {
                        final String cachedUrl = trackFile.replace("file://", "");
                        chapterUri = AssetsUtils.getCacheUrl(cachedUrl);
                    } else {
                        final String assetUrl = trackFile.replace("asset:///", "");
                        chapterUri = assetsUtil.getAssetUrl(assetUrl);
                    }
                    loadCues(chapterUri);
                }
            }
        }
    }

    private void loadCues(@NonNull String loadedCues) {
        // Encodes the text as UTF-8 for the byte-based parser; hasCues is left alone here and
        // changes on the next update or clear.
        List<VttCue> parsedCues = vttParser.parse(loadedCues.getBytes(StandardCharsets.UTF_8));
        cues.setValue(parsedCues);
    }

    @Override
    public void onTime(@NonNull TimeEvent timeEvent) {
        updateCue(timeEvent.getPosition());
    }

    private void updateCue(double currentPosition) {
        List<VttCue> cuesList = cues.getValue();
        boolean hasCues = cuesList != null && !cuesList.isEmpty();
        // True when a scan is needed because there is no current cue or the position has left its
        // range, e.g. with a 10–20 s cue, 15 skips the scan and 25 triggers it.
        boolean hasCurrentCue = currentCue == null || (currentPosition > currentCue.getEndTime() ||
                currentPosition < currentCue.getStartTime());
        if (hasCues && hasCurrentCue) {
            for (VttCue cue : cuesList) {
                // Bounds are inclusive, so where two cues meet, e.g. one ending and one starting
                // at 20, the first in list order wins.
                if (currentPosition >= cue.getStartTime() && currentPosition <= cue.getEndTime()) {
                    currentCue = cue;
                    cueText.setValue(cue.getText());
                    this.hasCues.setValue(true);
                    return;
                }
            }
            // No cue covers the position; with an empty list this branch is never reached and
            // cueText keeps its value.
            clearCue();
        }
    }

    private void clearCue() {
        currentCue = null;
        cueText.setValue("");
        List<VttCue> cuesList = cues.getValue();
        hasCues.setValue(cuesList != null && !cuesList.isEmpty());
    }

    @Override
    public void onSeek(@NonNull SeekEvent seekEvent) {
        // Uses the seek target offset rather than the current position.
        updateCue(seekEvent.getOffset());
    }

    @Override
    public void onSetup(SetupEvent setupEvent) {
        cues.setValue(new ArrayList<VttCue>());
        clearCue();
    }
}
