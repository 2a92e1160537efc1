package com.jwplayer.pub.api;

import androidx.annotation.NonNull;

/**
 * Provides reason why video playback was initiated.
 */
public enum PlayReason {
    /** Playback was initiated by external intent. */
    EXTERNAL("external"),
    /** Playback was initiated by the user pressing play or tapping on the video. */
    INTERACTION("interaction"),
    /** Playback was initiated by selection of an item in the playlist. */
    PLAY_LIST("playlist"),
    /** Playback was initiated by when video became visible to the user. */
    VIEWABLE("viewable"),
    SETTINGS_INTERACTION("settingsInteraction"),
    RELATED_INTERACTION("related-interaction"),
    AUTO_START("autostart"),
    /** Playback restarted after completing playback of a repeating video. */
    REPEAT_CONTENT("repeat"),
    RELATED_AUTO("related-auto"),
    UNKNOWN("unknown");

    @NonNull
    private final String value;

    PlayReason(@NonNull String value) {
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
