/*
 * Callback contract for ad lifecycle events whose data arrives as one string each, with a method
 * per event from load and impression through playback, viewability, clicks, skip, error and the
 * end of the break.
 */
package com.longtailvideo.jwplayer.listeners;

public interface StringEventListener {
  void onAdLoaded(String eventData);

  void onAdImpression(String eventData);

  void onAdCompanions(String eventData);

  void onAdBreakStart(String eventData);

  void onAdPlay(String eventData);

  void onAdPause(String eventData);

  void onAdTime(String eventData);

  void onAdViewable(String eventData);

  void onAdClick(String eventData);

  void onAdComplete(String eventData);

  void onAdSkipped(String eventData);

  void onAdError(String eventData);

  void onAdBreakEnd(String eventData);
}
