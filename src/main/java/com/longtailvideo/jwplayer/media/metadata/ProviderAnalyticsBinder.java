/*
 * Keeps the analytics listener attached only to the active media provider. On each selection it
 * clears the listener from the previous provider's player state and sets it on the new one. The
 * binder registers itself with the provider source when it is constructed.
 */
package com.longtailvideo.jwplayer.media.metadata;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.provider.ActiveProviderSource;
import com.longtailvideo.jwplayer.playback.controller.MediaProvider;

public final class ProviderAnalyticsBinder implements ActiveProviderSource.ActiveProviderListener {
  /**
   * Read only at selection time, so changing it has no effect on the current provider until the
   * next selection.
   */
  public AnalyticsListener analyticsListener;
  public MediaProvider activeProvider;
  public ActiveProviderSource providerTracker;

  public ProviderAnalyticsBinder(ActiveProviderSource activeProviderSource) {
    this.providerTracker = activeProviderSource;
    this.providerTracker.addListener(this);
  }

  public final void onProviderSelected(MediaProvider mediaProvider) {
    if (this.activeProvider != null) {
      this.activeProvider.getPlayerState().setAnalyticsListener((AnalyticsListener)null);
    }

    this.activeProvider = mediaProvider;
    // mediaProvider must be non-null because it is dereferenced here.
    this.activeProvider.getPlayerState().setAnalyticsListener(this.analyticsListener);
  }
}
