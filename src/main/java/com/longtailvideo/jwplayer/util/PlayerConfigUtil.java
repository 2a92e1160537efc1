/*
 * Helpers that decide whether a playlist needs DRM or ad support, and that build the JSON string
 * for the web player configuration. buildConfigJson starts from the helper's JSON of the
 * PlayerConfig and adds language, error-message, analytics and plugin entries drawn from its other
 * arguments.
 */
package com.longtailvideo.jwplayer.util;

import com.jwplayer.api.json.DeviceInfoJson;
import com.jwplayer.api.json.ErrorMessagesConverter;
import com.jwplayer.api.json.PlayerConfigJsonHelper;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.context.ErrorContext;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerConfigUtil {
    /**
     * Returns true as soon as any item has a DRM callback; a null or empty list gives false.
     */
    public static boolean hasDrm(List<PlaylistItem> list) {
        if (list != null) {
            for (PlaylistItem playlistItem : list) {
                if (playlistItem.getMediaDrmCallback() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any non-null advertising config counts by itself. Otherwise one item with either an ad
     * schedule or a VMAP schedule is enough.
     */
    public static boolean hasAds(AdvertisingConfig advertisingConfig, List<PlaylistItem> list) {
        if (advertisingConfig != null) {
            return true;
        }
        if (list != null) {
            for (PlaylistItem playlistItem : list) {
                if (!(playlistItem.getAdSchedule() == null && playlistItem.getVMAPSchedule() == null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String buildConfigJson(PlayerConfig playerConfig, AnalyticsConfig analyticsConfig, ErrorContext errorContext, LocalizedStrings localizedStrings, PlayerConfigJsonHelper playerConfigJsonHelper, boolean imaModuleAvailable, boolean castingModuleAvailable) {
        JSONObject playerConfigJson = playerConfigJsonHelper.toJson(playerConfig);
        JSONObject plugins = new JSONObject();
        try {
            // A second JSON copy of the config. This one object is placed under both the DAI and
            // IMA plugin keys, so they share one instance.
            JSONObject playerConfigPluginSdk = playerConfigJsonHelper.toJson(playerConfig);
            plugins.put("internal", new JSONObject());
            plugins.put("related", new JSONObject());
            if (imaModuleAvailable) {
                plugins.put("daiPluginSdk", playerConfigPluginSdk);
                plugins.put("imaPluginSdk", playerConfigPluginSdk);
            }
            if (castingModuleAvailable) {
                plugins.put("casting", new JSONObject());
            }

            // The language tag comes from the default locale, e.g. en-US.
            playerConfigJson.put("language", localizedStrings.languageTag());
            playerConfigJson.put("intl", new ErrorMessagesConverter().toJson(errorContext));
            playerConfigJson.put("analytics", new DeviceInfoJson().toJson(analyticsConfig));
            playerConfigJson.put("plugins", plugins);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playerConfigJson.toString();
    }
}
