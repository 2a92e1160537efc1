/*
 * Turns the native player's track formats into the lists the web player shows, and carries
 * selections back to the native player. setVideoTracks builds the quality levels, with the
 * automatic entry first, and keeps the raw formats. getQualityLevel and resolveTrackIndex search
 * those stored lists, so they find nothing until setVideoTracks has run. setAudioTracks builds the
 * audio track list, and captions go straight to the caption track manager. setCurrentTrack reads
 * the stored lists to check indexes and to send change events through the event sink, and
 * QualityNotifier posts rendered-quality reports to the main thread.
 */
package com.longtailvideo.jwplayer.player;

import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import com.jwplayer.api.json.AudioTrackJson;
import com.jwplayer.api.json.QualityLevelJson;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;
import com.longtailvideo.jwplayer.player.captions.CaptionTrackManager;
import com.longtailvideo.jwplayer.state.PlayerEventSink;

import java.util.ArrayList;
import java.util.List;

/**
 * Quality levels, audio tracks and captions of one player. Quality level 0 is automatic selection,
 * level i + 1 is video track i; the web player is told of every list and change through the
 * event sink.
 */
public final class TrackController implements TrackResolver {
    /**
     * Public and not final, so it can be swapped after construction; setCurrentTrack always calls
     * whichever instance is set at that moment.
     */
    public ExoPlayerController mediaPlayer;
    public final CaptionTrackManager captionTrackManager;
    public final QualityNotifier qualityNotifier = new QualityNotifier();
    /**
     * Replaced as a whole by setVideoTracks. Its size is the video track count plus one, because
     * entry 0 is the automatic level with track index -1.
     */
    public List<QualityLevel> qualityLevels = new ArrayList<>();
    public boolean tracksLoaded;
    /**
     * Starts at 0 and changes only through setCurrentTrack with type 1. setAudioTracks sends this
     * index along with each new list.
     */
    public int currentAudioTrackIndex;

    private final PlayerEventSink eventSink;
    private final String providerId;
    private final LocalizedStrings localizedStrings;
    private final Handler mainHandler;
    /**
     * Kept as passed in, so position i here is the same track as quality level i + 1;
     * resolveTrackIndex searches this list.
     */
    private List<Format> videoTracks = new ArrayList<>();
    private List<AudioTrack> audioTracks = new ArrayList<>();

    public TrackController(ExoPlayerController mediaPlayer, PlayerEventSink eventSink, String providerId,
                           CaptionTrackManager captionTrackManager, LocalizedStrings localizedStrings,
                           Handler mainHandler) {
        this.mediaPlayer = mediaPlayer;
        this.eventSink = eventSink;
        this.providerId = providerId;
        this.captionTrackManager = captionTrackManager;
        this.localizedStrings = localizedStrings;
        this.mainHandler = mainHandler;
    }

    public void setVideoTracks(List<Format> formats) {
        videoTracks = formats;
        List<QualityLevel> levels = new ArrayList<>();
        // Track index -1 marks the automatic entry; getQualityLevel skips it through its
        // trackIndex >= 0 test.
        levels.add(new QualityLevel.Builder().label(localizedStrings.getAutoQualityText())
                .playlistPosition(0).trackIndex(-1).build());
        for (int i = 0; i < formats.size(); i++) {
            Format format = formats.get(i);
            // A format with height 720 is labelled "720p"; one with no height and bitrate 1500000
            // becomes "1500 kbps" through integer division.
            levels.add(new QualityLevel.Builder()
                    .label(format.height > 0 ? format.height + "p" : format.bitrate / 1000 + " kbps")
                    .bitrate(format.bitrate).width(format.width).height(format.height)
                    .playlistPosition(i + 1).trackIndex(i).build());
        }
        // The field is assigned before the event is sent, so anything reacting to the event reads
        // the new list.
        qualityLevels = levels;
        eventSink.sendQualityLevels(providerId, new QualityLevelJson().toJsonArray(levels));
    }

    public void setAudioTracks(List<Format> formats) {
        List<AudioTrack> tracks = new ArrayList<>();
        for (Format format : formats) {
            // The label is used when present, and the language otherwise; both can be null.
            String name = format.label != null ? format.label : format.language;
            // The default and autoselect flags are single bits tested within the format's
            // selectionFlags mask.
            tracks.add(new AudioTrack(name, format.language, format.id,
                    (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0,
                    (format.selectionFlags & C.SELECTION_FLAG_AUTOSELECT) != 0));
        }
        audioTracks = tracks;
        eventSink.sendAudioTracks(providerId, new AudioTrackJson().toJsonArray(tracks), currentAudioTrackIndex);
    }

    /**
     * The quality level of a video format, matched by size and bitrate, or null.
     */
    public QualityLevel getQualityLevel(Format format) {
        // The first level whose width, height and bitrate all equal the format's wins. An empty
        // list, before any setVideoTracks call, gives null.
        for (QualityLevel level : qualityLevels) {
            if (level.getTrackIndex() >= 0 && level.getWidth() == format.width
                    && level.getHeight() == format.height && level.getBitrate() == format.bitrate) {
                return level;
            }
        }
        return null;
    }

    /**
     * Selects quality level, audio track or caption track {@code index} of track type 0, 1 or 2.
     */
    public void setCurrentTrack(int type, int index) {
        if (type == 0) {
            // An index outside the list is ignored silently: nothing is selected and no event is
            // sent.
            if (index < 0 || index >= qualityLevels.size()) {
                return;
            }
            // Quality indexes are one ahead of track indexes. Index 0 passes -1 (automatic), and
            // index 3 passes video track 2.
            mediaPlayer.selectTrack(0, index - 1);
            QualityLevel level = qualityLevels.get(index);
            eventSink.sendQualityChanged(providerId, new QualityLevelJson().toJsonArray(qualityLevels), index);
            // Index 0 is reported as automatic selection, with API as the reason.
            qualityNotifier.notifyVisualQuality(qualityLevels, index == 0, level, VisualQualityEvent.Reason.API.name());
        } else if (type == 1) {
            if (index < 0 || index >= audioTracks.size()) {
                return;
            }
            // Stored first, so later setAudioTracks calls resend this choice.
            currentAudioTrackIndex = index;
            mediaPlayer.selectTrack(1, index);
            // A change is announced by resending the whole audio list with the new index.
            eventSink.sendAudioTracks(providerId, new AudioTrackJson().toJsonArray(audioTracks), index);
        } else {
            // Any type other than 0 or 1 goes to the caption manager, and this method does not
            // check the range.
            captionTrackManager.selectTrack(index);
        }
    }

    @Override
    public int resolveTrackIndex(int bitrate) {
        // Returns the first exact bitrate match. With bitrates [800000, 1500000], a lookup of
        // 1500000 gives 1, and an unmatched bitrate gives -1.
        for (int i = 0; i < videoTracks.size(); i++) {
            if (videoTracks.get(i).bitrate == bitrate) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reports the quality level rendered, on the main thread.
     */
    public final class QualityNotifier {
        public void notifyVisualQuality(List<QualityLevel> levels, boolean auto, QualityLevel level, String reason) {
            // A level is reported only if the given list contains it. The report is posted to the
            // main handler, so callers may be on any thread.
            if (levels.contains(level)) {
                mainHandler.post(() -> eventSink.sendVisualQuality(providerId, auto, level, reason));
            }
        }
    }
}
