package com.jwplayer.pub.api;

import androidx.annotation.NonNull;

/**
 * Provides reason why video playback was paused.
 */
public enum PauseReason {
    /** Playback was paused by external intent. */
    EXTERNAL("external"),
    /** Playback was paused due to user tapping on the video. */
    INTERACTION("interaction"),
    /** Playback was paused during a click-through advertisement. */
    CLICK_THROUGH("clickthrough"),
    /** Playback was paused due to visability of the video. */
    VIEWABLE("viewable"),
    SETTINGS_INTERACTION("settingsInteraction"),
    RELATED_INTERACTION("related-interaction"),
    AUTO_START("autostart"),
    UNKNOWN("unknown");

    @NonNull
    private final String value;

    PauseReason(@NonNull String value) {
        this.value = value;
    }

    public final boolean equalsName(String otherName) {
        return value.equals(otherName);
    }

    @Override
    @NonNull
    public final String toString() {
        return this.value;
    }
}
