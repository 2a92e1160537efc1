package com.longtailvideo.jwplayer.playlist;

import com.jwplayer.api.ads.ImaScheduledConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig;

import java.util.ArrayList;

/**
 * The web player's IMA plugin takes an IMA config with a schedule: an IMA config without one is
 * given an empty schedule, so the ads come from the playlist items.
 */
public final class ImaConfigAdapter {
    public static PlayerConfig adapt(PlayerConfig config) {
        if (!(config.getAdvertisingConfig() instanceof ImaAdvertisingConfig)) {
            return config;
        }
        ImaScheduledConfig.ImaScheduledConfigBuilder builder = new ImaScheduledConfig.ImaScheduledConfigBuilder();
        builder.schedule = new ArrayList<>();
        return new PlayerConfig.Builder(config).advertisingConfig(builder.build()).build();
    }
}
