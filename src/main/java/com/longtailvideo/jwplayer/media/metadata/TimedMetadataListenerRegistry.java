/*
 * Holds the copy-on-write set of in-playlist timed metadata listeners that
 * TimedMetadataScheduler.handleMessage iterates when a scheduled event fires.
 */
package com.longtailvideo.jwplayer.media.metadata;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TimedMetadataListenerRegistry {
  public Set<VideoPlayerEvents.OnInPlaylistTimedMetadataListener> inPlaylistTimedMetadataListeners;

  public TimedMetadataListenerRegistry() {
    this.inPlaylistTimedMetadataListeners = new CopyOnWriteArraySet();
  }
}
