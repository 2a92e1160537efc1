/*
 * Event reporting buffer progress as an integer percent, together with the position and duration
 * as doubles.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BufferChangeEvent extends Event {
    private final int bufferPercent;
    private final double position;
    private final double duration;

    /**
     * Position comes before duration here, the reverse of AdTimeEvent's constructor. Both are
     * doubles, so a mix-up compiles.
     */
    public BufferChangeEvent(JWPlayer player, int bufferPercent, double position, double duration) {
        super(player);
        this.bufferPercent = bufferPercent;
        this.position = position;
        this.duration = duration;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public double getPosition() {
        return position;
    }

    public double getDuration() {
        return duration;
    }
}
