/*
 * Player features whose use LicenseChecker gates by key edition.
 */
package com.longtailvideo.jwplayer.licensing;

public enum LicenseFeature {
    SETUP,
    CASTING,
    ADS,
    DRM,
    RECOMMENDATIONS,
    IMA_DAI;
}
