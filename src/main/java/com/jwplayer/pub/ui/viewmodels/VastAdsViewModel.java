/*
 * Defines the observable state and user actions of an ad playback view. Through the ad time, break
 * start and end, play, pause, meta, impression, fullscreen and controls listener interfaces it
 * extends, an implementation is fed player events, while views read its state from the LiveData
 * getters instead of polling. User actions flow back the other way through the on...Clicked
 * methods. The skip button is split into visibility, label, enabled state, countdown message and
 * offset, so each can change on its own. Only isAdPlaying and isAdsControlsDisplayed return plain
 * booleans, which give a snapshot with no later updates.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/**
 * <p>
 *     The VastAdsViewModel interface contains all relevant properties and methods of Vast Ads.
 * </p>
 *
 */
public interface VastAdsViewModel extends
        AdvertisingEvents.OnAdTimeListener,
        AdvertisingEvents.OnAdBreakStartListener,
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdPlayListener,
        AdvertisingEvents.OnAdPauseListener,
        AdvertisingEvents.OnAdMetaListener,
        AdvertisingEvents.OnAdImpressionListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnControlsListener {

    /**
     * This is whether ad is playing or not.
     *
     * @return {@code true} if an ad is playing
     *
     */
    boolean isAdPlaying();
    /**
     * This is whether ads controls are displayed or not.
     *
     * @return {@code true} if the ads controls are displayed
     *
     */
    boolean isAdsControlsDisplayed();
    /**
     * This is the current ad position.
     *
     * @return {@link LiveData} of type {@linkplain Double}
     */
    LiveData<Double> getCurrentAdPosition();

    /**
     * This is the duration of current ad.
     *
     * @return {@link LiveData} of type {@linkplain Double}
     */
    LiveData<Double> getAdDuration();

    /**
     * This is current ad position on seekbar.
     *
     * @return {@link LiveData} of type {@linkplain Double}
     */
    LiveData<Double> getSeekBarPosition();

    /**
     * This is the duration or total length of seekbar.
     *
     * @return {@link LiveData} of type {@linkplain Double}
     *
     */
    LiveData<Double> getSeekBarDuration();

    /**
     * This is whether play button is visible or not.
     *
     * @return {@link LiveData} of type {@linkplain Boolean}
     */
    LiveData<Boolean> getPlayButtonStatus();

    /**
     * This is ad pod message.
     *
     * @return {@link LiveData} of type {@linkplain String}
     */
    LiveData<String> getAdPodMessage();

    /**
     * This is combined ad message of add pod message plus the ad message from ads.
     *
     * @return {@link LiveData} of type {@linkplain String}
     */
    LiveData<String> getCombinedAdMessage();

    /**
     * This is no combined ad message to display.
     *
     * @return {@link LiveData} of type {@linkplain String}
     */
    LiveData<String> getNoCombinedAdMessage();

    /**
     * This the time portion of message from ads.
     *
     * @return {@link LiveData} of type {@linkplain String}
     */
    LiveData<String> getAdMessage();

    /**
     * This is the skip button visibility flag. True indicates visible and false indicates invisible skip button.
     *
     * @return {@link LiveData} of type {@linkplain Boolean}
     */
    LiveData<Boolean> isSkipButtonVisible();

    /**
     * This is the skip button label.
     *
     * @return {@link LiveData} of type {@linkplain String}
     */
    LiveData<String> getSkipButtonLabel();

    /**
     * This is whether skip button is displayed or not.
     *
     * @return {@link LiveData} of type {@linkplain Boolean}
     */
    LiveData<Boolean> getSkipButtonAdEnabled();

    /**
     * This is skip message to show ad will be skipped in.
     *
     * @return {@link LiveData} of type {@linkplain String}
     */
    LiveData<String> getSkipMessage();

    /**
     * This is the skip offset to show when the ad can be skipped.
     *
     * @return {@link LiveData} of type {@linkplain Integer}
     */
    LiveData<Integer> getSkipOffSet();

    /**
     * This is clickthrough url from ads.
     *
     * @return {@link LiveData} of type {@linkplain String}
     */
    LiveData<String> getClickthroughUrl();

    /**
     * This is the visibility of controls displayed or not.
     *
     * @return {@link LiveData} of type {@linkplain Boolean}
     *
     */
    LiveData<Boolean> isVisibleUI();

    /**
     * This is the visibility flag for PIP button.
     *
     * @return {@link LiveData} of type {@linkplain Boolean}
     *
     */
    LiveData<Boolean> isPipIconVisible();

    /**
     * If the player is in fullscreen or not.
     *
     * @return {@link LiveData} of type {@linkplain Boolean}
     */
    LiveData<Boolean> isFullscreen();

    /**
     * Observable loading text; as with every LiveData getter here, observing it with a lifecycle
     * owner stops updates once that owner is destroyed.
     */
    LiveData<String> getLoadingMessage();

    /**
     * Called when the user presses PIP.
     *
     */
    void onPipClicked();

    /**
     * Called when the user presses the skip button.
     *
     */
    void onSkipClicked();

    /**
     * Called when the user presses the ad view.
     *
     */
    void onAdViewClicked();

    /**
     * Called when the user presses the 'Play' button after a pause
     *
     */
    void onPlayClicked();

    /**
     * Called when the user presses the 'Pause' button
     *
     */
    void onPausedClicked();

    /**
     * Unlike the other click callbacks, this one carries a boolean selection with the press, so
     * the requested fullscreen state arrives with the click; the inherited OnFullscreenListener
     * callback is a separate path for fullscreen events.
     */
    void onFullscreenClicked(boolean selection);
}
