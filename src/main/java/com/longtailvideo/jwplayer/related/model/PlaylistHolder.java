/*
 * Wraps a list of playlist items in a public mutable field, storing the reference as given.
 */
package com.longtailvideo.jwplayer.related.model;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public final class PlaylistHolder {
   public List<PlaylistItem> playlist;

   public PlaylistHolder(List<PlaylistItem> playlist) {
      this.playlist = playlist;
   }
}
