/*
 * Callback that receives the boolean result of an ad entitlement check.
 */
package com.jwplayer.ads;

public interface CanPlayAdsListener {
    void onCanPlayAds(boolean canPlayAds);
}
