/*
 * Event that describes a quality selection as a Mode, a Reason and the chosen QualityLevel, each
 * stored as given and returned by its own getter.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public class VisualQualityEvent extends Event {
    public enum Mode {
        AUTO,
        MANUAL
    }

    /**
     * Reason.AUTO and Mode.AUTO are constants of different enums, so a comparison must use the
     * matching type: getReason() == Mode.AUTO does not compile.
     */
    public enum Reason {
        INITIAL,
        AUTO,
        API,
        UNKNOWN
    }

    private final Mode mode;
    private final Reason reason;
    private final QualityLevel qualityLevel;

    public VisualQualityEvent(JWPlayer player, Mode mode, Reason reason, QualityLevel qualityLevel) {
        super(player);
        this.mode = mode;
        this.reason = reason;
        this.qualityLevel = qualityLevel;
    }

    public Mode getMode() {
        return mode;
    }

    public Reason getReason() {
        return reason;
    }

    public QualityLevel getQualityLevel() {
        return qualityLevel;
    }
}
