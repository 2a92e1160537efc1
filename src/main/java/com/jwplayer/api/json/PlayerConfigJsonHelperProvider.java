package com.jwplayer.api.json;

import com.jwplayer.api.json.helpers.provider.AdvertisingJsonHelperProvider;

/**
 * This class is responsible for providing instances of the PlayerConfigJsonHelper and all required
 * dependencies.
 */
public class PlayerConfigJsonHelperProvider {


    /**
     * Provides an instance of the player configuration json helper
     *
     * @return A configured player configuration json helper instance.
     */
    public static PlayerConfigJsonHelper providePlayerConfigJsonHelperInstance() {
        return new PlayerConfigJsonHelper(
                new PlaylistItemJsonHelper(new ImaDaiSettingsConverter(), new MediaSourceConverter(),
                        new CaptionJsonHelper(), new ExternalMetadataJsonHelper(), new AdBreakJsonHelper()),
                new RelatedConfigJsonHelper(),
                AdvertisingJsonHelperProvider.provideAdvertisingJsonHelperInstance(),
                new UiConfigJsonHelper(), new LogoConfigConverter());
    }

}
