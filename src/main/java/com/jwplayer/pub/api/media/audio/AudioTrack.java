/*
 * Describes one audio track by name, language and group id, with flags for default and
 * auto-select. All five values are fixed by the constructor and read back through getters, with no
 * checks.
 */
package com.jwplayer.pub.api.media.audio;

public class AudioTrack {
    private final String name;
    private final String language;
    private final String groupId;
    private final boolean defaultTrack;
    private final boolean autoSelect;

    public AudioTrack(String name, String language, String groupId, boolean defaultTrack, boolean autoSelect) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.defaultTrack = defaultTrack;
        this.autoSelect = autoSelect;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isDefaultTrack() {
        return defaultTrack;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }
}
