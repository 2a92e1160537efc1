/*
 * Declares the contract for ad configurations that can return a list of ad breaks.
 */
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

public interface AdvertisingWithSchedule {
    List<AdBreak> getSchedule();
}
