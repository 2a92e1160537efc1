/*
 * Turns the tracks of one media period into download options that a user can choose from.
 * buildOptions walks every track group of the requested type and makes one DownloadOption per
 * track. Each option keeps the group and the track's index inside it, so a later selection can
 * point back at that exact track. The two labels given at construction are the fallback names for
 * audio and text tracks that carry no label, no language and no id.
 */
package com.longtailvideo.jwplayer.tracks;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadType;
import com.longtailvideo.jwplayer.download.option.DownloadOption;
import com.longtailvideo.jwplayer.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public final class TrackOptionBuilder {
    
    /**
     * Fallback label for audio tracks; it is also passed as the default argument to the language
     * lookup.
     */
    private final String audioLabel;
    /**
     * Plays the same role as audioLabel, for text tracks.
     */
    private final String textLabel;

    public TrackOptionBuilder(String unknownAudioLabel, String unknownTextLabel) {
        audioLabel = unknownAudioLabel;
        textLabel = unknownTextLabel;
    }

    /**
     * Build list of MediaDownloadOption for ExoPlayer's Tracks.
     * 
     * @param tracks The entry point for querying the properties of the tracks for the current media.
     * @param trackType Which track type to filter for (one of the C.TRACK_TYPE_* constants)
     */
    public final List<MediaDownloadOption> buildOptions(Tracks tracks, int trackType) {
        // Options keep the order of the groups and then of the tracks within each group. A type
        // with no matching groups yields an empty list, never null.
        List<MediaDownloadOption> options = new ArrayList<>();


        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() == trackType) {
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    Format format = group.getTrackFormat(trackIndex);

                    if (trackType == C.TRACK_TYPE_VIDEO) {
                        if (format.height < 0) {
                            // Skip video tracks without a known height
                            continue;
                        }
                        TrackGroup trackGroup = group.getMediaTrackGroup();
                        // Integer division truncates, so height 720 with bitrate 2,499,999 gives
                        // "720p (2499kbps)". An unknown bitrate (Format.NO_VALUE, -1) shows as
                        // 0kbps.
                        String label = format.height + "p ("+ format.bitrate / 1000 + "kbps)";
                        // The bitrate is kept as its raw decimal string, so an unknown one becomes
                        // "-1".
                        options.add(new DownloadOption(
                                label,
                                String.valueOf(format.bitrate),
                                MediaDownloadType.VIDEO, trackGroup, trackIndex
                                ));
                    } else if (trackType == C.TRACK_TYPE_AUDIO) {
                        TrackGroup trackGroup = group.getMediaTrackGroup();

                        // The label is chosen in this order: the format's own label, then a name
                        // resolved from the language code, then the track id. The fallback is used
                        // only when all three are null.
                        String label = audioLabel;
                        
                        if (format.label != null) {
                            label = format.label;
                        } else if (format.language != null) {
                            label = LanguageUtils.resolveLanguageName(format.language, audioLabel);
                        } else if (format.id != null) {
                            label = format.id;
                        }


                        options.add(new DownloadOption(
                                label,
                                String.valueOf(format.bitrate),
                                MediaDownloadType.AUDIO,
                                trackGroup,
                                trackIndex
                        ));
                    } else if (trackType == C.TRACK_TYPE_TEXT) {
                        TrackGroup trackGroup = group.getMediaTrackGroup();

                        // Uses the same order as the audio branch, with textLabel as the last
                        // resort.
                        String label = textLabel;
                        
                        if (format.label != null) {
                            label = format.label;
                        } else if (format.language != null) {
                            label = LanguageUtils.resolveLanguageName(format.language, textLabel);
                        } else if (format.id != null) {
                            label = format.id;
                        }


                        options.add(new DownloadOption(
                                label,
                                String.valueOf(format.bitrate),
                                MediaDownloadType.TEXT,
                                trackGroup,
                                trackIndex
                        ));
                    }
                }
            }
        }
        return options;
    }
}
