package com.jwplayer.core.events.setup;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.Event;

/**
 * Sent on the internal setup dispatcher with the config the player is set up with.
 */
public class SetupEvent extends Event {
    public final PlayerConfig playerConfig;

    public SetupEvent(JWPlayer player, PlayerConfig playerConfig) {
        super(player);
        this.playerConfig = playerConfig;
    }
}
