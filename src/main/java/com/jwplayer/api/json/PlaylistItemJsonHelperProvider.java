package com.jwplayer.api.json;

/**
 * This class is responsible for providing instances of the PlaylistItemJsonHelper and all required
 * dependencies.
 */
public class PlaylistItemJsonHelperProvider {

    /**
     * Provides an instance of the playlist item json helper
     * @return A configured playlist item json helper instance.
     */
    public static PlaylistItemJsonHelper providePlaylistItemJsonHelperInstance() {
        return new PlaylistItemJsonHelper(
                new ImaDaiSettingsConverter(),
                new MediaSourceConverter(),
                new CaptionJsonHelper(),
                new ExternalMetadataJsonHelper(),
                new AdBreakJsonHelper()
        );
    }
}
