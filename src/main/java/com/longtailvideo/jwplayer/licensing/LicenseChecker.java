/*
 * Decides which license editions may use which player features, and logs an error for each
 * mismatch. A table filled once when the class loads maps every LicenseFeature to its allowed
 * editions. In this table all six features allow the same five editions: ENTERPRISE, UNLIMITED,
 * LEGACY_ADS, TRIAL and DEVELOPER. getRequiredFeatures derives the features a PlayerConfig needs,
 * checkFeature tests one feature against an edition, and validateEdition checks a key's edition
 * and expiration. Failed checks only log; none of them throws.
 */
package com.longtailvideo.jwplayer.licensing;

import android.content.Context;
import android.util.Log;

import com.jwplayer.api.ads.ImaDaiConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.util.PlayerConfigUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class LicenseChecker {
    private static final HashMap<LicenseFeature, KeyEdition[]> editionsByFeature = new HashMap<>();

    static {
        // A feature added to LicenseFeature without a case here gets no entry, and hasEdition
        // would then throw a NullPointerException on it.
        for (LicenseFeature feature : LicenseFeature.values()) {
            switch (feature) {
                case SETUP:
                    editionsByFeature.put(feature, new KeyEdition[]{
                            KeyEdition.ENTERPRISE,
                            KeyEdition.UNLIMITED,
                            KeyEdition.LEGACY_ADS,
                            KeyEdition.TRIAL,
                            KeyEdition.DEVELOPER
                    });
                    break;
                case DRM:
                    editionsByFeature.put(feature, new KeyEdition[]{
                            KeyEdition.ENTERPRISE,
                            KeyEdition.UNLIMITED,
                            KeyEdition.LEGACY_ADS,
                            KeyEdition.TRIAL,
                            KeyEdition.DEVELOPER
                    });
                    break;
                case RECOMMENDATIONS:
                    editionsByFeature.put(feature, new KeyEdition[]{
                            KeyEdition.ENTERPRISE,
                            KeyEdition.UNLIMITED,
                            KeyEdition.LEGACY_ADS,
                            KeyEdition.TRIAL,
                            KeyEdition.DEVELOPER
                    });
                    break;
                case IMA_DAI:
                    editionsByFeature.put(feature, new KeyEdition[]{
                            KeyEdition.ENTERPRISE,
                            KeyEdition.UNLIMITED,
                            KeyEdition.LEGACY_ADS,
                            KeyEdition.TRIAL,
                            KeyEdition.DEVELOPER
                    });
                    break;
                case CASTING:
                    editionsByFeature.put(feature, new KeyEdition[]{
                            KeyEdition.ENTERPRISE,
                            KeyEdition.UNLIMITED,
                            KeyEdition.LEGACY_ADS,
                            KeyEdition.TRIAL,
                            KeyEdition.DEVELOPER
                    });
                    break;
                case ADS:
                    editionsByFeature.put(feature, new KeyEdition[]{
                            KeyEdition.ENTERPRISE,
                            KeyEdition.UNLIMITED,
                            KeyEdition.LEGACY_ADS,
                            KeyEdition.TRIAL,
                            KeyEdition.DEVELOPER
                    });
                    break;
            }
        }
    }

    /**
     * Returns whether the edition is allowed for the feature. On false it also logs the message
     * with the edition filled in, so context is used only on that path.
     */
    public static boolean checkFeature(Context context, LicenseFeature feature, KeyEdition edition) {
        boolean hasEdition = hasEdition(feature, edition);
        if (!hasEdition) {
            Log.e("LICENSE ERROR", context.getString(R.string.invalid_key_edition, edition));
        }
        return hasEdition;
    }

    /**
     * Compares the edition by identity against each allowed edition in turn. For example, DRM with
     * FREE scans all five entries and returns false, while DRM with TRIAL returns true at the
     * fourth.
     */
    private static boolean hasEdition(LicenseFeature feature, KeyEdition edition) {
        final KeyEdition[] editions = editionsByFeature.get(feature);
        for (KeyEdition e : editions) {
            if (e == edition) {
                return true;
            }
        }

        return false;
    }

    /**
     * Logs at most two errors and returns nothing, so callers cannot tell from a result whether
     * the key passed.
     */
    public static void validateEdition(Context context, KeyEdition edition, long expiration) {
        if (!hasEdition(LicenseFeature.SETUP, edition)) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, edition));
        }

        // An INVALID edition with a positive expiration is reported as expired and the method
        // stops. The SETUP check above has already logged once for INVALID.
        if (edition == KeyEdition.INVALID && expiration > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
            return;
        }

        // Only TRIAL and DEVELOPER keys may carry an expiration. Any other edition with expiration
        // 1 or more, ENTERPRISE for example, logs an error; 0 or less logs nothing here.
        boolean isPermanent = edition == KeyEdition.TRIAL || edition == KeyEdition.DEVELOPER;

        if (!isPermanent && expiration > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
        }
    }

    /**
     * Collects features in the order ADS, DRM, IMA_DAI, each at most once. SETUP, CASTING and
     * RECOMMENDATIONS are never added, and a config that needs nothing yields an empty array.
     */
    public static LicenseFeature[] getRequiredFeatures(PlayerConfig config) {
        List<LicenseFeature> features = new LinkedList<>();

        if (PlayerConfigUtil.hasAds(config.getAdvertisingConfig(), config.getPlaylist())) {
            features.add(LicenseFeature.ADS);
        }

        if (PlayerConfigUtil.hasDrm(config.getPlaylist())) {
            features.add(LicenseFeature.DRM);
        }

        // IMA_DAI comes from an ImaDaiConfig set as the advertising config or, failing that, from
        // the first playlist item with IMA DAI settings. This flag keeps it from being added
        // twice.
        boolean hasIma = false;

        if (config.getAdvertisingConfig() != null) {
            if (config.getAdvertisingConfig() instanceof ImaDaiConfig) {
                features.add(LicenseFeature.IMA_DAI);
                hasIma = true;
            }
        }

        if (!hasIma && config.getPlaylist() != null) {
            for (PlaylistItem item : config.getPlaylist()) {
                if (item.getImaDaiSettings() != null) {
                    features.add(LicenseFeature.IMA_DAI);
                    break;
                }
            }
        }

        return features.toArray(new LicenseFeature[features.size()]);
    }
}
