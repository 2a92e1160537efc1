/*
 * Holds parsed metadata cues and releases them as METADATA_CUE_PARSED events on both the internal
 * and the external metadata dispatcher. dispatchCue queues cues until markReady. Cues in the list
 * are released when a buffer change covers their start. Setup and playback errors reset all state,
 * and setup also records the player that the events carry.
 */
package com.longtailvideo.jwplayer.media.metadata;

import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.longtailvideo.jwplayer.event.dispatch.BufferEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.MetaEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.BufferEventType;
import com.longtailvideo.jwplayer.event.type.MetaEventType;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MetadataCueController implements OnSetupListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnErrorListener {
  /**
   * Buffered position from the last buffer change. It is -1 before any change, so the first change
   * covers every cue from zero up.
   */
  private double lastBufferPosition = -1.0D;
  /**
   * Until true, dispatchCue only queues; markReady sets it.
   */
  public boolean ready = false;
  /**
   * Package-visible so TimedMetadataScheduler can add cues directly. Cues stay in the list after
   * dispatch, so a cue is dispatched again whenever a later range covers its start.
   */
  List<MetadataCue> cues;
  private JWPlayer jwPlayer;
  private List<MetadataCue> pendingCues;
  private final MetaEventDispatcher internalMetadataDispatcher;
  private final MetaEventDispatcher externalMetadataDispatcher;
  private final BufferEventDispatcher internalBufferDispatcher;
  private final SetupEventDispatcher internalGeneralDispatcher;
  private final PlaybackEventDispatcher internalPlaybackDispatcher;

  public MetadataCueController(MetaEventDispatcher internalMetadataEventDispatcher, MetaEventDispatcher externalMetadataEventDispatcher, BufferEventDispatcher internalBufferEventDispatcher, SetupEventDispatcher internalGeneralEventDispatcher, PlaybackEventDispatcher internalPlaybackEventDispatcher) {
    this.internalMetadataDispatcher = internalMetadataEventDispatcher;
    this.externalMetadataDispatcher = externalMetadataEventDispatcher;
    this.internalBufferDispatcher = internalBufferEventDispatcher;
    this.internalGeneralDispatcher = internalGeneralEventDispatcher;
    this.internalPlaybackDispatcher = internalPlaybackEventDispatcher;
    // reset runs before the listeners are registered, so both lists exist before any event can
    // arrive.
    this.reset();
    this.internalBufferDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
    this.internalGeneralDispatcher.addListener(SetupEventType.SETUP, this);
    this.internalPlaybackDispatcher.addListener(PlaybackEventType.ERROR, this);
  }

  public final void reset() {
    this.cues = new ArrayList();
    this.pendingCues = new ArrayList();
    this.ready = false;
    this.lastBufferPosition = -1.0D;
  }

  public final void dispatchCue(MetadataCue cue) {
    if (!this.ready) {
      this.pendingCues.add(cue);
    } else {
      // One event object goes to both dispatchers, internal first.
      MetadataCueParsedEvent event = new MetadataCueParsedEvent(this.jwPlayer, cue);
      this.internalMetadataDispatcher.dispatch(MetaEventType.METADATA_CUE_PARSED, event);
      this.externalMetadataDispatcher.dispatch(MetaEventType.METADATA_CUE_PARSED, event);
    }
  }

  public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
    // Percent of duration gives the buffered position; for example, 50% of 120 is 60.
    double bufferedPosition = (double)bufferChangeEvent.getBufferPercent() / 100.0D * bufferChangeEvent.getDuration();
    boolean bufferGrew = bufferedPosition > this.lastBufferPosition;
    boolean bufferShrank = bufferedPosition < this.lastBufferPosition;
    if (bufferGrew) {
      // Growth releases the cues between the old and new buffered positions; for example, 30 to 60
      // covers a cue at 45.
      this.dispatchCuesInRange(Math.nextUp(this.lastBufferPosition), bufferedPosition);
    } else if (bufferShrank) {
      // After a shrink, such as a seek, the range runs from the current playback position up to
      // the new buffered position.
      this.dispatchCuesInRange(bufferChangeEvent.getPosition(), bufferedPosition);
    }

    this.lastBufferPosition = bufferedPosition;
  }

  private void dispatchCuesInRange(double start, double end) {
    for(int i = 0; i < this.cues.size(); ++i) {
      MetadataCue cue = this.cues.get(i);
      // Both ends are inclusive, so a cue exactly on a range boundary matches that range.
      if (start <= cue.getStart() && cue.getStart() <= end) {
        this.dispatchCue(cue);
      }
    }

  }

  /**
   * Queued cues are dispatched in arrival order once ready is true, then the queue is cleared.
   */
  public final void markReady() {
    this.ready = true;
    Iterator iterator = this.pendingCues.iterator();

    while(iterator.hasNext()) {
      this.dispatchCue((MetadataCue)iterator.next());
    }

    this.pendingCues.clear();
  }

  public final void onSetup(SetupEvent setupEvent) {
    // reset also clears ready, so cues dispatched after setup wait for another markReady.
    this.reset();
    this.jwPlayer = setupEvent.getPlayer();
  }

  public final void onError(ErrorEvent error) {
    this.reset();
  }
}
