/*
 * Turns each batch of emsg event messages into one EventMessageMetadataEvent and hands it to every
 * registered listener. The player comes from onPlayerInitialized, so a dispatch made before that
 * call carries a null player.
 */
package com.longtailvideo.jwplayer.media.metadata;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventMessageNotifier implements JWPlayer.PlayerInitializationListener {
  private JWPlayer player;
  /**
   * Copy-on-write set: dispatch iterates a snapshot, so listeners may register or unregister
   * inside onMeta, and adding the same listener twice keeps a single entry.
   */
  public Set<VideoPlayerEvents.OnEventMessageMetadataListener> eventMessageListeners = new CopyOnWriteArraySet();

  public final void dispatchEventMessages(List<EventMessage> messages) {
    EventMessageMetadataEvent event = new EventMessageMetadataEvent(this.player, messages);
    Iterator iterator = this.eventMessageListeners.iterator();

    while(iterator.hasNext()) {
      ((VideoPlayerEvents.OnEventMessageMetadataListener)iterator.next()).onMeta(event);
    }

  }

  public final void onPlayerInitialized(JWPlayer player) {
    this.player = player;
  }
}
