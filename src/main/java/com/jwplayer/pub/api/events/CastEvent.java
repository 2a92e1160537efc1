/*
 * Event reporting cast availability, whether casting is active and the device name. Only the
 * active flag has a getter.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CastEvent extends Event {
    private final boolean available;
    private final boolean active;
    private final String deviceName;

    public CastEvent(JWPlayer player, boolean available, boolean active, String deviceName) {
        super(player);
        this.available = available;
        this.active = active;
        this.deviceName = deviceName;
    }

    public boolean isActive() {
        return active;
    }
}
