/*
 * Event that carries a position and a duration as doubles. No relation between them is enforced,
 * so position is not guaranteed to be at most duration.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class TimeEvent extends Event {
    private final double position;
    private final double duration;

    public TimeEvent(JWPlayer player, double position, double duration) {
        super(player);
        this.position = position;
        this.duration = duration;
    }

    public double getPosition() {
        return position;
    }

    public double getDuration() {
        return duration;
    }
}
