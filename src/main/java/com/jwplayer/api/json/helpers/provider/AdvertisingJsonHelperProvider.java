package com.jwplayer.api.json.helpers.provider;

import com.jwplayer.api.json.AdBreakJsonHelper;
import com.jwplayer.api.json.AdRequestConfigConverter;
import com.jwplayer.api.json.AdRulesJson;
import com.jwplayer.api.json.AdvertisingJsonHelper;
import com.jwplayer.api.json.ImaDaiSettingsConverter;

/**
 * This class is responsible for providing instances of the AdvertisingJsonHelper and all required
 * dependencies.
 */
public class AdvertisingJsonHelperProvider {
    private static AdvertisingJsonHelper sharedInstance;

    /**
     * Provides a new instance of the advertising json helper
     *
     * @return A configured advertising json helper instance.
     */
    public static AdvertisingJsonHelper provideAdvertisingJsonHelperInstance() {
        return new AdvertisingJsonHelper(new ImaDaiSettingsConverter(), new AdRequestConfigConverter(),
                new AdBreakJsonHelper(), new AdRulesJson());
    }

    /**
     * Provides the instance shared by the advertising configs when they are parcelled
     *
     * @return The shared advertising json helper instance.
     */
    public static synchronized AdvertisingJsonHelper getAdvertisingJsonHelper() {
        if (sharedInstance == null) {
            sharedInstance = provideAdvertisingJsonHelperInstance();
        }
        return sharedInstance;
    }
}
