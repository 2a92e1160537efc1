/*
 * Decides whether the logo layer is shown from the player's logo configuration and from ad breaks.
 * attach reads the logo config, and its presence sets both logoVisible and the layer's starting
 * visibility. An ad break start hides the layer, and an ad break end restores it only if a logo is
 * configured. hide and requestVisibility both check the config's fades flag: with a fading logo
 * they pass the request on, with a non-fading logo they do nothing, and with no logo
 * requestVisibility can only hide.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.LogoConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.UserInteractionListener;
import com.jwplayer.ui.state.UiStateTracker;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;

public final class LogoViewModelImpl extends ObstructionAwareComponent
    implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener {

  /**
   * Null means no logo is configured; it is read from the player config on each attach.
   */
  public LogoConfig logoConfig;

  /**
   * Starts false and is set only in attach; ad breaks change the layer visibility, not this value.
   */
  public MutableLiveData<Boolean> logoVisible;

  private AdvertisingEventDispatcher advertisingDispatcher;

  public LogoViewModelImpl(
      UiStateTracker uiStateTracker,
      ControlsHidingHandler controlsHidingHandler,
      UserInteractionListener userInteractionListener,
      ControlsEventDispatcher internalControlsEventDispatcher,
      AdvertisingEventDispatcher mAdvertisingEventDispatcher,
      PlayerStateTracker playerState) {

    super(
        internalControlsEventDispatcher,
        userInteractionListener,
        uiStateTracker,
        controlsHidingHandler,
        playerState);

    this.advertisingDispatcher = mAdvertisingEventDispatcher;
    this.logoVisible = new MutableLiveData<>(false);
  }

  @Override
  public void attach(PlayerConfig playerConfig) {
    super.attach(playerConfig);
    logoConfig = playerConfig.getLogoConfig();
    // A non-null config is treated as a logo to show, whatever its contents.
    logoVisible.setValue(logoConfig != null);

    setUiLayerVisibility(logoConfig != null);
    advertisingDispatcher.addListener(
        com.longtailvideo.jwplayer.event.type.AdvertisingEventType.AD_BREAK_START, this);
    advertisingDispatcher.addListener(
        com.longtailvideo.jwplayer.event.type.AdvertisingEventType.AD_BREAK_END, this);
  }

  @Override
  public void detach() {
    super.detach();
    advertisingDispatcher.removeListener(
        com.longtailvideo.jwplayer.event.type.AdvertisingEventType.AD_BREAK_START, this);
    advertisingDispatcher.removeListener(
        com.longtailvideo.jwplayer.event.type.AdvertisingEventType.AD_BREAK_END, this);
  }

  @Override
  public void release() {
    super.release();
    this.advertisingDispatcher = null;
  }

  @Override
  public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
    setUiLayerVisibility(false);
  }

  @Override
  public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
    // Restores visibility from configuration, not from what it was before the ad break.
    setUiLayerVisibility(logoConfig != null);
  }

  @Override
  public void hide() {
    // Only a configured, fading logo reaches super.hide; with no logo or a non-fading logo the
    // call is ignored.
    if (logoConfig != null && logoConfig.isFades()) super.hide();
  }

  /**
   * For example, fades true and true requested sets the layer visible and calls show; no config
   * and true requested hides the layer without calling show.
   */
  public void requestVisibility(boolean visibility) {
    // A non-fading logo ignores visibility requests entirely.
    if (logoConfig != null && !logoConfig.isFades()) return;
    // A missing config forces the request to false.
    visibility = visibility && logoConfig != null;
    setUiLayerVisibility(visibility);
    if (visibility) show();
  }
}
