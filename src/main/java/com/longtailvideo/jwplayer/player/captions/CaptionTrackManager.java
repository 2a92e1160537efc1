/*
 * Keeps the list of caption tracks offered to the user and maps list positions to the player's
 * text format indices. Position 0 is a synthetic "off" entry. updateCaptionTracks adds each new
 * caption found in the player's formats and picks an initial selection from the remembered user
 * label or the default flag. selectTrack applies a later choice to the ExoPlayerController. Both
 * methods report the selected list position to the CaptionsWebTrigger. The label of the last
 * choice is remembered, so a later update selects the same track again.
 */
package com.longtailvideo.jwplayer.player.captions;

import androidx.collection.SparseArrayCompat;
import androidx.media3.common.Format;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;
import com.longtailvideo.jwplayer.media.SideloadedCaptions;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.state.trigger.CaptionsWebTrigger;

import java.util.ArrayList;
import java.util.List;

public final class CaptionTrackManager {
    /**
     * Once any caption is added, position 0 holds the off track; real captions follow in the order
     * they were first seen.
     */
    public final List<Caption> captionList;

    /**
     * Stays -1 until a caption is selected, and is not reset when the off track is chosen.
     */
    public int selectedFormatIndex = -1;

    public int selectedTrackIndex = 0;

    public ExoPlayerController mediaPlayer;

    private int autoSelectFormatIndex = -1;

    public CaptionsWebTrigger captionsWebTrigger;

    public final PlaybackEventHandler playbackEventHandler;

    private final LocalizedStrings localizedStrings;

    /**
     * The localized off label stored here counts as no manual choice.
     */
    private String userSelectedLabel;

    // Maps caption list positions to format indices
    private SparseArrayCompat<Integer> formatIndexMap;

    public CaptionTrackManager(LocalizedStrings localizedStrings, ExoPlayerController mediaPlayer, PlaybackEventHandler playbackEventHandler, CaptionsWebTrigger captionsWebTrigger, String userSelectedLabel) {
        this.mediaPlayer = mediaPlayer;
        this.captionsWebTrigger = captionsWebTrigger;
        this.userSelectedLabel = userSelectedLabel;
        this.captionList = new ArrayList<>();
        this.formatIndexMap = new SparseArrayCompat<>();
        this.localizedStrings = localizedStrings;
        this.playbackEventHandler = playbackEventHandler;
    }

    /**
     * Captions already in the list are skipped through contains, so repeated calls add only new
     * tracks. Example: formats [A default, B] with no user label give [off, A, B],
     * selectedTrackIndex 1 and selectedFormatIndex 0. When several captions match the selection
     * rule, the later one wins.
     */
    public final void updateCaptionTracks(List<Format> formats) {
        String offText = this.localizedStrings.getCaptionsOffLabel();
        String defaultCaptionTrackTitle = this.localizedStrings.getDefaultCaptionTrackTitle();
        // A remembered label other than "off" takes precedence over default flags; otherwise
        // default tracks decide the selection.
        boolean manualTrackSelection = this.userSelectedLabel != null && !this.userSelectedLabel.equals(offText);
        int defaultCaptionTracks = 0;

        for (int i = 0; i < formats.size(); i++) {
            Format exoFormat = formats.get(i);
            Caption caption = SideloadedCaptions.toCaption(exoFormat, defaultCaptionTrackTitle);
            if (caption != null && !this.captionList.contains(caption)) {
                boolean isDefault = caption.isDefault();
                boolean isUserSelected = this.userSelectedLabel != null && this.userSelectedLabel.equals(caption.getLabel());
                if (SideloadedCaptions.isCaptionFormat(exoFormat)) {
                    this.autoSelectFormatIndex = i;
                }

                if (isDefault) {
                    defaultCaptionTracks++;
                }

                // The first entry of the list is always the "off" track
                if (this.captionList.isEmpty()) {
                    this.captionList.add((new Caption.Builder()).file("off").kind(CaptionType.CAPTIONS).label(offText).isDefault(false).build());
                }

                this.captionList.add(caption);
                int captionTrackIndex = this.captionList.size() - 1;
                this.formatIndexMap.put(captionTrackIndex, i);
                if ((manualTrackSelection && isUserSelected) || (!manualTrackSelection && isDefault)) {
                    this.selectedTrackIndex = captionTrackIndex;
                    this.selectedFormatIndex = i;
                }
            }
        }

        // The trigger is called only when a newly added caption is marked default, even if the
        // selection came from the user label.
        if (defaultCaptionTracks > 0) {
            this.captionsWebTrigger.onCaptionsChanged(this.selectedTrackIndex);
        }

        // Example: two default tracks A and B leave B selected, because the later one wins, and
        // also raise this warning.
        if (defaultCaptionTracks > 1) {
            this.playbackEventHandler.sendWarning("More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.", 386603);
        }

    }

    public final void selectTrack(int trackIndex) {
        // Indices outside the list are ignored, with no state change and no notification.
        if (trackIndex >= 0 && trackIndex < this.captionList.size()) {
            this.selectedTrackIndex = trackIndex;
            boolean disableTrack = this.selectedTrackIndex == 0;
            ExoPlayerController mediaPlayer;
            if (disableTrack) {
                mediaPlayer = this.mediaPlayer;
                mediaPlayer.disableTextTrack();
                // Storing the off label makes the next updateCaptionTracks fall back to default
                // tracks.
                this.userSelectedLabel = this.localizedStrings.getCaptionsOffLabel();
                mediaPlayer = this.mediaPlayer;
                mediaPlayer.selectTrack(2, -1);
            } else {
                mediaPlayer = this.mediaPlayer;
                // Falls back to -1 if no format is mapped for this list position.
                this.selectedFormatIndex = this.formatIndexMap.get(trackIndex, -1);
                this.userSelectedLabel = this.captionList.get(trackIndex).getLabel();
                mediaPlayer.selectTrack(2, this.selectedFormatIndex);
                mediaPlayer.enableTextTrack();
            }

            this.captionsWebTrigger.onCaptionsChanged(this.selectedTrackIndex);
        }
    }
}
