/*
 * Receives timed metadata and track resets from the media player and passes them on through
 * several channels. In onMetadata, ID3 frames and EMSG messages are separated: both kinds go to
 * the cue controller, EMSG messages also go to the event message notifier, and ID3 frames become a
 * MetaEvent. In onReset, the selected video and audio formats are merged into one stored Metadata
 * value. Each merge is sent as JSON to the event sink under the provider's id. The error, state
 * and video-size callbacks do nothing.
 */
package com.longtailvideo.jwplayer.playback.controller;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import com.jwplayer.api.json.MetadataConverter;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.media.meta.EMSGMetadataCue;
import com.jwplayer.pub.api.media.meta.ID3MetadataCue;
import com.jwplayer.pub.api.media.meta.Metadata;
import com.longtailvideo.jwplayer.media.metadata.EventMessageNotifier;
import com.longtailvideo.jwplayer.media.metadata.MetadataCueController;
import com.longtailvideo.jwplayer.state.PlayerEventSink;
import com.longtailvideo.jwplayer.events.handler.MetadataEventHandler;
import com.longtailvideo.jwplayer.player.ExoPlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Metadata listener.
 */
public final class ProviderMetadataListener implements com.longtailvideo.jwplayer.listeners.MetadataListener, com.longtailvideo.jwplayer.listeners.PlayerEventListener {

    private final ExoPlayerController mediaPlayer;
    private final PlayerEventSink eventTracker;
    private final MetadataEventHandler metadataEventHandler;
    private final String providerId;
    private EventMessageNotifier eventMessageController;
    /**
     * Accumulated track metadata. Each update starts from the previous value, so fields that are
     * not set again keep their earlier values.
     */
    private Metadata metadata;
    private JWPlayer player;
    private final MetadataCueController metadataCueParsedController;

    /**
     * Instantiates a new Metadata listener.
     *
     * @param mediaPlayer                   the exo player
     * @param eventTracker                  the event tracker
     * @param metadataEventHandler          the metadata event handler
     * @param eventMessageController        the event message controller
     * @param providerId                    the provider id
     * @param player                        the player
     * @param metadataCueParsedController   the metadata cue controller
     */
    public ProviderMetadataListener(final ExoPlayerController mediaPlayer,
                            final PlayerEventSink eventTracker,
                            final MetadataEventHandler metadataEventHandler,
                            final EventMessageNotifier eventMessageController,
                            final String providerId,
                            final JWPlayer player,
                            final MetadataCueController metadataCueParsedController) {
        this.mediaPlayer = mediaPlayer;
        this.eventTracker = eventTracker;
        this.metadataEventHandler = metadataEventHandler;
        this.providerId = providerId;
        this.eventMessageController = eventMessageController;
        this.player = player;
        this.metadataCueParsedController = metadataCueParsedController;
    }

    /**
     * Replaces the stored metadata and sends it as JSON through eventTracker, tagged with
     * providerId.
     */
    private void updateMetadata(Metadata.Builder metadataBuilder) {
        metadata = metadataBuilder.build();
        eventTracker.sendMetadata(providerId, new MetadataConverter().toJson(metadata).toString());
    }

    @Override
    public final void onMetadata(final androidx.media3.common.Metadata metadata) {
        // A null or empty batch exits early, so no cue or event is sent for it.
        final int metadataSize = metadata != null ? metadata.length() : 0;
        if (metadataSize == 0) {
            return;
        }
        List<Id3Frame> id3Frames = new ArrayList<>();
        List<EventMessage> eventMessages = new ArrayList<>();
        // Entries that are neither Id3Frame nor EventMessage are ignored.
        for (int i = 0; i < metadataSize; ++i) {
            androidx.media3.common.Metadata.Entry metadataEntry = metadata.get(i);
            if (metadataEntry instanceof Id3Frame) {
                id3Frames.add((Id3Frame) metadataEntry);
            } else if (metadataEntry instanceof EventMessage) {
                eventMessages.add((EventMessage) metadataEntry);
            }
        }
        // EMSG messages go to both the cue controller and the event message notifier, and no
        // MetaEvent is created for them.
        if (eventMessages.size() > 0) {
            metadataCueParsedController.dispatchCue(new EMSGMetadataCue(eventMessages));
            eventMessageController.dispatchEventMessages(eventMessages);
        }
        if (id3Frames.size() > 0) {
            metadataCueParsedController.dispatchCue(new ID3MetadataCue(id3Frames));
            // The MetaEvent holds only this batch's ID3 frames. It is not merged into the stored
            // metadata and does not go through eventTracker.
            Metadata.Builder metadataBuilder = new Metadata.Builder().id3Metadata(id3Frames);
            MetaEvent metaEvent = new MetaEvent(player, metadataBuilder.build());
            metadataEventHandler.dispatchMetaEvent(metaEvent);
        }
    }

    @Override
    public final void onReset() {
        // Group 0 is read as video formats, and a selection index of -1 means nothing is selected.
        List<Format> videoTrackGroup = mediaPlayer.getTracks(0);
        int multibitrateVideoTrackIndex = mediaPlayer.getSelectedTrackIndex(0);

        // Only runs when there is more than one format to choose from and one is selected. A
        // single-format stream sends no video metadata.
        if (videoTrackGroup.size() > 1 && multibitrateVideoTrackIndex >= 0) {
            Format multibitrateVideoFormat = videoTrackGroup.get(multibitrateVideoTrackIndex);
            // Copying the stored metadata keeps earlier audio fields when video fields are
            // updated.
            Metadata.Builder metadataBuilder = this.metadata == null
                    ? new Metadata.Builder()
                    : new Metadata.Builder(this.metadata);
            updateMetadata(metadataBuilder
                    .videoBitrate(multibitrateVideoFormat.bitrate)
                    .frameRate(multibitrateVideoFormat.frameRate)
                    .height(multibitrateVideoFormat.height)
                    .width(multibitrateVideoFormat.width)
                    .videoId(multibitrateVideoFormat.id)
                    .videoMimeType(multibitrateVideoFormat.sampleMimeType));
        }
        // Group 1 is read as audio formats and needs more than one format, like video.
        List<Format> audioTrackGroup = mediaPlayer.getTracks(1);
        int audioTrackIndex = mediaPlayer.getSelectedTrackIndex(1);
        if (audioTrackGroup.size() > 1 && audioTrackIndex >= 0) {
            Format format = audioTrackGroup.get(audioTrackIndex);
            // This builds on the metadata just updated for video, so the audio update keeps the
            // new video fields. When both groups qualify, two messages are sent.
            Metadata.Builder metadataBuilder = this.metadata == null
                    ? new Metadata.Builder()
                    : new Metadata.Builder(this.metadata);
            updateMetadata(metadataBuilder
                    .audioChannels(format.channelCount)
                    .audioSamplingRate(format.sampleRate)
                    .audioBitrate(format.bitrate)
                    .language(format.language)
                    .audioMimeType(format.sampleMimeType));
        }
    }

    @Override
    public final void onError(Exception error) {
    }

    @Override
    public final void onStateChanged(boolean playWhenReady, int state) {
    }

    @Override
    public final void onVideoSize(VideoSize videoSize) {
    }
}
