/*
 * Turns HLS playlist tags into timed metadata delivery. On every timeline change it cancels
 * earlier player messages and parses the media playlist tags with MetadataTagParser. It then hands
 * program-date-time and date-range cues to MetadataCueController and schedules one ExoPlayer
 * message per event at its playback position. When a message fires, handleMessage forwards the
 * event to the registry's listeners, skipping a repeat of the last delivered event. Seeks clear
 * that memory, and a new playlist item clears the recorded playlist start.
 */
package com.longtailvideo.jwplayer.media.metadata;

import android.os.Looper;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.hls.HlsManifest;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.DateRangeMetadataCue;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.meta.ProgramDateTimeMetadataCue;
import com.longtailvideo.jwplayer.media.metadata.hls.MetadataTagParser;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.event.type.SeekEventType;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.player.ExoPlayerController;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class TimedMetadataScheduler implements PlayerMessage.Target, JWPlayer.PlayerInitializationListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekedListener, TimelineListener {
  private InPlaylistTimedMetadataEvent lastEvent;
  public ExoPlayerController playerCore;
  private JWPlayer jwPlayer;
  /**
   * Start of the current media playlist in milliseconds; absolute dates minus this value give a
   * playback position.
   */
  private long programStartTimeMs;
  private final MetadataCueController metadataCueController;
  private List<InPlaylistTimedMetadataEvent> pendingEvents;
  private List<PlayerMessage> scheduledMessages;
  private TimedMetadataListenerRegistry listenerManager;
  private final long unsetOffset = -1L;
  /**
   * Playlist start in milliseconds, recorded on the first timeline of a playlist item; -1 means
   * not yet recorded.
   */
  private long playlistOffset = -1L;

  public TimedMetadataScheduler(PlaylistEventDispatcher playlistItemEventDispatcher, SeekEventDispatcher seekedEventDispatcher, MetadataCueController metadataCueController, TimedMetadataListenerRegistry listenerManager) {
    this.metadataCueController = metadataCueController;
    this.pendingEvents = new ArrayList();
    this.scheduledMessages = new ArrayList();
    seekedEventDispatcher.addListener(SeekEventType.SEEKED, this);
    playlistItemEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.listenerManager = listenerManager;
  }

  public final void onTimelineChanged(Timeline timeline, Object manifest) {
    // Earlier messages are cancelled first, so a refreshed playlist, as in live streams, does not
    // schedule the same events twice.
    this.cancelScheduledMessages();
    if (manifest instanceof HlsManifest) {
      HlsManifest hlsManifest = (HlsManifest)manifest;
      this.programStartTimeMs = hlsManifest.mediaPlaylist.startTimeUs / 1000L;
      long programStartTime = hlsManifest.mediaPlaylist.startTimeUs / 1000L;
      if (this.playlistOffset == -1L) {
        this.playlistOffset = programStartTime;
      }

      // Seconds the playlist start has moved since the item began. For example, a start of 66000
      // ms against a recorded 60000 ms gives (66000 - 60000) / 1000 = 6, so parsed starts begin at
      // 6 s. Integer division drops any partial second.
      long offset = (programStartTime - this.playlistOffset) / 1000L;
      List<InPlaylistTimedMetadataEvent> metaEvents = this.pendingEvents = MetadataTagParser.parseTags(hlsManifest.mediaPlaylist.tags, this.jwPlayer, offset);
      // Without the player core nothing is scheduled and no cues are handed over; the parsed
      // events are kept only in pendingEvents.
      if (this.playerCore != null) {
        for (InPlaylistTimedMetadataEvent metaEvent : metaEvents) {
          boolean isProgramDateTime = metaEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
          boolean isDateRange = metaEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
          long messageTimeMs;
          if (isProgramDateTime) {
            ProgramDateTimeEvent programDateTimeEvent = (ProgramDateTimeEvent)metaEvent;
            // The absolute date minus the playlist start gives the position. For example, a
            // program date of 1000500 ms with a start of 1000000 ms is scheduled at 500 ms.
            messageTimeMs = programDateTimeEvent.getProgramDateTime().getTime() - this.programStartTimeMs;
            MetadataCue programDateTimeCue = new ProgramDateTimeMetadataCue(programDateTimeEvent.getRawTag(), programDateTimeEvent.getStart(), programDateTimeEvent.getEnd(), programDateTimeEvent.getProgramDateTime());
            // Cues starting within the first second are dispatched right away; later ones wait for the buffer to reach them
            if (programDateTimeCue.getStart() < 1.0D) {
              this.metadataCueController.dispatchCue(programDateTimeCue);
            } else {
              this.metadataCueController.cues.add(programDateTimeCue);
            }
          } else if (isDateRange) {
            DateRangeEvent dateRangeEvent = (DateRangeEvent)metaEvent;
            Date startDate = dateRangeEvent.getStartDate();
            if (startDate != null) {
              messageTimeMs = startDate.getTime() - this.programStartTimeMs;
            } else {
              // Without START-DATE the parsed start in seconds is used; the cast drops the
              // fraction, so 6.8 s becomes 6000 ms.
              messageTimeMs = (long)dateRangeEvent.getStart() * 1000L;
            }

            MetadataCue dateRangeCue = new DateRangeMetadataCue(dateRangeEvent.getRawTag(), dateRangeEvent.getStart(), dateRangeEvent.getEnd(), dateRangeEvent.getAttributes(), dateRangeEvent.getId(), dateRangeEvent.getStartDate(), dateRangeEvent.getDuration());
            if (dateRangeCue.getStart() < 1.0D) {
              this.metadataCueController.dispatchCue(dateRangeCue);
            } else {
              this.metadataCueController.cues.add(dateRangeCue);
            }
          } else {
            // Any other event type is placed at its parsed start, truncated to whole seconds and
            // converted to milliseconds.
            messageTimeMs = (long)metaEvent.getStart() * 1000L;
          }

          // Delete-after-delivery is off, so the message fires again whenever playback reaches its
          // position again, such as after seeking back. Looper.myLooper() binds delivery to the
          // calling thread's Looper, so this must run on a Looper thread. Each message is kept so
          // cancelScheduledMessages can cancel it later.
          this.scheduledMessages.add(this.playerCore.exoPlayer.createMessage(this).setPosition(messageTimeMs).setDeleteAfterDelivery(false).setLooper(Looper.myLooper()).setPayload(metaEvent).send());
        }
      }
    }

  }

  public final void cancelScheduledMessages() {
    Iterator iterator = this.scheduledMessages.iterator();

    while(iterator.hasNext()) {
      ((PlayerMessage)iterator.next()).cancel();
    }

    this.scheduledMessages.clear();
  }

  public final void handleMessage(int messageType, Object payload) throws ExoPlaybackException {
    // An event equal to the last delivered one is suppressed, for example when a kept message
    // fires again at the same position. Only a seek clears lastEvent and lets that event through
    // again.
    if (payload instanceof InPlaylistTimedMetadataEvent && !payload.equals(this.lastEvent)) {
      InPlaylistTimedMetadataEvent event = (InPlaylistTimedMetadataEvent)payload;
      this.lastEvent = event;
      Iterator iterator = this.listenerManager.inPlaylistTimedMetadataListeners.iterator();

      while(iterator.hasNext()) {
        ((VideoPlayerEvents.OnInPlaylistTimedMetadataListener)iterator.next()).onMeta(event);
      }
    }

  }

  public final void onSeeked(SeekedEvent event) {
    this.lastEvent = null;
  }

  public final void onPlayerInitialized(JWPlayer player) {
    this.jwPlayer = player;
  }

  public final void onPlaylistItem(PlaylistItemEvent event) {
    // A new item starts with no recorded playlist start, so its first timeline sets the offset
    // base again.
    this.playlistOffset = -1L;
  }
}
