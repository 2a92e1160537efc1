/*
 * Fires a viewable-impression callback once per ad, after the ad has played for 2 seconds without
 * a break while the player stayed viewable. The constructor subscribes to ad play, pause and
 * complete events and to viewability events, and removeListeners detaches all four. Three flags
 * are shared between the handlers: viewable, adPlaying and impressionFired. One Handler holds the
 * pending 2-second timer, which pausing, completing or losing viewability cancels. Completion also
 * resets impressionFired so the next ad can fire again.
 */
package com.longtailvideo.jwplayer.viewability;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.ViewableEventType;

public final class ViewabilityTracker implements AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, VideoPlayerEvents.OnViewableListener {
  
  /**
   * The no-argument Handler binds to the constructing thread's Looper, so timers run on that
   * thread and construction needs a thread with a Looper.
   */
  private Handler handler = new Handler();
  /**
   * Starts as viewable so an ad that plays before any viewability event can still start the timer.
   */
  private boolean viewable = true;
  boolean impressionFired = false;
  Runnable viewableImpressionCallback = null;
  private EventDispatcher<AdvertisingEventType> advertisingDispatcher;
  private EventDispatcher<ViewableEventType> viewabilityDispatcher;
  private boolean adPlaying = false;

  public ViewabilityTracker(EventDispatcher<AdvertisingEventType> advertisingEventDispatcher,
                            EventDispatcher<ViewableEventType> viewabilityEventDispatcher, Runnable onAdViewableImpressionFired) {
    this.advertisingDispatcher = advertisingEventDispatcher;
    this.viewabilityDispatcher = viewabilityEventDispatcher;

    viewabilityDispatcher.addListener(ViewableEventType.VIEWABLE, this);
    advertisingDispatcher.addListener(AdvertisingEventType.AD_COMPLETE, this);
    advertisingDispatcher.addListener(AdvertisingEventType.AD_PAUSE, this);
    advertisingDispatcher.addListener(AdvertisingEventType.AD_PLAY, this);

    viewableImpressionCallback = onAdViewableImpressionFired;
  }

  public final void removeListeners() {
    advertisingDispatcher.removeListener(AdvertisingEventType.AD_COMPLETE, this);
    advertisingDispatcher.removeListener(AdvertisingEventType.AD_PAUSE, this);
    advertisingDispatcher.removeListener(AdvertisingEventType.AD_PLAY, this);
    viewabilityDispatcher.removeListener(ViewableEventType.VIEWABLE, this);
  }

  @Override
  public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
    // Passing null clears every pending timer on this handler.
    handler.removeCallbacksAndMessages(null);
    impressionFired = false;
    adPlaying = false;
  }

  @Override
  public final void onAdPause(AdPauseEvent adPauseEvent) {
    // Pausing cancels the timer rather than pausing it: play at 0 ms and pause at 1500 ms, then
    // play at 3000 ms, and the impression fires at 5000 ms.
    adPlaying = false;
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onAdPlay(AdPlayEvent adPlayEvent) {
    adPlaying = true;
    if (viewable) {
      if (impressionFired) {
        return;
      }
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Playing again without a pause, or a viewability change, can queue more than one timer,
          // so each timer checks the flag and only the first runs the callback.
          if (impressionFired) {
            return;
          }
          // Mark as fired before invoking the callback so it fires only once
          impressionFired = true;
          if (viewableImpressionCallback != null) {
            viewableImpressionCallback.run();
          }
        }
      }, 2000L);
    }
  }

  @Override
  public final void onViewable(ViewableEvent viewableEvent) {
    boolean newViewability = viewableEvent.getViewability();

    // Only a real change acts; a repeated value is just stored again.
    if (newViewability != viewable) { // viewability changed, either fire impression, or cancel if changed
      if (!newViewability) {
        //reset
        handler.removeCallbacksAndMessages(null);
      } else if (adPlaying) {
        // Regaining viewability while the ad plays starts a fresh full 2-second wait unless this
        // ad already counted.
        if (!impressionFired) {
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (impressionFired) {
                return;
              }
              impressionFired = true;
              if (viewableImpressionCallback != null) {
                viewableImpressionCallback.run();
              }
            }
          }, 2000L);
        }
      }
    }
    // Updated after the checks, so the comparison above always sees the previous state.
    viewable = newViewability;
  }
}
