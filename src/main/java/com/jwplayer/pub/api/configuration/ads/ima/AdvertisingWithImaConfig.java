/*
 * Declares the contract for IMA configurations that can return companion ad slots.
 */
package com.jwplayer.pub.api.configuration.ads.ima;

import java.util.List;

public interface AdvertisingWithImaConfig {
    List<ImaCompanionSlot> getCompanionSlots();
}
