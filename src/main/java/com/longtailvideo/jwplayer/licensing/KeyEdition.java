/*
 * License editions that LicenseChecker matches against its per-feature allow lists.
 */
package com.longtailvideo.jwplayer.licensing;

public enum KeyEdition {
    INVALID,
    FREE,
    PREMIUM,
    PLATINUM,
    ENTERPRISE,
    DEVELOPER,
    UNLIMITED,
    TRIAL,
    LEGACY_ADS
}
